/*
 * Supplies MeChangePwdActivity with its AccountSecurityContract presenter through Dagger's
 * MembersInjector. The constructor, or create, keeps one provider, and injectMembers passes it and
 * the activity to BaseActivityMembersInjector.injectProvider, which does the work.
 */
package com.zenmeria.cloudclinic.me.ui.activity;

import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;
import com.zenmeria.cloudclinic.me.contract.AccountSecurityContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeChangePwdActivityMembersInjector implements MembersInjector<MeChangePwdActivity> {
  private final Provider<AccountSecurityContract.Presenter> presenterProvider;

  public MeChangePwdActivityMembersInjector(Provider<AccountSecurityContract.Presenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MeChangePwdActivity> create(Provider<AccountSecurityContract.Presenter> presenterProvider) {
    return new MeChangePwdActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MeChangePwdActivity instance) {
    // A null activity is rejected with NullPointerException before the base injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
  }
}
