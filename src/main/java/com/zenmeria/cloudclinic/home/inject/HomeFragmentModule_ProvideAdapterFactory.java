/*
 * Makes HomeFragmentModule's adapter provider usable as a Factory of ConsultListHomeAdapter. get()
 * calls provideAdapter, which asks the module and verifies the adapter is not null. Each get()
 * creates a new adapter, because no result is stored.
 */
package com.zenmeria.cloudclinic.home.inject;

import com.zenmeria.cloudclinic.home.ui.adapter.ConsultListHomeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFragmentModule_ProvideAdapterFactory
        implements Factory<ConsultListHomeAdapter> {
    private final HomeFragmentModule module;

    public HomeFragmentModule_ProvideAdapterFactory(final HomeFragmentModule module) {
        // Checked only under enabled assertions; otherwise a null module leads to a
        // NullPointerException when get() is first called.
        assert module != null;
        this.module = module;
    }

    @Override
    public ConsultListHomeAdapter get() {
        return provideAdapter();
    }

    public ConsultListHomeAdapter provideAdapter() {
        return Preconditions.checkNotNull(
                module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ConsultListHomeAdapter> create(final HomeFragmentModule module) {
        return new HomeFragmentModule_ProvideAdapterFactory(module);
    }
}
