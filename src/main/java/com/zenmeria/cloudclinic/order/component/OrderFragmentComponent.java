/*
 * Provides an OrderFragment with an OrderListPresenter and a BaseQuickAdapter of OrderListInfo,
 * both taken from an OrderListModule. Construction goes through the Builder, which requires the
 * module and an AppComponent. build calls the private constructor, whose initialize wraps each
 * factory in DoubleCheck so the component creates each object once, on first request, and reuses
 * it. inject forwards the fragment to a members injector built over those two providers.
 */
package com.zenmeria.cloudclinic.order.component;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.base.component.AppComponent;
import com.zenmeria.cloudclinic.order.mvp.OrderListContract.OrderListPresenter;
import com.zenmeria.cloudclinic.order.injection.OrderListAdapterFactory;
import com.zenmeria.cloudclinic.order.injection.OrderListModule;
import com.zenmeria.cloudclinic.order.injection.OrderListPresenterFactory;
import com.zenmeria.cloudclinic.order.entity.OrderListInfo;
import com.zenmeria.cloudclinic.order.ui.fragment.OrderFragment;
import com.zenmeria.cloudclinic.order.ui.fragment.OrderFragment_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderFragmentComponent implements OrderFragmentInjector {
  private Provider<OrderListPresenter> presenterProvider;

  private Provider<BaseQuickAdapter<OrderListInfo>> adapterProvider;

  private MembersInjector<OrderFragment> orderFragmentMembersInjector;

  private OrderFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(OrderListPresenterFactory.create(builder.module));

    // The adapter is cached apart from the presenter, so one adapter instance per component is
    // reused for every injected fragment.
    this.adapterProvider =
        dagger.internal.DoubleCheck.provider(OrderListAdapterFactory.create(builder.module));

    this.orderFragmentMembersInjector =
        OrderFragment_MembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(OrderFragment fragment) {
    orderFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private OrderListModule module;
    private AppComponent baseComponent;

    private Builder() {}

    /**
     * Validation happens here rather than in the setters, so the setters may be called in any
     * order; only a missing value fails.
     */
    public OrderFragmentInjector build() {
      if (module == null) {
        throw new IllegalStateException(OrderListModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new OrderFragmentComponent(this);
    }

    /**
     * checkNotNull rejects null immediately, so build never sees a null that was passed
     * explicitly.
     */
    public Builder module(OrderListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder baseComponent(AppComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
