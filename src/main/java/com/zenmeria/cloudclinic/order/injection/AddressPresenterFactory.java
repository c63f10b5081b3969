/*
 * Wraps an AddressModule as a Dagger Factory: each get() calls the module's provider method and
 * rejects a null result before handing the presenter on.
 */
package com.zenmeria.cloudclinic.order.injection;

import com.zenmeria.cloudclinic.order.mvp.IllnessUpdateContract.IllnessUpdatePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressPresenterFactory implements Factory<IllnessUpdatePresenter> {
    private final AddressModule module;

    public AddressPresenterFactory(AddressModule module) {
        // This is a Java assert, so it runs only when assertions are enabled; otherwise a null
        // module shows up later as a NullPointerException inside get().
        assert module != null;
        this.module = module;
    }

    @Override
    public IllnessUpdatePresenter get() {
        // Preconditions.checkNotNull throws a NullPointerException with this message when the
        // module returns null, and otherwise returns the presenter itself.
        return Preconditions.checkNotNull(module.provideAddressPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IllnessUpdatePresenter> create(AddressModule module) {
        return new AddressPresenterFactory(module);
    }
}
