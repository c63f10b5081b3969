/*
 * Declares the single injection entry point that fills in a HomeConsultListActivity's
 * dependencies.
 */
package com.zenmeria.cloudclinic.home.component;

import com.zenmeria.cloudclinic.home.ui.activity.HomeConsultListActivity;

/**
 * @description 问诊列表Component
 */
public interface ConsultListComponent {
    void inject(HomeConsultListActivity activity);
}
