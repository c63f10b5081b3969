/*
 * Supplies the collected-doctor presenter on request: get() asks the held module for one, so each
 * call returns a new presenter tied to the module's view, and a null result throws a
 * NullPointerException instead of being passed on.
 */
package com.zenmeria.cloudclinic.doctor.di2;

import com.zenmeria.cloudclinic.doctor.contract.CollectDoctorContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for {@link CollectDoctorModule#providePresenter()}.
 */
public final class CollectDoctorPresenterFactory implements Factory<CollectDoctorContract.CollectDoctorView> {
    private final CollectDoctorModule module;

    public CollectDoctorPresenterFactory(CollectDoctorModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CollectDoctorContract.CollectDoctorView get() {
        return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only wraps the module; no instance is cached, so repeated get() calls never reuse a
     * presenter.
     */
    public static Factory<CollectDoctorContract.CollectDoctorView> create(CollectDoctorModule module) {
        return new CollectDoctorPresenterFactory(module);
    }
}
