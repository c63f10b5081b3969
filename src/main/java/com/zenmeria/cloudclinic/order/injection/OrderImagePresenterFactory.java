/*
 * Wraps OrderImageModule.provideOrderImagePresenter as a Dagger Factory of order-detail
 * presenters, checking each result for null.
 */
package com.zenmeria.cloudclinic.order.injection;

import com.zenmeria.cloudclinic.order.mvp.OrderDetailContract.OrderDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderImagePresenterFactory implements Factory<OrderDetailPresenter> {
    private final OrderImageModule module;

    public OrderImagePresenterFactory(OrderImageModule module) {
        // Only checked when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public OrderDetailPresenter get() {
        // A null presenter from the module is turned into a NullPointerException carrying this
        // message; a non-null one is returned as built.
        return Preconditions.checkNotNull(module.provideOrderImagePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderDetailPresenter> create(OrderImageModule module) {
        return new OrderImagePresenterFactory(module);
    }
}
