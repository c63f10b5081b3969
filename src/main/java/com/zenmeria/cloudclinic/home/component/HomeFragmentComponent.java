/*
 * Declares the single injection entry point that fills in a HomeFragment's dependencies.
 */
package com.zenmeria.cloudclinic.home.component;

import com.zenmeria.cloudclinic.home.ui.fragment.HomeFragment;

/**
 * @description 首页Fragment Component
 */
public interface HomeFragmentComponent {
    void inject(HomeFragment fragment);
}
