/*
 * Declares the one method that supplies a HomeInterrogationTableActivity with its injected
 * dependencies.
 */
package com.zenmeria.cloudclinic.home.component;

import com.zenmeria.cloudclinic.home.ui.activity.HomeInterrogationTableActivity;

/**
 * @description 问诊表Component
 */
public interface InterrogationTableComponent {

    void inject(HomeInterrogationTableActivity activity);
}
