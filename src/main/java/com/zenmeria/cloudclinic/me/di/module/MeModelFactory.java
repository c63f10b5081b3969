/*
 * Supplies an AddressEditContract.Presenter to Dagger: each get asks the RxBus provider for an
 * instance, hands it to MeModelModule.provideModel and returns the new AddressEditPresenter after
 * a null check. No instance is kept between calls.
 */
package com.zenmeria.cloudclinic.me.di.module;

import com.zenmeria.base.rxbus.RxBus;
import com.zenmeria.cloudclinic.me.contract.AddressEditContract;

import dagger.internal.Preconditions;

public final class MeModelFactory implements dagger.internal.Factory<AddressEditContract.Presenter> {
    private final MeModelModule module;
    private final javax.inject.Provider<RxBus> context;
    public MeModelFactory(MeModelModule module,
                                    javax.inject.Provider<RxBus> context) {
        // Assertions run only when enabled at runtime, so with them off a null module or provider
        // is stored and fails at the first provide.
        assert module != null;
        this.module = module;
        assert context != null;
        this.context = context;
    }

    @Override
    public AddressEditContract.Presenter get() {
        return provide();
    }

    public AddressEditContract.Presenter provide() {
        return Preconditions.checkNotNull(
                module.provideModel(context.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<AddressEditContract.Presenter> create(MeModelModule module,
                                                                         javax.inject.Provider<RxBus> context) {
        return new MeModelFactory(module, context);
    }
}
