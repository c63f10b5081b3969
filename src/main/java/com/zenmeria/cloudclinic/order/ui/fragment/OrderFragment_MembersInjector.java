/*
 * Dagger members injector for OrderFragment. It stores the two providers passed in, one for the
 * order list presenter and one for the OrderListInfo adapter. Each injectMembers call forwards
 * them to the static inject methods of the base fragment and load-more fragment injectors; the
 * fragment's own fields are not set here.
 */
package com.zenmeria.cloudclinic.order.ui.fragment;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.base.ui.fragment.BaseFragment_MembersInjector;
import com.zenmeria.base.ui.fragment.BaseLoadMoreFragment_MembersInjector;
import com.zenmeria.cloudclinic.order.entity.OrderListInfo;
import com.zenmeria.cloudclinic.order.mvp.OrderListContract.OrderListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects OrderFragment through its base-class injectors: the presenter first, then the load-more
 * adapter.
 */
public final class OrderFragment_MembersInjector implements MembersInjector<OrderFragment> {
  private final Provider<OrderListPresenter> presenterProvider;
  private final Provider<BaseQuickAdapter<OrderListInfo>> adapterProvider;

  public OrderFragment_MembersInjector(Provider<OrderListPresenter> presenterProvider,
      Provider<BaseQuickAdapter<OrderListInfo>> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Builds a fresh injector around the given providers, exactly as the constructor does.
   */
  public static MembersInjector<OrderFragment> create(Provider<OrderListPresenter> presenterProvider,
      Provider<BaseQuickAdapter<OrderListInfo>> adapterProvider) {
    return new OrderFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(OrderFragment instance) {
    // Fails fast with a NullPointerException, so no provider is handed on for a missing fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseLoadMoreFragment_MembersInjector.injectAdapter(instance, adapterProvider);
  }
}
