/*
 * Gives a LoginSMSFragment its code-login presenter. A Builder receives a LoginSmsModule and an
 * AppComponent, and build checks that both were set before creating the component. initialize puts
 * a DoubleCheck cache over the module's factory and gives that provider to the fragment's members
 * injector. Each inject call hands that presenter to the fragment it is given.
 */
package com.zenmeria.cloudclinic.patient.di.component;

import com.zenmeria.base.component.AppComponent;
import com.zenmeria.cloudclinic.patient.contract.CodeLoginContract;
import com.zenmeria.cloudclinic.patient.di.module.LoginSmsModule;
import com.zenmeria.cloudclinic.patient.di.module.LoginSmsModuleProvideFactory;
import com.zenmeria.cloudclinic.patient.ui.fragment.LoginSMSFragment;
import com.zenmeria.cloudclinic.patient.ui.fragment.LoginSMSFragmentMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerLoginSmsComponent implements LoginSmsComponent {
  private Provider<CodeLoginContract.CodeLoginPresenter> providePresenterProvider;

  private MembersInjector<LoginSMSFragment> loginSMSFragmentMembersInjector;

  private DaggerLoginSmsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Caching here makes repeated inject calls on one component return the same presenter instead
    // of a new one per fragment.
    this.providePresenterProvider =
        DoubleCheck.provider(LoginSmsModuleProvideFactory.create(builder.loginSmsModule));

    this.loginSMSFragmentMembersInjector =
        LoginSMSFragmentMembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(LoginSMSFragment fragment) {
    loginSMSFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private LoginSmsModule loginSmsModule;

    private AppComponent appComponent;

    private Builder() {}

    public LoginSmsComponent build() {
      // A Builder that skipped setModule or setAppComponent fails at this point with
      // IllegalStateException, before any wiring happens.
      if (loginSmsModule == null) {
        throw new IllegalStateException(LoginSmsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginSmsComponent(this);
    }

    public Builder setModule(LoginSmsModule loginSmsModule) {
      // Null is rejected immediately by checkNotNull, so the stored module is never null after
      // this call.
      this.loginSmsModule = Preconditions.checkNotNull(loginSmsModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
