/*
 * Wraps SubmitModule.provideSubmitPresenter as a Dagger Factory of diagnose-details presenters,
 * with a null check on every result.
 */
package com.zenmeria.cloudclinic.order.injection;

import com.zenmeria.cloudclinic.order.mvp.DiagnoseDetailsContract.DiagnoseDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubmitPresenterFactory implements Factory<DiagnoseDetailsPresenter> {
    private final SubmitModule module;

    public SubmitPresenterFactory(SubmitModule module) {
        // Evaluated only with assertions enabled at run time.
        assert module != null;
        this.module = module;
    }

    @Override
    public DiagnoseDetailsPresenter get() {
        // Each call builds a new presenter from the module's view, order number and patient id; a
        // null result throws with this message.
        return Preconditions.checkNotNull(module.provideSubmitPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DiagnoseDetailsPresenter> create(SubmitModule module) {
        return new SubmitPresenterFactory(module);
    }
}
