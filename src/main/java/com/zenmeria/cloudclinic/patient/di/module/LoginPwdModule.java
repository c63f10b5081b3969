/*
 * Stores the password-login view passed in and creates a new PasswordLoginPresenterImpl on it each
 * time providePresenter is called. The component caches the first of these presenters.
 */
package com.zenmeria.cloudclinic.patient.di.module;

import com.zenmeria.cloudclinic.patient.contract.PasswordLoginContract;
import com.zenmeria.cloudclinic.patient.contract.impl.PasswordLoginPresenterImpl;

import dagger.Provides;

public class LoginPwdModule {

    PasswordLoginContract.PasswordLoginView model;

    public LoginPwdModule(PasswordLoginContract.PasswordLoginView model) {
        this.model = model;
    }

    @Provides
    public PasswordLoginContract.PasswordLoginPresenter providePresenter(){
        return new PasswordLoginPresenterImpl(model);
    }
}
