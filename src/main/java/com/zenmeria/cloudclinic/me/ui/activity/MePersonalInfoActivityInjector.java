/*
 * Dagger members injector for MePersonalInfoActivity: holds one provider for the user-info
 * presenter and, on injection, hands the activity and that provider to the base activity injector
 * helper. create constructs it, and injectMembers delegates to injectActivity.
 */
package com.zenmeria.cloudclinic.me.ui.activity;

import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;

public final class MePersonalInfoActivityInjector implements dagger.MembersInjector<MePersonalInfoActivity> {
  private final javax.inject.Provider<com.zenmeria.cloudclinic.me.contract.UserInfoContract.Presenter> presenter;

  public MePersonalInfoActivityInjector(
      javax.inject.Provider<com.zenmeria.cloudclinic.me.contract.UserInfoContract.Presenter> presenter) {  
    // Checked only with JVM assertions enabled; without them a null provider is kept.
    assert presenter != null;
    this.presenter = presenter;
  }

  public static dagger.MembersInjector<MePersonalInfoActivity> create(
      javax.inject.Provider<com.zenmeria.cloudclinic.me.contract.UserInfoContract.Presenter> presenter) {  return new MePersonalInfoActivityInjector(presenter);
  }

  @Override
  public void injectMembers(MePersonalInfoActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(MePersonalInfoActivity instance) {
    // Rejects a null activity with NullPointerException before the helper runs.
    if (instance == null) {      
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(instance, presenter);  }

}
