/*
 * Exposes PharmacyListModule.providePharmacyListPresenter as a Dagger Factory of ShopPresenter
 * instances, calling the module again on each get().
 */
package com.zenmeria.cloudclinic.order.injection;

import com.zenmeria.cloudclinic.order.mvp.ShopContract.ShopPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PharmacyListPresenterFactory implements Factory<ShopPresenter> {
    private final PharmacyListModule module;

    public PharmacyListPresenterFactory(PharmacyListModule module) {
        // Checked only with assertions enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public ShopPresenter get() {
        // A null presenter is turned into a NullPointerException with this message instead of
        // being returned.
        return Preconditions.checkNotNull(module.providePharmacyListPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ShopPresenter> create(PharmacyListModule module) {
        return new PharmacyListPresenterFactory(module);
    }
}
