/*
 * Wires a MePersonalInfoActivity with a UserInfoContract presenter that takes the logged-in user.
 * An uncached Factory supplies the user from the AppComponent. MePersonalInfoModelFactory combines
 * that provider with the MePersonalInfoModule, DoubleCheck caches the resulting presenter, and the
 * members injector sets it on each activity. The Builder must receive both the module and the
 * component before build.
 */
package com.zenmeria.cloudclinic.me.injection;

import com.zenmeria.base.component.AppComponent;
import com.zenmeria.cloudclinic.entity.LoginUser;
import com.zenmeria.cloudclinic.me.contract.UserInfoContract;
import com.zenmeria.cloudclinic.me.di.module.MePersonalInfoModelFactory;
import com.zenmeria.cloudclinic.me.di.module.MePersonalInfoModule;
import com.zenmeria.cloudclinic.me.ui.activity.MePersonalInfoActivity;
import com.zenmeria.cloudclinic.me.ui.activity.MePersonalInfoActivityInjector;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerPersonalInfoActivityInjector implements PersonalInfoActivityInjector {

  private MembersInjector<MePersonalInfoActivity> activityInjector;

  private Provider<UserInfoContract.Presenter> modelProvider;

  private Provider<LoginUser> userProvider;

  private DaggerPersonalInfoActivityInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Created before modelProvider because the presenter factory takes this provider; reversing
    // the order would pass it a null reference.
    this.userProvider =
        new Factory<LoginUser>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LoginUser get() {
            // A null LoginUser from the component throws NullPointerException with this message
            // instead of reaching the presenter.
            return Preconditions.checkNotNull(
                appComponent.getLoginUser(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Cached: the first get builds the presenter, and every later injection from this injector
    // reuses it.
    this.modelProvider =
        DoubleCheck.provider(MePersonalInfoModelFactory.create(builder.personalInfoModule, userProvider));

    this.activityInjector = MePersonalInfoActivityInjector.create(modelProvider);
  }

  @Override
  public void inject(MePersonalInfoActivity activity) {
    activityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MePersonalInfoModule personalInfoModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming MePersonalInfoModule or AppComponent, checked in that
     * order.
     */
    public PersonalInfoActivityInjector build() {
      if (personalInfoModule == null) {
        throw new IllegalStateException(MePersonalInfoModule.class.getCanonicalName()
          + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName()
          + " must be set");
      }
      return new DaggerPersonalInfoActivityInjector(this);
    }

    public Builder personalInfoModule(MePersonalInfoModule personalInfoModule) {
      this.personalInfoModule = Preconditions.checkNotNull(personalInfoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
