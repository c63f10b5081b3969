/*
 * Declares the single inject entry point that supplies a MePersonalInfoActivity's dependencies.
 */
package com.zenmeria.cloudclinic.me.injection;

import com.zenmeria.cloudclinic.me.ui.activity.MePersonalInfoActivity;

public interface PersonalInfoActivityInjector {
    void inject(MePersonalInfoActivity activity);
}
