/*
 * Declares the single inject entry point that supplies a MeAddressAddActivity's dependencies.
 */
package com.zenmeria.cloudclinic.me.injection;

import com.zenmeria.cloudclinic.me.ui.activity.MeAddressAddActivity;

public interface AddressAddActivityInjector {
    void inject(MeAddressAddActivity activity);
}
