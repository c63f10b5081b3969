/*
 * Exposes OrderDetailModule.providePresenter as a Dagger Factory, so the objects this factory
 * produces are DrugInstructionPresenter instances built from the module's stored view, order id
 * and status.
 */
package com.zenmeria.cloudclinic.order.injection;

import com.zenmeria.cloudclinic.order.mvp.DrugInstructionContract.DrugInstructionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderDetailPresenterFactory implements Factory<DrugInstructionPresenter> {
    private final OrderDetailModule module;

    public OrderDetailPresenterFactory(OrderDetailModule module) {
        // A Java assert, active only when assertions are enabled.
        assert module != null;

        this.module = module;
    }

    @Override
    public DrugInstructionPresenter get() {
        // checkNotNull throws a NullPointerException with this message if the module returns null;
        // otherwise the new presenter is returned.
        return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DrugInstructionPresenter> create(OrderDetailModule module) {
        return new OrderDetailPresenterFactory(module);
    }
}
