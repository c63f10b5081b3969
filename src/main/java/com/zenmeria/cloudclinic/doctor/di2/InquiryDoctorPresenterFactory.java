/*
 * Supplies the inquiry doctor presenter: get() calls providePresenter on the held module, which
 * builds a new presenter around the module's view each time, and a null return throws a
 * NullPointerException rather than reaching the caller.
 */
package com.zenmeria.cloudclinic.doctor.di2;

import com.zenmeria.cloudclinic.doctor.contract.IllnessDoctorContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for {@link InquiryDoctorModule#providePresenter()}.
 */
public final class InquiryDoctorPresenterFactory implements Factory<IllnessDoctorContract.IllnessDoctorView> {
    private final InquiryDoctorModule module;

    public InquiryDoctorPresenterFactory(InquiryDoctorModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public IllnessDoctorContract.IllnessDoctorView get() {
        return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * A plain wrapper around the constructor; the returned factory caches nothing.
     */
    public static Factory<IllnessDoctorContract.IllnessDoctorView> create(InquiryDoctorModule module) {
        return new InquiryDoctorPresenterFactory(module);
    }
}
