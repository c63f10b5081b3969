/*
 * Exposes OrderListModule.provideOrderListPresenter as a Dagger Factory, so each get() builds a
 * new presenter with the module's view and order type.
 */
package com.zenmeria.cloudclinic.order.injection;

import com.zenmeria.cloudclinic.order.mvp.OrderListContract.OrderListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderListPresenterFactory implements Factory<OrderListPresenter> {
    private final OrderListModule module;

    public OrderListPresenterFactory(OrderListModule module) {
        // Active only with assertions enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public OrderListPresenter get() {
        // Rejects a null presenter with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideOrderListPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderListPresenter> create(OrderListModule module) {
        return new OrderListPresenterFactory(module);
    }
}
