/*
 * Dagger module for the personal info screen that keeps a direct reference to
 * MePersonalInfoActivity and builds a UserInfoPresenter from it and the LoginUser the graph
 * supplies.
 */
package com.zenmeria.cloudclinic.me.di.module;

import com.zenmeria.cloudclinic.entity.LoginUser;
import com.zenmeria.cloudclinic.me.contract.UserInfoContract;
import com.zenmeria.cloudclinic.me.contract.impl.UserInfoPresenter;
import com.zenmeria.cloudclinic.me.ui.activity.MePersonalInfoActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class MePersonalInfoModule {
    MePersonalInfoActivity activity;

    public MePersonalInfoModule(MePersonalInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * A new presenter comes back on every call.
     */
    @Provides
    public UserInfoContract.Presenter provideModel(LoginUser user) {
        return new UserInfoPresenter(activity, user);
    }
}
