/*
 * Sets both the presenter and the list adapter of a BaseLoadMoreFragment from two Providers.
 * injectMembers casts the object and delegates to injectFragment, which checks for null before
 * taking one value from each provider.
 */
package com.zenmeria.base.ui.fragment;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.base.ui.LoadMorePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseLoadMoreFragment_MembersInjector<T extends LoadMorePresenter, M>
        implements MembersInjector {
  private Provider<T> presenterProvider;
  private Provider<BaseQuickAdapter<M>> adapterProvider;

  public BaseLoadMoreFragment_MembersInjector(
          Provider<T> presenterProvider, Provider<BaseQuickAdapter<M>> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectFragment((BaseLoadMoreFragment<T, M>) instance);
  }

  public void injectFragment(BaseLoadMoreFragment<T, M> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned before the adapter, so if the presenter provider throws, the
    // adapter stays unset.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  /**
   * Sets only the adapter and has no null check, so a null instance throws NullPointerException on
   * the field write.
   */
  public static <T extends LoadMorePresenter, M> void injectAdapter(
          BaseLoadMoreFragment<T, M> instance, Provider<BaseQuickAdapter<M>> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

}
