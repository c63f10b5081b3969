/*
 * Builds the object graph that gives a ForgetPWDActivity its presenter. A caller gets a Builder,
 * sets the ForgetPwdModule and the AppComponent, and calls build. The private constructor then
 * wraps the module's factory in a caching provider and passes that provider to the activity's
 * members injector. Calling inject writes the presenter into the activity.
 */
package com.zenmeria.cloudclinic.patient.di.component;

import com.zenmeria.base.component.AppComponent;
import com.zenmeria.cloudclinic.patient.contract.ForgetPasswordContract;
import com.zenmeria.cloudclinic.patient.di.module.ForgetPwdModule;
import com.zenmeria.cloudclinic.patient.di.module.ForgetPwdModuleProvideFactory;
import com.zenmeria.cloudclinic.patient.ui.activity.ForgetPWDActivity;
import com.zenmeria.cloudclinic.patient.ui.activity.ForgetPWDActivity_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerForgetPwdComponent implements ForgetPwdComponent {
  private Provider<ForgetPasswordContract.ForgetPasswordPresenter> presenterProvider;

  private MembersInjector<ForgetPWDActivity> forgetPWDActivityMembersInjector;

  private DaggerForgetPwdComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first presenter the factory returns, so every inject through one
    // component instance receives that same presenter.
    this.presenterProvider =
        DoubleCheck.provider(ForgetPwdModuleProvideFactory.create(builder.forgetPwdModule));

    this.forgetPWDActivityMembersInjector =
        ForgetPWDActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(ForgetPWDActivity activity) {
    forgetPWDActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ForgetPwdModule forgetPwdModule;

    private AppComponent appComponent;

    private Builder() {}

    public ForgetPwdComponent build() {
      // Both setters must run before build. If either value was never set, the call fails here
      // with IllegalStateException naming the class, rather than later at injection.
      if (forgetPwdModule == null) {
        throw new IllegalStateException(ForgetPwdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgetPwdComponent(this);
    }

    public Builder setModule(ForgetPwdModule forgetPwdModule) {
      // checkNotNull throws as soon as null is passed in, so the null checks in build only catch a
      // setter that was never called.
      this.forgetPwdModule = Preconditions.checkNotNull(forgetPwdModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
