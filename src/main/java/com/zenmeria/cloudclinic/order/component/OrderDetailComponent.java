/*
 * Injects two activity types, OrderDetailActivity and LinePrescritptionOrderDetailActivity, from
 * one OrderImageModule. initialize builds one cached presenter provider and one cached
 * OrderImageAdapter provider, then hands the same pair to both members injectors. Within a single
 * component instance, both activity types therefore receive the same presenter and adapter
 * objects. The overloaded inject methods choose the matching members injector by the static type
 * of the argument. A Builder must be given the module and an AppComponent before build succeeds.
 */
package com.zenmeria.cloudclinic.order.component;

import com.zenmeria.base.component.AppComponent;
import com.zenmeria.cloudclinic.order.mvp.OrderDetailContract.OrderDetailPresenter;
import com.zenmeria.cloudclinic.order.injection.OrderImageAdapterFactory;
import com.zenmeria.cloudclinic.order.injection.OrderImageModule;
import com.zenmeria.cloudclinic.order.injection.OrderImagePresenterFactory;
import com.zenmeria.cloudclinic.order.ui.activity.LinePrescritptionOrderDetailActivity;
import com.zenmeria.cloudclinic.order.ui.activity.LinePrescritptionOrderDetailActivityMembersInjector;
import com.zenmeria.cloudclinic.order.ui.activity.OrderDetailActivity;
import com.zenmeria.cloudclinic.order.ui.activity.OrderDetailActivityMembersInjector;
import com.zenmeria.cloudclinic.order.ui.adapter.OrderImageAdapter;
import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderDetailComponent implements OrderDetailInjector {
  private Provider<OrderDetailPresenter> presenterProvider;

  private Provider<OrderImageAdapter> adapterProvider;

  private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;

  /**
   * Shares presenterProvider and adapterProvider with the other members injector instead of
   * getting providers of its own.
   */
  private MembersInjector<LinePrescritptionOrderDetailActivity>
      linePrescritptionOrderDetailActivityMembersInjector;

  private OrderDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // With DoubleCheck, the first get call creates the presenter and every later call returns that
    // same instance. This is what lets both activity types hold one object.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(OrderImagePresenterFactory.create(builder.module));

    this.adapterProvider =
        dagger.internal.DoubleCheck.provider(OrderImageAdapterFactory.create(builder.module));

    this.orderDetailActivityMembersInjector =
        OrderDetailActivityMembersInjector.create(presenterProvider, adapterProvider);

    this.linePrescritptionOrderDetailActivityMembersInjector =
        LinePrescritptionOrderDetailActivityMembersInjector.create(
            presenterProvider, adapterProvider);
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    orderDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LinePrescritptionOrderDetailActivity activity) {
    linePrescritptionOrderDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private OrderImageModule module;
    private AppComponent baseComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming OrderImageModule if the module is absent; otherwise it
     * names AppComponent if that is absent.
     */
    public OrderDetailInjector build() {
      if (module == null) {
        throw new IllegalStateException(OrderImageModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new OrderDetailComponent(this);
    }

    public Builder module(OrderImageModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder baseComponent(AppComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
