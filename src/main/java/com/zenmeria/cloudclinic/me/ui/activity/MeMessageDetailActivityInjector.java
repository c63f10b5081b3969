/*
 * Dagger members injector for MeMessageDetailActivity that stores one provider for the
 * message-detail presenter and passes it, together with the activity, to the shared base activity
 * injector helper. create builds an instance, and injectMembers forwards to injectActivity.
 */
package com.zenmeria.cloudclinic.me.ui.activity;

import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;

public final class MeMessageDetailActivityInjector implements dagger.MembersInjector<MeMessageDetailActivity> {
  private final javax.inject.Provider<com.zenmeria.cloudclinic.me.contract.MessageDetailContract.Presenter> presenter;

  public MeMessageDetailActivityInjector(
      javax.inject.Provider<com.zenmeria.cloudclinic.me.contract.MessageDetailContract.Presenter> presenter) {  
    // Assert-based check: a null provider is caught only when JVM assertions are on.
    assert presenter != null;
    this.presenter = presenter;
  }

  public static dagger.MembersInjector<MeMessageDetailActivity> create(
      javax.inject.Provider<com.zenmeria.cloudclinic.me.contract.MessageDetailContract.Presenter> presenter) {  return new MeMessageDetailActivityInjector(presenter);
  }

  @Override
  public void injectMembers(MeMessageDetailActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(MeMessageDetailActivity instance) {
    // A null activity throws NullPointerException instead of reaching the helper.
    if (instance == null) {      
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(instance, presenter);  }

}
