/*
 * Holds the view given at construction. Each providePresenter call returns a new
 * ForgetPasswordPresenterImpl bound to that view, which the factory and the DoubleCheck-wrapped
 * component then use.
 */
package com.zenmeria.cloudclinic.patient.di.module;

import com.zenmeria.cloudclinic.patient.contract.ForgetPasswordContract;
import com.zenmeria.cloudclinic.patient.contract.impl.ForgetPasswordPresenterImpl;

import dagger.Provides;

public class ForgetPwdModule {

    ForgetPasswordContract.ForgetPasswordView view;

    public ForgetPwdModule(ForgetPasswordContract.ForgetPasswordView view) {
        this.view = view;
    }

    @Provides
    public ForgetPasswordContract.ForgetPasswordPresenter providePresenter(){
        return new ForgetPasswordPresenterImpl(view);
    }
}
