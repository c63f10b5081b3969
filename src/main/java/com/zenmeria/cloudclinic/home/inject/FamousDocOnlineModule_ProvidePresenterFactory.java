/*
 * Turns FamousDocOnlineModule.providePresenter into a Factory of
 * DoctorListContract.DoctorListPresenter. get() goes through providePresenter, which calls the
 * module and refuses a null presenter. Because the module constructs a new DoctorListPresenter on
 * every call, this factory returns a fresh one per get().
 */
package com.zenmeria.cloudclinic.home.inject;

import com.zenmeria.cloudclinic.home.contract.DoctorListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FamousDocOnlineModule_ProvidePresenterFactory
        implements Factory<DoctorListContract.DoctorListPresenter> {
    private final FamousDocOnlineModule module;

    public FamousDocOnlineModule_ProvidePresenterFactory(final FamousDocOnlineModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public DoctorListContract.DoctorListPresenter get() {
        return providePresenter();
    }

    public DoctorListContract.DoctorListPresenter providePresenter() {
        // A null result becomes a NullPointerException with this message at the moment of the
        // request.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DoctorListContract.DoctorListPresenter> create(final FamousDocOnlineModule module) {
        return new FamousDocOnlineModule_ProvidePresenterFactory(module);
    }
}
