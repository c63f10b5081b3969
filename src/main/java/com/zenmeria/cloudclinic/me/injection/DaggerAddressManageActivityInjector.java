/*
 * Wires a MeAddressManageActivity with a presenter and a list adapter of AddressInfo items, both
 * made from one AddressModule. The Builder requires that module and an AppComponent. initialize
 * builds the RxBus-backed Factory before the adapter factory that consumes it. It wraps both the
 * presenter and the adapter in DoubleCheck, so each injector instance hands the same two objects
 * to every activity it injects.
 */
package com.zenmeria.cloudclinic.me.injection;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.base.component.AppComponent;
import com.zenmeria.base.rxbus.RxBus;
import com.zenmeria.cloudclinic.me.contract.AddressListContract;
import com.zenmeria.cloudclinic.me.di.module.AddressAdapterFactory;
import com.zenmeria.cloudclinic.me.di.module.AddressModule;
import com.zenmeria.cloudclinic.me.di.module.AddressPresenterFactory;
import com.zenmeria.cloudclinic.me.entity.AddressInfo;
import com.zenmeria.cloudclinic.me.ui.activity.MeAddressManageActivity;
import com.zenmeria.cloudclinic.me.ui.activity.MeAddressManageActivityMembersInjector;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAddressManageActivityInjector implements AddressManageActivityInjector {

  private MembersInjector<MeAddressManageActivity> activityInjector;

  private Provider<AddressListContract.Presenter> manageModelProvider;

  private Provider<RxBus> baseModelProvider;

  private Provider<BaseQuickAdapter<AddressInfo>> adapterProvider;

  private DaggerAddressManageActivityInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Depends only on the module, so this step could sit anywhere before the members injector is
    // created.
    this.manageModelProvider =
        DoubleCheck.provider(AddressPresenterFactory.create(builder.addressManageModule));

    // Reads the RxBus from the AppComponent on every get with no caching, and throws
    // NullPointerException with the message if the component returns null.
    this.baseModelProvider =
        new Factory<RxBus>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxBus get() {
            return Preconditions.checkNotNull(
                appComponent.getRxBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must follow baseModelProvider, which is passed in here; swapping the two steps would hand
    // the adapter factory a null provider.
    this.adapterProvider =
        DoubleCheck.provider(AddressAdapterFactory.create(builder.addressManageModule, baseModelProvider));

    // Receives the presenter provider first and the adapter provider second, and both must already
    // be assigned.
    this.activityInjector =
        MeAddressManageActivityMembersInjector.create(manageModelProvider, adapterProvider);
  }

  @Override
  public void inject(MeAddressManageActivity activity) {
    activityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddressModule addressManageModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both the module and the AppComponent must be set, or IllegalStateException names the first
     * missing class, module before component.
     */
    public AddressManageActivityInjector build() {
      if (addressManageModule == null) {
        throw new IllegalStateException(AddressModule.class.getCanonicalName()
          + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName()
          + " must be set");
      }
      return new DaggerAddressManageActivityInjector(this);
    }

    public Builder addressManageModule(AddressModule addressManageModule) {
      this.addressManageModule = Preconditions.checkNotNull(addressManageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
