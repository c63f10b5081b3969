/*
 * Supplies the inquiry doctor list adapter: each get() delegates to the module's provideAdapter,
 * which creates a new adapter per call, and a null result is rejected with a NullPointerException
 * carrying the message below.
 */
package com.zenmeria.cloudclinic.doctor.di2;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.cloudclinic.doctor.entity.IllnessDoctor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for {@link InquiryDoctorModule#provideAdapter()}.
 */
public final class InquiryDoctorAdapterFactory implements Factory<BaseQuickAdapter<IllnessDoctor>> {
    private final InquiryDoctorModule module;

    public InquiryDoctorAdapterFactory(InquiryDoctorModule module) {
        // Checked only when assertions are enabled; a null module otherwise fails on the first
        // get().
        assert module != null;
        this.module = module;
    }

    @Override
    public BaseQuickAdapter<IllnessDoctor> get() {
        return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseQuickAdapter<IllnessDoctor>> create(InquiryDoctorModule module) {
        return new InquiryDoctorAdapterFactory(module);
    }
}
