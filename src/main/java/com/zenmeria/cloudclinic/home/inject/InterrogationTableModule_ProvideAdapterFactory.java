/*
 * Makes InterrogationTableModule's adapter provider available as a Factory of ImageViewAdapter.
 * get() calls provideAdapter, which asks the module and verifies the result is not null. A new
 * adapter comes back on every call.
 */
package com.zenmeria.cloudclinic.home.inject;

import com.zenmeria.cloudclinic.home.ui.adapter.ImageViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterrogationTableModule_ProvideAdapterFactory
        implements Factory<ImageViewAdapter> {
    private final InterrogationTableModule module;

    public InterrogationTableModule_ProvideAdapterFactory(final InterrogationTableModule module) {
        assert module != null;
        // Only enforced under enabled assertions, so a null module can otherwise be stored and
        // fail on first use.
        this.module = module;
    }

    @Override
    public ImageViewAdapter get() {
        return provideAdapter();
    }

    public ImageViewAdapter provideAdapter() {
        return Preconditions.checkNotNull(
                module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ImageViewAdapter> create(final InterrogationTableModule module) {
        return new InterrogationTableModule_ProvideAdapterFactory(module);
    }
}
