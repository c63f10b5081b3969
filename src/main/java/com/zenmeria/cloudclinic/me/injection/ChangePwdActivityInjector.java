/*
 * Declares the single inject entry point that supplies a MeChangePwdActivity's dependencies.
 */
package com.zenmeria.cloudclinic.me.injection;

import com.zenmeria.cloudclinic.me.ui.activity.MeChangePwdActivity;

public interface ChangePwdActivityInjector {
    void inject(MeChangePwdActivity activity);
}
