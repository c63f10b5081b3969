/*
 * Dagger module that pairs the address edit view given at construction with an RxBus from the
 * graph, building a new AddressEditPresenter for each request.
 */
package com.zenmeria.cloudclinic.me.di.module;

import com.zenmeria.base.rxbus.RxBus;
import com.zenmeria.cloudclinic.me.contract.AddressEditContract;
import com.zenmeria.cloudclinic.me.contract.impl.AddressEditPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class MeModelModule {
    AddressEditContract.View2 view;

    public MeModelModule(AddressEditContract.View2 view) {
        this.view=view;
    }

    @Provides
    public AddressEditContract.Presenter provideModel(RxBus rxBus){
        return new AddressEditPresenter(view,rxBus);
    }
}
