/*
 * Declares the single inject entry point that supplies a MeFragment's dependencies.
 */
package com.zenmeria.cloudclinic.me.injection;

import com.zenmeria.cloudclinic.me.ui.fragment.MeFragment;

public interface MeFragmentInjector {
    void inject(MeFragment fragment);
}
