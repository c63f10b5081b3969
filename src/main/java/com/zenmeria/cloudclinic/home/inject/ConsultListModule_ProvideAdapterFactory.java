/*
 * Adapts a ConsultListModule to the Factory interface for the consult adapter. get() routes
 * through provideAdapter, which asks the module for an adapter and rejects a null result. Nothing
 * is cached, so each get() builds a new ConsultListAdapter. create is a static shortcut for the
 * constructor.
 */
package com.zenmeria.cloudclinic.home.inject;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.cloudclinic.entity.ConsultInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConsultListModule_ProvideAdapterFactory
        implements Factory<BaseQuickAdapter<ConsultInfo>> {
    private final ConsultListModule module;

    public ConsultListModule_ProvideAdapterFactory(final ConsultListModule module) {
        // The assert runs only when assertions are enabled; otherwise a null module is stored and
        // surfaces as a NullPointerException on the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public BaseQuickAdapter<ConsultInfo> get() {
        return provideAdapter();
    }

    public BaseQuickAdapter<ConsultInfo> provideAdapter() {
        return Preconditions.checkNotNull(
                module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseQuickAdapter<ConsultInfo>> create(final ConsultListModule module) {
        return new ConsultListModule_ProvideAdapterFactory(module);
    }
}
