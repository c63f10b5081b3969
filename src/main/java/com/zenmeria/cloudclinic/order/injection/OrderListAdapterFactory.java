/*
 * Dagger Factory that produces the order-list adapter by delegating to
 * OrderListModule.provideOrderAdapter on each get().
 */
package com.zenmeria.cloudclinic.order.injection;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.cloudclinic.order.entity.OrderListInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderListAdapterFactory implements Factory<BaseQuickAdapter<OrderListInfo>> {
    private final OrderListModule module;

    public OrderListAdapterFactory(OrderListModule module) {
        // A Java assert, so a null module passes unnoticed unless assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public BaseQuickAdapter<OrderListInfo> get() {
        // Each call yields a new OrderAdapter typed as BaseQuickAdapter<OrderListInfo>; a null
        // result throws with this message.
        return Preconditions.checkNotNull(module.provideOrderAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseQuickAdapter<OrderListInfo>> create(OrderListModule module) {
        // Static shorthand for the constructor.
        return new OrderListAdapterFactory(module);
    }
}
