/*
 * Declares the single injection entry point that fills in a HomeDocDetailInfoActivity's
 * dependencies.
 */
package com.zenmeria.cloudclinic.home.component;

import com.zenmeria.cloudclinic.home.ui.activity.HomeDocDetailInfoActivity;

/**
 * @description 医师信息Component
 */
public interface DocDetailInfoComponent {
    void inject(HomeDocDetailInfoActivity activity);
}
