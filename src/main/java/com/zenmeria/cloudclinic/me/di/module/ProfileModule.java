/*
 * Dagger module that holds the account security view given at construction and passes it to a new
 * AccountSecurityPresenter each time the presenter is requested.
 */
package com.zenmeria.cloudclinic.me.di.module;

import com.zenmeria.cloudclinic.me.contract.AccountSecurityContract;
import com.zenmeria.cloudclinic.me.contract.impl.AccountSecurityPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ProfileModule {
    AccountSecurityContract.View2 model;

    public ProfileModule(AccountSecurityContract.View2 model) {
        this.model = model;
    }

    @Provides
    public AccountSecurityContract.Presenter provideModel() {
        return new AccountSecurityPresenter(model);
    }
}
