/*
 * Dagger module that keeps the AboutMeContract view given at construction and builds a new
 * AboutMePresenter around it for each request.
 */
package com.zenmeria.cloudclinic.me.di.module;

import com.zenmeria.cloudclinic.me.contract.AboutMeContract;
import com.zenmeria.cloudclinic.me.contract.impl.AboutMePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingsModule {
    AboutMeContract.View2 model;

    public SettingsModule(AboutMeContract.View2 model) {
        this.model=model;
    }

    @Provides
    public AboutMeContract.Presenter provideModel(){
        return new AboutMePresenter(model);
    }
}
