/*
 * Keeps the code-login view and builds a new CodeLoginPresenterImpl around it on each
 * providePresenter call. The component caches the first result.
 */
package com.zenmeria.cloudclinic.patient.di.module;

import com.zenmeria.cloudclinic.patient.contract.CodeLoginContract;
import com.zenmeria.cloudclinic.patient.contract.impl.CodeLoginPresenterImpl;

import dagger.Provides;

public class LoginSmsModule {

    CodeLoginContract.CodeLoginView model;

    public LoginSmsModule(CodeLoginContract.CodeLoginView model) {
        this.model = model;
    }

    @Provides
    public CodeLoginContract.CodeLoginPresenter providePresenter(){
        return new CodeLoginPresenterImpl(model);
    }
}
