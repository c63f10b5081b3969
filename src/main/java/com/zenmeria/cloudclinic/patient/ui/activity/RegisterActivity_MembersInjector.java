/*
 * Lets Dagger inject a RegisterActivity. It holds a Provider of the register presenter. On
 * injectMembers it checks the instance for null and passes the instance and the provider to
 * BaseActivityMembersInjector.injectProvider. The component built in RegisterActivity.initViews
 * calls this through inject.
 */
package com.zenmeria.cloudclinic.patient.ui.activity;

import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;
import com.zenmeria.cloudclinic.patient.contract.RegisterContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<RegisterContract.RegisterPresenter> presenterProvider;

  public RegisterActivity_MembersInjector(Provider<RegisterContract.RegisterPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<RegisterContract.RegisterPresenter> presenterProvider) {  
      return new RegisterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {  
    injectActivity(instance);
  }

  public void injectActivity(RegisterActivity instance) {
    if (instance == null) {
      // A null instance fails here with a clear message instead of at a later dereference inside
      // the base injector.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
  }
}
