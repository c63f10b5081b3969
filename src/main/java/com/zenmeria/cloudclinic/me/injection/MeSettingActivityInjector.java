/*
 * Declares the single inject entry point that supplies a MeSettingActivity's dependencies.
 */
package com.zenmeria.cloudclinic.me.injection;

import com.zenmeria.cloudclinic.me.ui.activity.MeSettingActivity;

public interface MeSettingActivityInjector {
    void inject(MeSettingActivity activity);
}
