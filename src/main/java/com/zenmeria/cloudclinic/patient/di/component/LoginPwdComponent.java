/*
 * Component contract for filling a LoginPWDFragment's injected fields, including its presenter.
 */
package com.zenmeria.cloudclinic.patient.di.component;

import com.zenmeria.cloudclinic.patient.ui.fragment.LoginPWDFragment;

public interface LoginPwdComponent {
    void inject(LoginPWDFragment fragment);
}
