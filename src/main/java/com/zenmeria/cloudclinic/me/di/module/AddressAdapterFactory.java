/*
 * Supplies the address list adapter to Dagger: each get pulls an RxBus from the injected provider,
 * passes it to AddressModule.provideAdapter and returns the result after a null check. Nothing is
 * cached, so each call builds a new adapter.
 */
package com.zenmeria.cloudclinic.me.di.module;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.base.rxbus.RxBus;
import com.zenmeria.cloudclinic.me.entity.AddressInfo;

import dagger.internal.Preconditions;

public final class AddressAdapterFactory implements dagger.internal.Factory<BaseQuickAdapter<AddressInfo>> {
    private final AddressModule module;
    private final javax.inject.Provider<RxBus> context;

    public AddressAdapterFactory(AddressModule module,
                                 javax.inject.Provider<RxBus> context) {
        // These asserts run only when assertions are enabled; otherwise a null argument is stored
        // here and surfaces later, in provide.
        assert module != null;
        this.module = module;
        assert context != null;
        this.context = context;
    }

    @Override
    public BaseQuickAdapter<AddressInfo> get() {
        return provide();
    }

    public BaseQuickAdapter<AddressInfo> provide() {
        return Preconditions.checkNotNull(module.provideAdapter(context.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<BaseQuickAdapter<AddressInfo>> create(AddressModule module,
                                                                          javax.inject.Provider<RxBus> context) {
        return new AddressAdapterFactory(module, context);
    }
}
