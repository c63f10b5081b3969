/*
 * Declares the single injection entry point that fills in a HomeCashierDeskActivity's
 * dependencies.
 */
package com.zenmeria.cloudclinic.home.component;

import com.zenmeria.cloudclinic.home.ui.activity.HomeCashierDeskActivity;

/**
 * @description 收银台Component
 */
public interface CashierDeskComponent {
    void inject(HomeCashierDeskActivity activity);
}
