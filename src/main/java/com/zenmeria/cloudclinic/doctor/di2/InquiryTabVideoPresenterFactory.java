/*
 * Supplies the illness update presenter for the video tab: get() calls the held module, which
 * builds a new presenter from its stored view and tab type, and a null result throws a
 * NullPointerException rather than being returned.
 */
package com.zenmeria.cloudclinic.doctor.di2;

import com.zenmeria.cloudclinic.doctor.contract.IllnessUpdateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for {@link InquiryTabVideoModule#providePresenter()}.
 */
public final class InquiryTabVideoPresenterFactory implements Factory<IllnessUpdateContract.IllnessUpdateView> {
    private final InquiryTabVideoModule module;

    public InquiryTabVideoPresenterFactory(InquiryTabVideoModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public IllnessUpdateContract.IllnessUpdateView get() {
        return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * A plain wrapper around the constructor; the factory it returns keeps no cached presenter.
     */
    public static Factory<IllnessUpdateContract.IllnessUpdateView> create(InquiryTabVideoModule module) {
        return new InquiryTabVideoPresenterFactory(module);
    }
}
