/*
 * Supplies a RegisterActivity with its registration presenter. Callers obtain a Builder, set a
 * RegisterModule and an AppComponent, and call build. build rejects a missing value with
 * IllegalStateException. Construction wires a DoubleCheck provider over
 * RegisterModuleProvideFactory into the activity's members injector. inject then fills the
 * activity's presenter field from that provider.
 */
package com.zenmeria.cloudclinic.patient.di.component;

import com.zenmeria.base.component.AppComponent;
import com.zenmeria.cloudclinic.patient.contract.RegisterContract;
import com.zenmeria.cloudclinic.patient.di.module.RegisterModule;
import com.zenmeria.cloudclinic.patient.di.module.RegisterModuleProvideFactory;
import com.zenmeria.cloudclinic.patient.ui.activity.RegisterActivity;
import com.zenmeria.cloudclinic.patient.ui.activity.RegisterActivity_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerRegisterComponent implements RegisterComponent {
  private Provider<RegisterContract.RegisterPresenter> providePresenterProvider;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private DaggerRegisterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck memoizes the presenter, so within one component the module's providePresenter is
    // called once, on the first injection.
    this.providePresenterProvider =
        DoubleCheck.provider(RegisterModuleProvideFactory.create(builder.registerModule));

    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(RegisterActivity activity) {
    registerActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RegisterModule registerModule;

    private AppComponent appComponent;

    private Builder() {}

    public RegisterComponent build() {
      // The module is checked before the app component, so the exception names only the first
      // missing value it finds.
      if (registerModule == null) {
        throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
    }

    public Builder setModule(RegisterModule registerModule) {
      // A null module throws here instead of being stored, which keeps the checks in build limited
      // to values that were never set.
      this.registerModule = Preconditions.checkNotNull(registerModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
