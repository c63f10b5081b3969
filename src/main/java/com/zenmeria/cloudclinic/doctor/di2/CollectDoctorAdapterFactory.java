/*
 * Supplies the collected-doctor list adapter on request: each get() calls provideAdapter on the
 * held module, so every call yields a new adapter, and a null result becomes a
 * NullPointerException with the message below.
 */
package com.zenmeria.cloudclinic.doctor.di2;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.cloudclinic.doctor.entity.CollectDoctorInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for {@link CollectDoctorModule#provideAdapter()}.
 */
public final class CollectDoctorAdapterFactory implements Factory<BaseQuickAdapter<CollectDoctorInfo>> {
    private final CollectDoctorModule module;

    public CollectDoctorAdapterFactory(CollectDoctorModule module) {
        // The assert only checks when Java assertions are enabled; otherwise a null module
        // surfaces later as a failure inside get().
        assert module != null;
        this.module = module;
    }

    @Override
    public BaseQuickAdapter<CollectDoctorInfo> get() {
        return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseQuickAdapter<CollectDoctorInfo>> create(CollectDoctorModule module) {
        return new CollectDoctorAdapterFactory(module);
    }
}
