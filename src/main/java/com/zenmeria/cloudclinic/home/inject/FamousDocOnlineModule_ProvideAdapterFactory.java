/*
 * Wraps FamousDocOnlineModule as a Factory of the doctor adapter. get() calls provideAdapter,
 * which forwards to the module and checks the result is not null. No instance is kept, so repeated
 * get() calls give separate FamousDocOnlineAdapter objects.
 */
package com.zenmeria.cloudclinic.home.inject;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.cloudclinic.entity.DocInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FamousDocOnlineModule_ProvideAdapterFactory
        implements Factory<BaseQuickAdapter<DocInfo>> {
    private final FamousDocOnlineModule module;

    public FamousDocOnlineModule_ProvideAdapterFactory(final FamousDocOnlineModule module) {
        // Enforced only with assertions enabled; without them a null module fails later, on the
        // first adapter request.
        assert module != null;
        this.module = module;
    }

    @Override
    public BaseQuickAdapter<DocInfo> get() {
        return provideAdapter();
    }

    public BaseQuickAdapter<DocInfo> provideAdapter() {
        return Preconditions.checkNotNull(
                module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseQuickAdapter<DocInfo>> create(final FamousDocOnlineModule module) {
        return new FamousDocOnlineModule_ProvideAdapterFactory(module);
    }
}
