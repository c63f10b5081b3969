/*
 * Provides a PrescriptionOrderActivity with a ConfirmOrderPresenter created from a
 * SelectedItemsModule. A Builder must receive that module and an AppComponent, and build checks
 * both before constructing the component. initialize caches the presenter factory in DoubleCheck
 * and builds a members injector over it. Each inject call then reuses the one presenter this
 * component instance holds.
 */
package com.zenmeria.cloudclinic.order.component;

import com.zenmeria.base.component.AppComponent;
import com.zenmeria.cloudclinic.order.mvp.ConfirmOrderContract.ConfirmOrderPresenter;
import com.zenmeria.cloudclinic.order.injection.SelectedItemsModule;
import com.zenmeria.cloudclinic.order.injection.SelectedItemsPresenterFactory;
import com.zenmeria.cloudclinic.order.ui.activity.PrescriptionOrderActivity;
import com.zenmeria.cloudclinic.order.ui.activity.PrescriptionOrderActivityInjector;
import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrescriptionOrderComponent implements PrescriptionOrderInjector {
  private Provider<ConfirmOrderPresenter> presenterProvider;

  /**
   * Built through PrescriptionOrderActivityInjector.create, which takes only the presenter
   * provider; no adapter is involved for this activity.
   */
  private MembersInjector<PrescriptionOrderActivity> prescriptionOrderActivityInjectorMembersInjector;

  private PrescriptionOrderComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // SelectedItemsPresenterFactory receives the module held by the builder. DoubleCheck defers
    // creating the presenter until the first get call and then returns that same instance.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(SelectedItemsPresenterFactory.create(builder.module));

    this.prescriptionOrderActivityInjectorMembersInjector =
        PrescriptionOrderActivityInjector.create(presenterProvider);
  }

  @Override
  public void inject(PrescriptionOrderActivity activity) {
    prescriptionOrderActivityInjectorMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SelectedItemsModule module;
    private AppComponent baseComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException if either required value was never set.
     */
    public PrescriptionOrderInjector build() {
      if (module == null) {
        throw new IllegalStateException(SelectedItemsModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PrescriptionOrderComponent(this);
    }

    public Builder module(SelectedItemsModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder baseComponent(AppComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
