/*
 * Supplies the objects the component exposes. It holds the application, the event bus and the
 * login user given to its constructor and returns them from its three provide methods. The Context
 * it returns is the application context, not an activity, so it lives as long as the process.
 */
package com.zenmeria.base.module;

import android.content.Context;

import com.zenmeria.base.BaseApplication;
import com.zenmeria.base.rxbus.RxBus;
import com.zenmeria.cloudclinic.entity.LoginUser;

import dagger.Provides;

public class AppModule {

    private final BaseApplication application;
    private final RxBus rxBus;
    /**
     * Not final, but nothing here reassigns it. The value passed to the constructor is the one
     * returned. A null here makes LoginUserFactory.get() throw.
     */
    private LoginUser loginUser;

    public AppModule(BaseApplication application, RxBus rxBus, LoginUser loginUser) {
        this.application = application;
        this.rxBus = rxBus;
        this.loginUser = loginUser;
    }

    @Provides
    Context provideContext(){
        return application.getApplicationContext();
    }

    @Provides
    RxBus provideRxBus(){
        return rxBus;
    }

    @Provides
    LoginUser provideLoginUser(){
        return loginUser;
    }
}
