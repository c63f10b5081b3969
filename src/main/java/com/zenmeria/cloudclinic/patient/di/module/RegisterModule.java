/*
 * Keeps the registration view and creates a new RegisterPresenterImpl on it whenever
 * providePresenter is called. The DoubleCheck in the component caches the first one.
 */
package com.zenmeria.cloudclinic.patient.di.module;

import com.zenmeria.cloudclinic.patient.contract.RegisterContract;
import com.zenmeria.cloudclinic.patient.contract.impl.RegisterPresenterImpl;

import dagger.Provides;

public class RegisterModule {

    RegisterContract.RegisterView model;

    public RegisterModule(RegisterContract.RegisterView model) {
        this.model = model;
    }

    @Provides
    public RegisterContract.RegisterPresenter providePresenter(){
        return new RegisterPresenterImpl(model);
    }
}
