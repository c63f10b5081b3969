/*
 * Component contract for filling a ForgetPWDActivity's injected fields, including its presenter.
 */
package com.zenmeria.cloudclinic.patient.di.component;

import com.zenmeria.cloudclinic.patient.ui.activity.ForgetPWDActivity;

public interface ForgetPwdComponent {
    void inject(ForgetPWDActivity activity);
}
