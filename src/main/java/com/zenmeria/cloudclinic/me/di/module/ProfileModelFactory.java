/*
 * Supplies an AccountSecurityContract.Presenter to Dagger through ProfileModule.provideModel; each
 * get builds a new AccountSecurityPresenter, since neither this factory nor the module caches one.
 */
package com.zenmeria.cloudclinic.me.di.module;

import com.zenmeria.cloudclinic.me.contract.AccountSecurityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModelFactory implements Factory<AccountSecurityContract.Presenter> {
    private final ProfileModule module;

    public ProfileModelFactory(ProfileModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AccountSecurityContract.Presenter get() {
        return provide();
    }

    public AccountSecurityContract.Presenter provide() {
        // A null from the module throws NullPointerException with this message rather than being
        // returned.
        return Preconditions.checkNotNull(module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AccountSecurityContract.Presenter> create(ProfileModule module) {
        return new ProfileModelFactory(module);
    }
}
