/*
 * Sets a BaseFragment's presenter from a Provider: injectMembers casts the object and delegates to
 * injectFragment, which rejects null first, while the static injectPresenter skips the null check.
 */
package com.zenmeria.base.ui.fragment;

import com.zenmeria.base.ui.BasePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseFragment_MembersInjector<T extends BasePresenter> implements
        MembersInjector {
  private Provider<T> presenterProvider;

  public BaseFragment_MembersInjector(Provider<T> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectFragment((BaseFragment<T>) instance);
  }

  public void injectFragment(BaseFragment<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call pulls a new value from the provider, so whether fragments share one presenter
    // depends on how that provider is bound.
    instance.presenter = presenterProvider.get();
  }

  public static <T extends BasePresenter> void injectPresenter(
          BaseFragment<T> instance, Provider<T> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

}
