/*
 * Supplies the image adapter of an inquiry tab: each get() delegates to the held module, which
 * creates a new adapter per call, and a null result throws a NullPointerException.
 */
package com.zenmeria.cloudclinic.doctor.di2;

import com.zenmeria.cloudclinic.home.ui.adapter.ImageViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for {@link InquiryTabImageModule#provideAdapter()}.
 */
public final class InquiryTabImageAdapterFactory implements Factory<ImageViewAdapter> {
    private final InquiryTabImageModule module;

    public InquiryTabImageAdapterFactory(InquiryTabImageModule module) {
        // Checked only with assertions enabled; a null module otherwise fails on the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public ImageViewAdapter get() {
        return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ImageViewAdapter> create(InquiryTabImageModule module) {
        return new InquiryTabImageAdapterFactory(module);
    }
}
