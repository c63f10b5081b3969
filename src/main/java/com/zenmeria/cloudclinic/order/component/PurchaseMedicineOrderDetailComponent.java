/*
 * Gives a PurchaseMedicineOrderDetailActivity its DrugOrderInfoPresenter, which comes from
 * PaymentPresenterFactory over a PaymentModule. The Builder requires that module and an
 * AppComponent, and build checks them before constructing the component. initialize caches the
 * factory with DoubleCheck before creating the members injector. inject simply delegates, so all
 * activities injected through one component instance share a single presenter.
 */
package com.zenmeria.cloudclinic.order.component;

import com.zenmeria.base.component.AppComponent;
import com.zenmeria.cloudclinic.order.mvp.DrugOrderInfoContract.DrugOrderInfoPresenter;
import com.zenmeria.cloudclinic.order.injection.PaymentModule;
import com.zenmeria.cloudclinic.order.injection.PaymentPresenterFactory;
import com.zenmeria.cloudclinic.order.ui.activity.PurchaseMedicineOrderDetailActivity;
import com.zenmeria.cloudclinic.order.ui.activity.PurchaseMedicineOrderDetailActivityInjector;
import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PurchaseMedicineOrderDetailComponent
    implements PurchaseMedicineOrderDetailInjector {
  private Provider<DrugOrderInfoPresenter> presenterProvider;

  /**
   * Depends on presenterProvider, which initialize assigns first so that this injector never
   * receives null.
   */
  private MembersInjector<PurchaseMedicineOrderDetailActivity>
      purchaseMedicineOrderDetailActivityInjectorMembersInjector;

  private PurchaseMedicineOrderDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(PaymentPresenterFactory.create(builder.module));

    this.purchaseMedicineOrderDetailActivityInjectorMembersInjector =
        PurchaseMedicineOrderDetailActivityInjector.create(presenterProvider);
  }

  @Override
  public void inject(PurchaseMedicineOrderDetailActivity activity) {
    purchaseMedicineOrderDetailActivityInjectorMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PaymentModule module;
    private AppComponent baseComponent;

    private Builder() {}

    /**
     * The checks run in order, PaymentModule first and then AppComponent; the first missing one
     * decides the exception message.
     */
    public PurchaseMedicineOrderDetailInjector build() {
      if (module == null) {
        throw new IllegalStateException(PaymentModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PurchaseMedicineOrderDetailComponent(this);
    }

    /**
     * Passing null throws NullPointerException at once through checkNotNull. The method returns
     * this so calls can be chained.
     */
    public Builder module(PaymentModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder baseComponent(AppComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
