/*
 * Wires a MeSettingActivity with an AboutMeContract presenter that SettingsModelFactory builds
 * from a SettingsModule and that DoubleCheck caches per injector. The Builder requires that module
 * and an AppComponent before build constructs the injector.
 */
package com.zenmeria.cloudclinic.me.injection;

import com.zenmeria.base.component.AppComponent;
import com.zenmeria.cloudclinic.me.contract.AboutMeContract;
import com.zenmeria.cloudclinic.me.di.module.SettingsModelFactory;
import com.zenmeria.cloudclinic.me.di.module.SettingsModule;
import com.zenmeria.cloudclinic.me.ui.activity.MeSettingActivity;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerMeSettingActivityInjector implements MeSettingActivityInjector {

  private MembersInjector<MeSettingActivity> activityInjector;

  private Provider<AboutMeContract.Presenter> settingModelProvider;

  private DaggerMeSettingActivityInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.settingModelProvider =
        DoubleCheck.provider(SettingsModelFactory.create(builder.settingModule));

    // Fully qualified because the simple name MeSettingActivityInjector would resolve to this
    // package's interface, not to the members injector in the activity package.
    this.activityInjector = com.zenmeria.cloudclinic.me.ui.activity.MeSettingActivityInjector.create(settingModelProvider);
  }

  @Override
  public void inject(MeSettingActivity activity) {
    // Fills the activity's injected members from the single cached presenter.
    activityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SettingsModule settingModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException if either required part is missing; otherwise each call yields
     * a new injector with its own presenter cache.
     */
    public MeSettingActivityInjector build() {
      if (settingModule == null) {
        throw new IllegalStateException(SettingsModule.class.getCanonicalName()
          + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName()
          + " must be set");
      }
      return new DaggerMeSettingActivityInjector(this);
    }

    public Builder settingModule(SettingsModule settingModule) {
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
