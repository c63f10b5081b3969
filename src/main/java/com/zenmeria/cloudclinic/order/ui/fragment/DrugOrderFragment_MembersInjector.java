/*
 * Dagger members injector for DrugOrderFragment. It holds the provider of the order list presenter
 * and the provider of the drug order adapter. On each injectMembers call it hands both to the
 * static inject methods of the base fragment and load-more fragment injectors. It sets nothing on
 * the fragment directly.
 */
package com.zenmeria.cloudclinic.order.ui.fragment;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.base.ui.fragment.BaseFragment_MembersInjector;
import com.zenmeria.base.ui.fragment.BaseLoadMoreFragment_MembersInjector;
import com.zenmeria.cloudclinic.order.entity.DrugOrderListInfo;
import com.zenmeria.cloudclinic.order.mvp.OrderListContract.OrderListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects DrugOrderFragment through its base-class injectors: the presenter first, then the load-more
 * adapter.
 */
public final class DrugOrderFragment_MembersInjector implements MembersInjector<DrugOrderFragment> {
  private final Provider<OrderListPresenter> presenterProvider;
  private final Provider<BaseQuickAdapter<DrugOrderListInfo>> adapterProvider;

  public DrugOrderFragment_MembersInjector(Provider<OrderListPresenter> presenterProvider,
      Provider<BaseQuickAdapter<DrugOrderListInfo>> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Static factory with the same effect as the constructor; each call yields a new injector around
   * the given providers.
   */
  public static MembersInjector<DrugOrderFragment> create(Provider<OrderListPresenter> presenterProvider,
      Provider<BaseQuickAdapter<DrugOrderListInfo>> adapterProvider) {
    return new DrugOrderFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(DrugOrderFragment instance) {
    // A null fragment is rejected at once with a NullPointerException, before either provider is
    // passed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseLoadMoreFragment_MembersInjector.injectAdapter(instance, adapterProvider);
  }
}
