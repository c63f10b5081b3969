/*
 * Adapts PresenterModule to a Factory of OrderDetailContract.OrderDetailPresenter. get() forwards
 * to providePresenter, which calls the module and refuses a null result. Because the module
 * constructs a new OrderPresenter every time, repeated get() calls return distinct presenters.
 */
package com.zenmeria.cloudclinic.home.inject;

import com.zenmeria.cloudclinic.home.contract.OrderDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidePresenterFactory
        implements Factory<OrderDetailContract.OrderDetailPresenter> {
    private final PresenterModule module;

    public PresenterModule_ProvidePresenterFactory(final PresenterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public OrderDetailContract.OrderDetailPresenter get() {
        return providePresenter();
    }

    public OrderDetailContract.OrderDetailPresenter providePresenter() {
        // If the module returns null, this raises a NullPointerException with the given message
        // instead of passing null along.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderDetailContract.OrderDetailPresenter> create(final PresenterModule module) {
        return new PresenterModule_ProvidePresenterFactory(module);
    }
}
