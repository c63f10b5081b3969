/*
 * Exposes InterrogationTableModule.providePresenter through the Factory interface as an
 * OrderSubmitContract.OrderSubmitPresenter. get() routes through providePresenter, which calls the
 * module each time and rejects null. The module builds a new InterrogationTablePresenter per call,
 * so this factory never reuses one.
 */
package com.zenmeria.cloudclinic.home.inject;

import com.zenmeria.cloudclinic.home.contract.OrderSubmitContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterrogationTableModule_ProvidePresenterFactory
        implements Factory<OrderSubmitContract.OrderSubmitPresenter> {
    private final InterrogationTableModule module;

    public InterrogationTableModule_ProvidePresenterFactory(final InterrogationTableModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public OrderSubmitContract.OrderSubmitPresenter get() {
        return providePresenter();
    }

    public OrderSubmitContract.OrderSubmitPresenter providePresenter() {
        // A null presenter causes a NullPointerException with this message at request time.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderSubmitContract.OrderSubmitPresenter> create(final InterrogationTableModule module) {
        return new InterrogationTableModule_ProvidePresenterFactory(module);
    }
}
