/*
 * Fills a BaseLoadMoreActivity's presenter and adapter from two Providers, and injectFields sets
 * the presenter before the adapter. The static injectProvider sets only the adapter and leaves the
 * presenter as it was.
 */
package com.zenmeria.base.ui.activity;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.base.ui.LoadMorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLoadMoreActivityMembersInjector<T extends LoadMorePresenter, M> implements MembersInjector {
  private Provider<T> presenterProvider;
  private Provider<BaseQuickAdapter<M>> adapterProvider;

  public BaseLoadMoreActivityMembersInjector(Provider<T> presenterProvider,
                                             Provider<BaseQuickAdapter<M>> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast is unchecked: an object of another type fails with ClassCastException here, while a
    // null passes the cast and reaches the null check in injectFields.
    injectFields((BaseLoadMoreActivity<T, M>) instance);
  }
  public void injectFields(BaseLoadMoreActivity<T, M> instance ) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static <T extends LoadMorePresenter, M> void injectProvider(BaseLoadMoreActivity<T, M> instance,
                                                                     Provider<BaseQuickAdapter<M>> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
