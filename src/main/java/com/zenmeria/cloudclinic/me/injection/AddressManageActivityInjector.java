/*
 * Declares the single inject entry point that supplies a MeAddressManageActivity's dependencies.
 */
package com.zenmeria.cloudclinic.me.injection;

import com.zenmeria.cloudclinic.me.ui.activity.MeAddressManageActivity;

public interface AddressManageActivityInjector {
    void inject(MeAddressManageActivity activity);
}
