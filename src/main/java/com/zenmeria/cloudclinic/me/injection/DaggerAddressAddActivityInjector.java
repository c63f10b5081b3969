/*
 * Wires a MeAddressAddActivity through Dagger. The Builder collects a MeModelModule and an
 * AppComponent, and build checks both before constructing the injector. initialize then links the
 * providers in dependency order. The RxBus is fetched from the AppComponent on each request and
 * fed to the module's presenter factory, and the presenter is cached, so every inject call on one
 * injector instance receives the same presenter.
 */
package com.zenmeria.cloudclinic.me.injection;

import com.zenmeria.base.component.AppComponent;
import com.zenmeria.base.rxbus.RxBus;
import com.zenmeria.cloudclinic.me.contract.AddressEditContract;
import com.zenmeria.cloudclinic.me.di.module.MeModelFactory;
import com.zenmeria.cloudclinic.me.di.module.MeModelModule;
import com.zenmeria.cloudclinic.me.ui.activity.MeAddressAddActivity;
import com.zenmeria.cloudclinic.me.ui.activity.MeAddressAddActivityMembersInjector;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAddressAddActivityInjector implements AddressAddActivityInjector {

  private MembersInjector<MeAddressAddActivity> activityInjector;

  private Provider<AddressEditContract.Presenter> presenterProvider;

  /**
   * Supplies the RxBus read from the AppComponent; the presenter factory below depends on it.
   */
  private Provider<RxBus> modelProvider;

  private DaggerAddressAddActivityInjector(Builder builder) {
    // Checked only when JVM assertions are enabled; the private constructor is reached solely
    // through build, which never passes null.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assigned first because the presenter factory below takes this provider. Every get asks the
    // AppComponent again without caching, and a null RxBus raises NullPointerException with the
    // given message.
    this.modelProvider =
        new Factory<RxBus>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxBus get() {
            return Preconditions.checkNotNull(
                appComponent.getRxBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck builds the presenter on the first get and returns that same instance on every
    // later get from this injector.
    this.presenterProvider =
        DoubleCheck.provider(MeModelFactory.create(builder.addressAddModule, modelProvider));

    this.activityInjector = MeAddressAddActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(MeAddressAddActivity activity) {
    activityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MeModelModule addressAddModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming whichever required part is missing, checking the module
     * first; each successful call makes a new injector with its own presenter cache.
     */
    public AddressAddActivityInjector build() {
      if (addressAddModule == null) {
        throw new IllegalStateException(MeModelModule.class.getCanonicalName()
          + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName()
          + " must be set");
      }
      return new DaggerAddressAddActivityInjector(this);
    }

    public Builder addressAddModule(MeModelModule addressAddModule) {
      // A null module fails here with NullPointerException, so build only ever sees a set module
      // or an unset one.
      this.addressAddModule = Preconditions.checkNotNull(addressAddModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
