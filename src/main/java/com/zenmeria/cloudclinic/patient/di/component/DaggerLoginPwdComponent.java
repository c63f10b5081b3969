/*
 * Wires a LoginPWDFragment to a password-login presenter. The Builder collects a LoginPwdModule
 * and an AppComponent, and build refuses to go on unless both are present. The constructor puts a
 * DoubleCheck provider over the module's factory and hands that provider to the fragment's members
 * injector. inject then writes the presenter into the fragment passed in.
 */
package com.zenmeria.cloudclinic.patient.di.component;

import com.zenmeria.base.component.AppComponent;
import com.zenmeria.cloudclinic.patient.contract.PasswordLoginContract;
import com.zenmeria.cloudclinic.patient.di.module.LoginPwdModule;
import com.zenmeria.cloudclinic.patient.di.module.LoginPwdModuleProvideFactory;
import com.zenmeria.cloudclinic.patient.ui.fragment.LoginPWDFragment;
import com.zenmeria.cloudclinic.patient.ui.fragment.LoginPWDFragmentMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerLoginPwdComponent implements LoginPwdComponent {
  private Provider<PasswordLoginContract.PasswordLoginPresenter> presenterProvider;

  private MembersInjector<LoginPWDFragment> loginPWDFragmentMembersInjector;

  private DaggerLoginPwdComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Wrapping the factory in DoubleCheck means providePresenter runs at most once per component
    // instance. Later injections reuse that presenter.
    this.presenterProvider =
        DoubleCheck.provider(LoginPwdModuleProvideFactory.create(builder.loginPwdModule));

    this.loginPWDFragmentMembersInjector =
        LoginPWDFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(LoginPWDFragment fragment) {
    loginPWDFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private LoginPwdModule loginPwdModule;

    private AppComponent appComponent;

    private Builder() {}

    public LoginPwdComponent build() {
      // These checks run in order, so if neither value is set, only the missing module is
      // reported.
      if (loginPwdModule == null) {
        throw new IllegalStateException(LoginPwdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginPwdComponent(this);
    }

    public Builder setModule(LoginPwdModule loginPwdModule) {
      // A null argument is rejected here with an exception and is never stored.
      this.loginPwdModule = Preconditions.checkNotNull(loginPwdModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
