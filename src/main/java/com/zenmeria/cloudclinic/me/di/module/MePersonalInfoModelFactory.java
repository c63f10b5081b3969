/*
 * Supplies a UserInfoContract.Presenter to Dagger for the personal info screen. Each get reads a
 * LoginUser from its provider, passes it to MePersonalInfoModule.provideModel and returns the
 * result after a null check, so the presenter is built with whatever user the provider yields at
 * that moment.
 */
package com.zenmeria.cloudclinic.me.di.module;

import com.zenmeria.cloudclinic.entity.LoginUser;
import com.zenmeria.cloudclinic.me.contract.UserInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MePersonalInfoModelFactory implements Factory<UserInfoContract.Presenter> {
    private final MePersonalInfoModule module;
    private final javax.inject.Provider<LoginUser> user;
    public MePersonalInfoModelFactory(MePersonalInfoModule module,
                                    javax.inject.Provider<LoginUser> user) {
        assert module != null;
        this.module = module;
        assert user != null;
        this.user = user;
    }

    @Override
    public UserInfoContract.Presenter get() {
        return provide();
    }

    public UserInfoContract.Presenter provide() {
        // Throws NullPointerException carrying this message when the module returns null.
        return Preconditions.checkNotNull(
                module.provideModel(user.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserInfoContract.Presenter> create(MePersonalInfoModule module,
                                                                         javax.inject.Provider<LoginUser> user) {
        return new MePersonalInfoModelFactory(module, user);
    }
}
