/*
 * Adapts DrugOrderModule's adapter provider to Dagger's Factory interface: get() asks the module
 * for a drug-order list adapter and fails at once if the module returns null.
 */
package com.zenmeria.cloudclinic.order.injection;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.cloudclinic.order.entity.DrugOrderListInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DrugOrderAdapterFactory implements Factory<BaseQuickAdapter<DrugOrderListInfo>> {
    private final DrugOrderModule module;

    public DrugOrderAdapterFactory(DrugOrderModule module) {
        // Checked only with assertions enabled at run time.
        assert module != null;
        this.module = module;
    }

    @Override
    public BaseQuickAdapter<DrugOrderListInfo> get() {
        // The module builds a new adapter on every call, so two get() calls yield two distinct
        // adapters on the same context.
        return Preconditions.checkNotNull(module.provideDrugOrderAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseQuickAdapter<DrugOrderListInfo>> create(DrugOrderModule module) {
        // Static entry point, equivalent to calling the constructor.
        return new DrugOrderAdapterFactory(module);
    }
}
