/*
 * Supplies the order detail presenter for an inquiry tab: get() asks the held module, which builds
 * a new one from its stored view and tab type each call, and a null result throws a
 * NullPointerException instead.
 */
package com.zenmeria.cloudclinic.doctor.di2;

import com.zenmeria.cloudclinic.doctor.contract.OrderDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for {@link InquiryTabImageModule#providePresenter()}.
 */
public final class InquiryTabImagePresenterFactory implements Factory<OrderDetailContract.OrderDetailView> {
    private final InquiryTabImageModule module;

    public InquiryTabImagePresenterFactory(InquiryTabImageModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public OrderDetailContract.OrderDetailView get() {
        return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only wraps the module; no instance is cached between get() calls.
     */
    public static Factory<OrderDetailContract.OrderDetailView> create(InquiryTabImageModule module) {
        return new InquiryTabImagePresenterFactory(module);
    }
}
