/*
 * Declares the three shared objects the application's dependency graph exposes: a Context, the
 * event bus and the logged-in user.
 */
package com.zenmeria.base.component;

import android.content.Context;

import com.zenmeria.base.rxbus.RxBus;
import com.zenmeria.cloudclinic.entity.LoginUser;

public interface AppComponent {
    Context getContext();

    RxBus getRxBus();

    LoginUser getLoginUser();
}
