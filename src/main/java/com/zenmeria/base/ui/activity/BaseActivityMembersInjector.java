/*
 * Fills the presenter field of a BaseActivity from a Provider. This happens either through an
 * injector built around one provider or through the static helper that takes the provider on each
 * call, and each provider get call supplies the value assigned.
 */
package com.zenmeria.base.ui.activity;

import com.zenmeria.base.ui.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivityMembersInjector<T extends BasePresenter> implements MembersInjector {
  private Provider<T> presenterProvider;

  public BaseActivityMembersInjector(Provider<T> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((BaseActivity<T>) instance);
  }
  public void injectFields(BaseActivity<T> instance ) {
    // A null target is rejected before the provider is consulted, so get is never called for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static <T extends BasePresenter> void injectProvider(BaseActivity<T> instance,
      Provider<T> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
