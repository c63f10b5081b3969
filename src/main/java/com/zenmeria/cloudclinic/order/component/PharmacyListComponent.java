/*
 * Equips a PharmacyListActivity with a ShopPresenter and a BaseQuickAdapter of ShopInfo, both
 * taken from a PharmacyListModule. The Builder collects that module and an AppComponent, and build
 * checks that both are set before constructing the component. initialize turns each factory into a
 * DoubleCheck provider, so the component holds at most one presenter and one adapter. inject
 * passes the activity to a members injector that reads from those providers.
 */
package com.zenmeria.cloudclinic.order.component;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.base.component.AppComponent;
import com.zenmeria.cloudclinic.order.mvp.ShopContract.ShopPresenter;
import com.zenmeria.cloudclinic.order.injection.PharmacyListAdapterFactory;
import com.zenmeria.cloudclinic.order.injection.PharmacyListModule;
import com.zenmeria.cloudclinic.order.injection.PharmacyListPresenterFactory;
import com.zenmeria.cloudclinic.order.entity.ShopInfo;
import com.zenmeria.cloudclinic.order.ui.activity.PharmacyListActivity;
import com.zenmeria.cloudclinic.order.ui.activity.PharmacyListActivityMembersInjector;
import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PharmacyListComponent implements PharmacyListInjector {
  private Provider<ShopPresenter> presenterProvider;

  private Provider<BaseQuickAdapter<ShopInfo>> adapterProvider;

  private MembersInjector<PharmacyListActivity> pharmacyListActivityMembersInjector;

  private PharmacyListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // PharmacyListPresenterFactory receives builder.module, which build has already confirmed is
    // non-null.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(PharmacyListPresenterFactory.create(builder.module));

    this.adapterProvider =
        dagger.internal.DoubleCheck.provider(PharmacyListAdapterFactory.create(builder.module));

    // This is created last because it takes both provider fields as arguments, and they would
    // still be null if it ran first.
    this.pharmacyListActivityMembersInjector =
        PharmacyListActivityMembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(PharmacyListActivity activity) {
    pharmacyListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PharmacyListModule module;
    private AppComponent baseComponent;

    private Builder() {}

    /**
     * A missing module is reported before a missing AppComponent. The message is the class's
     * canonical name followed by "must be set".
     */
    public PharmacyListInjector build() {
      if (module == null) {
        throw new IllegalStateException(PharmacyListModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PharmacyListComponent(this);
    }

    public Builder module(PharmacyListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder baseComponent(AppComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
