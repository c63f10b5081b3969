/*
 * Exposes ConsultListModule.providePresenter as a Factory of BaseContract.BasePresenter. get()
 * delegates to providePresenter, which calls the module each time, so every get() yields a new
 * ConsultListPresenter. create and the constructor are interchangeable.
 */
package com.zenmeria.cloudclinic.home.inject;

import com.zenmeria.cloudclinic.home.contract.BaseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConsultListModule_ProvidePresenterFactory
        implements Factory<BaseContract.BasePresenter> {
    private final ConsultListModule module;

    public ConsultListModule_ProvidePresenterFactory(final ConsultListModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BaseContract.BasePresenter get() {
        return providePresenter();
    }

    public BaseContract.BasePresenter providePresenter() {
        // If the module returns null, this throws a NullPointerException with the given message
        // instead of handing null to the caller.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseContract.BasePresenter> create(final ConsultListModule module) {
        return new ConsultListModule_ProvidePresenterFactory(module);
    }
}
