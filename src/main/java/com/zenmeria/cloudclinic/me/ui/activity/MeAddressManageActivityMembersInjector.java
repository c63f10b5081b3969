/*
 * Injects MeAddressManageActivity through Dagger's MembersInjector with two providers: one for the
 * AddressListContract presenter and one for the BaseQuickAdapter of AddressInfo rows. Both are
 * stored at construction. On injectMembers, each one is passed with the activity to its own
 * base-class injector: the presenter to BaseActivityMembersInjector and the adapter to
 * BaseLoadMoreActivityMembersInjector.
 */
package com.zenmeria.cloudclinic.me.ui.activity;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;
import com.zenmeria.base.ui.activity.BaseLoadMoreActivityMembersInjector;
import com.zenmeria.cloudclinic.me.contract.AddressListContract;
import com.zenmeria.cloudclinic.me.entity.AddressInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeAddressManageActivityMembersInjector implements MembersInjector<MeAddressManageActivity> {
  private final Provider<AddressListContract.Presenter> presenterProvider;

  private final Provider<BaseQuickAdapter<AddressInfo>> adapterProvider;

  public MeAddressManageActivityMembersInjector(Provider<AddressListContract.Presenter> presenterProvider, Provider<BaseQuickAdapter<AddressInfo>> adapterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MeAddressManageActivity> create(Provider<AddressListContract.Presenter> presenterProvider, Provider<BaseQuickAdapter<AddressInfo>> adapterProvider) {
    return new MeAddressManageActivityMembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(MeAddressManageActivity instance) {
    // A null activity is rejected before either provider is used, so neither base injector ever
    // sees it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter provider is handed over before the adapter provider, and both calls target the
    // same activity instance.
    BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
    BaseLoadMoreActivityMembersInjector.injectProvider(instance, adapterProvider);
  }
}
