/*
 * Dagger module that keeps the message detail view given at construction and wraps it in a new
 * MessageDetailPresenter for each request.
 */
package com.zenmeria.cloudclinic.me.di.module;

import com.zenmeria.cloudclinic.me.contract.MessageDetailContract;
import com.zenmeria.cloudclinic.me.contract.impl.MessageDetailPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageDetailModule {
    MessageDetailContract.View2 model;

    public MessageDetailModule(MessageDetailContract.View2 model) {

        this.model=model;
    }

    @Provides
    public MessageDetailContract.Presenter provideModel(){
        return new MessageDetailPresenter(model);
    }
}
