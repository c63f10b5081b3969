/*
 * Dagger Factory for the order image adapter: each get() calls
 * OrderImageModule.provideOrderImageAdapter and refuses a null result.
 */
package com.zenmeria.cloudclinic.order.injection;

import com.zenmeria.cloudclinic.order.ui.adapter.OrderImageAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderImageAdapterFactory implements Factory<OrderImageAdapter> {
    private final OrderImageModule module;

    public OrderImageAdapterFactory(OrderImageModule module) {
        // Evaluated only with assertions enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public OrderImageAdapter get() {
        // Every call goes back to the module, which constructs a new adapter from the view's
        // context each time.
        return Preconditions.checkNotNull(module.provideOrderImageAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderImageAdapter> create(OrderImageModule module) {
        return new OrderImageAdapterFactory(module);
    }
}
