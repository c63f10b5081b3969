/*
 * Declares the single inject entry point that supplies a MeMessageDetailActivity's dependencies.
 */
package com.zenmeria.cloudclinic.me.injection;

import com.zenmeria.cloudclinic.me.ui.activity.MeMessageDetailActivity;

public interface MessageDetailActivityInjector {
    void inject(MeMessageDetailActivity activity);
}
