/*
 * Presents ImageViewModule's presenter provider as a Factory of
 * DoctorDetailContract.DoctorDetailPresenter. get() delegates to providePresenter, which calls the
 * module on every request and rejects a null return, so each get() gives a new DocDetailPresenter.
 */
package com.zenmeria.cloudclinic.home.inject;

import com.zenmeria.cloudclinic.home.contract.DoctorDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageViewModule_ProvidePresenterFactory
        implements Factory<DoctorDetailContract.DoctorDetailPresenter> {
    private final ImageViewModule module;

    public ImageViewModule_ProvidePresenterFactory(final ImageViewModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public DoctorDetailContract.DoctorDetailPresenter get() {
        return providePresenter();
    }

    public DoctorDetailContract.DoctorDetailPresenter providePresenter() {
        // Throws a NullPointerException with this message rather than returning null to the
        // caller.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DoctorDetailContract.DoctorDetailPresenter> create(final ImageViewModule module) {
        return new ImageViewModule_ProvidePresenterFactory(module);
    }
}
