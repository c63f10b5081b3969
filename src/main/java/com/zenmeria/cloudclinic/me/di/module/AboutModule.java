/*
 * Dagger module that holds the ShareContract.View2 given at construction and passes it to each
 * SharePresenter it builds.
 */
package com.zenmeria.cloudclinic.me.di.module;

import com.zenmeria.cloudclinic.me.contract.ShareContract;
import com.zenmeria.cloudclinic.me.contract.impl.SharePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class AboutModule {
    ShareContract.View2 model;

    public AboutModule(ShareContract.View2 model) {
        this.model=model;
    }

    /**
     * A new presenter comes back on every call.
     */
    @Provides
    public ShareContract.Presenter provideModel(){
        return new SharePresenter(model);
    }
}
