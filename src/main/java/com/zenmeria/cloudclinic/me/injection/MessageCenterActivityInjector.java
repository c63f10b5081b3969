/*
 * Declares the single inject entry point that supplies a MeMessageCenterActivity's dependencies.
 */
package com.zenmeria.cloudclinic.me.injection;

import com.zenmeria.cloudclinic.me.ui.activity.MeMessageCenterActivity;

public interface MessageCenterActivityInjector {
    void inject(MeMessageCenterActivity activity);
}
