/*
 * Dagger Factory for the pharmacy list adapter, delegating to
 * PharmacyListModule.providePharmacyListAdapter each time get() is called.
 */
package com.zenmeria.cloudclinic.order.injection;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.cloudclinic.order.entity.ShopInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PharmacyListAdapterFactory implements Factory<BaseQuickAdapter<ShopInfo>> {
    private final PharmacyListModule module;

    public PharmacyListAdapterFactory(PharmacyListModule module) {
        assert module != null;
        // Skipped at run time unless assertions are enabled.
        this.module = module;
    }

    @Override
    public BaseQuickAdapter<ShopInfo> get() {
        // Every call constructs a new PharmacyListAdapter through the module; a null result
        // becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(module.providePharmacyListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseQuickAdapter<ShopInfo>> create(PharmacyListModule module) {
        // Static factory method, equivalent to the constructor.
        return new PharmacyListAdapterFactory(module);
    }
}
