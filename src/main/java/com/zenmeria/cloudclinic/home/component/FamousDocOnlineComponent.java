/*
 * Declares the single injection entry point that fills in a HomeFamousDocOnlineActivity's
 * dependencies.
 */
package com.zenmeria.cloudclinic.home.component;

import com.zenmeria.cloudclinic.home.ui.activity.HomeFamousDocOnlineActivity;

/**
 * @description 在线问诊Component
 */
public interface FamousDocOnlineComponent {
    void inject(HomeFamousDocOnlineActivity activity);
}
