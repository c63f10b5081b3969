/*
 * Serves HomeFragmentModule's presenter through the Factory interface as a
 * SimpleContract.SimplePresenter. get() calls providePresenter, which forwards to the module and
 * rejects null. Every call yields a new HomeConsultPresenter, since the module constructs one each
 * time.
 */
package com.zenmeria.cloudclinic.home.inject;

import com.zenmeria.cloudclinic.home.contract.SimpleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFragmentModule_ProvidePresenterFactory
        implements Factory<SimpleContract.SimplePresenter> {
    private final HomeFragmentModule module;

    public HomeFragmentModule_ProvidePresenterFactory(final HomeFragmentModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SimpleContract.SimplePresenter get() {
        return providePresenter();
    }

    public SimpleContract.SimplePresenter providePresenter() {
        // Throws a NullPointerException carrying this message if the module ever returns null.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SimpleContract.SimplePresenter> create(final HomeFragmentModule module) {
        return new HomeFragmentModule_ProvidePresenterFactory(module);
    }
}
