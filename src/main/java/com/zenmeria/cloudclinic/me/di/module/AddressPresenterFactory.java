/*
 * Supplies an AddressListContract.Presenter to Dagger by calling AddressModule.providePresenter on
 * each get, so every request builds a new AddressListPresenter; nothing is cached.
 */
package com.zenmeria.cloudclinic.me.di.module;

import com.zenmeria.cloudclinic.me.contract.AddressListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressPresenterFactory implements Factory<AddressListContract.Presenter> {
    private final AddressModule module;

    public AddressPresenterFactory(AddressModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AddressListContract.Presenter get() {
        return provide();
    }

    public AddressListContract.Presenter provide() {
        // A null from the module raises NullPointerException with this message instead of being
        // injected.
        return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AddressListContract.Presenter> create(AddressModule module) {
        return new AddressPresenterFactory(module);
    }
}
