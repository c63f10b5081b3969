/*
 * Wraps ImageViewModule.provideAdapter as a Factory of ImageViewAdapter. get() goes through
 * provideAdapter, which calls the module and checks for null. Nothing is cached between calls.
 */
package com.zenmeria.cloudclinic.home.inject;

import com.zenmeria.cloudclinic.home.ui.adapter.ImageViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageViewModule_ProvideAdapterFactory
        implements Factory<ImageViewAdapter> {
    private final ImageViewModule module;

    public ImageViewModule_ProvideAdapterFactory(final ImageViewModule module) {
        assert module != null;
        // Takes effect only when assertions are enabled. Without them, a null module fails on the
        // first get().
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

    public static Factory<ImageViewAdapter> create(final ImageViewModule module) {
        return new ImageViewModule_ProvideAdapterFactory(module);
    }
}
