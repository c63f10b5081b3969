/*
 * Wires a MeChangePwdActivity with an AccountSecurityContract presenter that ProfileModelFactory
 * builds from a ProfileModule. The Builder takes the module and an AppComponent, and build rejects
 * either one being absent. initialize creates the cached presenter provider before the members
 * injector that uses it.
 */
package com.zenmeria.cloudclinic.me.injection;

import com.zenmeria.base.component.AppComponent;
import com.zenmeria.cloudclinic.me.contract.AccountSecurityContract;
import com.zenmeria.cloudclinic.me.di.module.ProfileModelFactory;
import com.zenmeria.cloudclinic.me.di.module.ProfileModule;
import com.zenmeria.cloudclinic.me.ui.activity.MeChangePwdActivity;
import com.zenmeria.cloudclinic.me.ui.activity.MeChangePwdActivityMembersInjector;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerChangePwdActivityInjector implements ChangePwdActivityInjector {

  private MembersInjector<MeChangePwdActivity> activityInjector;

  private Provider<AccountSecurityContract.Presenter> changePwdModelProvider;

  private DaggerChangePwdActivityInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first presenter it builds, so repeated inject calls on one injector
    // share that instance.
    this.changePwdModelProvider =
        DoubleCheck.provider(ProfileModelFactory.create(builder.changePwdModule));

    // Requires changePwdModelProvider to be assigned already, since create captures the provider
    // reference at this point.
    this.activityInjector = MeChangePwdActivityMembersInjector.create(changePwdModelProvider);
  }

  @Override
  public void inject(MeChangePwdActivity activity) {
    activityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ProfileModule changePwdModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException when the module or the AppComponent is unset, checking the
     * module first.
     */
    public ChangePwdActivityInjector build() {
      if (changePwdModule == null) {
        throw new IllegalStateException(ProfileModule.class.getCanonicalName()
          + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName()
          + " must be set");
      }
      return new DaggerChangePwdActivityInjector(this);
    }

    public Builder changePwdModule(ProfileModule changePwdModule) {
      this.changePwdModule = Preconditions.checkNotNull(changePwdModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
