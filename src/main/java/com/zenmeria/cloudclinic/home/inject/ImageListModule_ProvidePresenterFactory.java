/*
 * Adapts ImageListModule to a Factory of OrderPriceContract.OrderPricePresenter. get() calls
 * providePresenter, which asks the module and refuses a null result. Since the module creates a
 * new InterrogationPricePresenter on every call, no two get() calls share an instance.
 */
package com.zenmeria.cloudclinic.home.inject;

import com.zenmeria.cloudclinic.home.contract.OrderPriceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageListModule_ProvidePresenterFactory
        implements Factory<OrderPriceContract.OrderPricePresenter> {
    private final ImageListModule module;

    public ImageListModule_ProvidePresenterFactory(final ImageListModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public OrderPriceContract.OrderPricePresenter get() {
        return providePresenter();
    }

    public OrderPriceContract.OrderPricePresenter providePresenter() {
        // A null presenter from the module is turned into a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderPriceContract.OrderPricePresenter> create(final ImageListModule module) {
        return new ImageListModule_ProvidePresenterFactory(module);
    }
}
