/*
 * Supplies the video-tab adapter: each get() delegates to the held module, which creates a new
 * ImageViewAdapter per call, and a null result throws a NullPointerException.
 */
package com.zenmeria.cloudclinic.doctor.di2;

import com.zenmeria.cloudclinic.home.ui.adapter.ImageViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for {@link InquiryTabVideoModule#provideAdapter()}.
 */
public final class InquiryTabVideoAdapterFactory implements Factory<ImageViewAdapter> {
    private final InquiryTabVideoModule module;

    public InquiryTabVideoAdapterFactory(InquiryTabVideoModule module) {
        // Checked only with assertions enabled; a null module otherwise fails on the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public ImageViewAdapter get() {
        return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ImageViewAdapter> create(InquiryTabVideoModule module) {
        return new InquiryTabVideoAdapterFactory(module);
    }
}
