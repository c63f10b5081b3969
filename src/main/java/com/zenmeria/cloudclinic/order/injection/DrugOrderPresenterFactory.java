/*
 * Turns DrugOrderModule.provideDrugOrderPresenter into a Dagger Factory for the order-list
 * presenter, calling the module afresh on every get().
 */
package com.zenmeria.cloudclinic.order.injection;

import com.zenmeria.cloudclinic.order.mvp.OrderListContract.OrderListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DrugOrderPresenterFactory implements Factory<OrderListPresenter> {
    private final DrugOrderModule module;

    public DrugOrderPresenterFactory(DrugOrderModule module) {
        // A Java assert, skipped unless assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public OrderListPresenter get() {
        // A null from the module becomes a NullPointerException with this message instead of being
        // injected.
        return Preconditions.checkNotNull(module.provideDrugOrderPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderListPresenter> create(DrugOrderModule module) {
        return new DrugOrderPresenterFactory(module);
    }
}
