/*
 * Dagger members injector for MeSettingActivity: stores one provider for the AboutMeContract
 * presenter and passes it with the activity to the base activity injector helper. create builds an
 * instance, and injectMembers forwards to injectActivity.
 */
package com.zenmeria.cloudclinic.me.ui.activity;

import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;

public final class MeSettingActivityInjector implements dagger.MembersInjector<MeSettingActivity> {
  private final javax.inject.Provider<com.zenmeria.cloudclinic.me.contract.AboutMeContract.Presenter> presenter;

  public MeSettingActivityInjector(
      javax.inject.Provider<com.zenmeria.cloudclinic.me.contract.AboutMeContract.Presenter> presenter) {  
    // Java assert: the null check runs only when assertions are enabled.
    assert presenter != null;
    this.presenter = presenter;
  }

  public static dagger.MembersInjector<MeSettingActivity> create(
      javax.inject.Provider<com.zenmeria.cloudclinic.me.contract.AboutMeContract.Presenter> presenter) {  return new MeSettingActivityInjector(presenter);
  }

  @Override
  public void injectMembers(MeSettingActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(MeSettingActivity instance) {
    // A null activity throws NullPointerException and nothing is injected.
    if (instance == null) {      
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(instance, presenter);  }

}
