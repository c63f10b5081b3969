/*
 * Supplies MeAddressAddActivity with its AddressEditContract presenter through Dagger's
 * MembersInjector. The constructor, or create, stores one provider, and injectMembers passes that
 * provider and the activity to BaseActivityMembersInjector.injectProvider, which does the work.
 */
package com.zenmeria.cloudclinic.me.ui.activity;

import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;
import com.zenmeria.cloudclinic.me.contract.AddressEditContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeAddressAddActivityMembersInjector implements MembersInjector<MeAddressAddActivity> {
  private final Provider<AddressEditContract.Presenter> presenterProvider;

  public MeAddressAddActivityMembersInjector(Provider<AddressEditContract.Presenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MeAddressAddActivity> create(Provider<AddressEditContract.Presenter> presenterProvider) {
    return new MeAddressAddActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MeAddressAddActivity instance) {
    // A null activity fails here with NullPointerException, before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
  }
}
