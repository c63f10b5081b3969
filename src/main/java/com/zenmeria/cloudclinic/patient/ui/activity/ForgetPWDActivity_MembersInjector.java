/*
 * Supplies a ForgetPWDActivity with its presenter through Dagger's MembersInjector contract. The
 * constructor or create stores a Provider of the forget-password presenter. injectMembers forwards
 * to injectActivity, which rejects null and hands the activity and provider to
 * BaseActivityMembersInjector.injectProvider.
 */
package com.zenmeria.cloudclinic.patient.ui.activity;

import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;
import com.zenmeria.cloudclinic.patient.contract.ForgetPasswordContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ForgetPWDActivity_MembersInjector implements MembersInjector<ForgetPWDActivity> {
  /**
   * Held for the injector's lifetime; the same provider is handed over on every injection.
   */
  private final Provider<ForgetPasswordContract.ForgetPasswordPresenter> presenterProvider;

  public ForgetPWDActivity_MembersInjector(
      Provider<ForgetPasswordContract.ForgetPasswordPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ForgetPWDActivity> create(
      Provider<ForgetPasswordContract.ForgetPasswordPresenter> presenterProvider) {  
      return new ForgetPWDActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ForgetPWDActivity instance) {  
    injectActivity(instance);
  }

  public void injectActivity(ForgetPWDActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      // The Provider itself is passed, not a presenter instance, so when get() is called is
      // decided by BaseActivityMembersInjector.
      BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
  }
}
