/*
 * Exposes SelectedItemsModule.provideSelectedItemsPresenter as a Dagger Factory of confirm-order
 * presenters, calling the module again on each get().
 */
package com.zenmeria.cloudclinic.order.injection;

import com.zenmeria.cloudclinic.order.mvp.ConfirmOrderContract.ConfirmOrderPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectedItemsPresenterFactory implements Factory<ConfirmOrderPresenter> {
    private final SelectedItemsModule module;

    public SelectedItemsPresenterFactory(SelectedItemsModule module) {
        // A Java assert, checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public ConfirmOrderPresenter get() {
        // Rejects a null presenter by throwing a NullPointerException with this message; otherwise
        // returns the newly built one.
        return Preconditions.checkNotNull(module.provideSelectedItemsPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ConfirmOrderPresenter> create(SelectedItemsModule module) {
        // Static alternative to the constructor.
        return new SelectedItemsPresenterFactory(module);
    }
}
