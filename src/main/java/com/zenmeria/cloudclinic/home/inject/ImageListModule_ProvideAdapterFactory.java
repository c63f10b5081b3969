/*
 * Exposes ImageListModule.provideAdapter as a Factory of ImageViewAdapter. get() forwards to
 * provideAdapter, which null-checks the module's result, and every call builds a new adapter.
 */
package com.zenmeria.cloudclinic.home.inject;

import com.zenmeria.cloudclinic.home.ui.adapter.ImageViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageListModule_ProvideAdapterFactory
        implements Factory<ImageViewAdapter> {
    private final ImageListModule module;

    public ImageListModule_ProvideAdapterFactory(final ImageListModule module) {
        assert module != null;
        // Stored without a runtime check unless assertions are on.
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

    public static Factory<ImageViewAdapter> create(final ImageListModule module) {
        return new ImageListModule_ProvideAdapterFactory(module);
    }
}
