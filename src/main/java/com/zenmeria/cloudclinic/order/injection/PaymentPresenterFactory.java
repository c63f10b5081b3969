/*
 * Wraps PaymentModule.providePaymentPresenter as a Dagger Factory of drug-order-info presenters,
 * with a null check on each result.
 */
package com.zenmeria.cloudclinic.order.injection;

import com.zenmeria.cloudclinic.order.mvp.DrugOrderInfoContract.DrugOrderInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentPresenterFactory implements Factory<DrugOrderInfoPresenter> {
    private final PaymentModule module;

    public PaymentPresenterFactory(PaymentModule module) {
        // A Java assert, checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public DrugOrderInfoPresenter get() {
        // Calls the module on every get(), so each call returns a fresh presenter; a null result
        // throws with this message.
        return Preconditions.checkNotNull(module.providePaymentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DrugOrderInfoPresenter> create(PaymentModule module) {
        return new PaymentPresenterFactory(module);
    }
}
