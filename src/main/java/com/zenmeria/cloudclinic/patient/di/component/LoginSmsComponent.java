/*
 * Component contract for filling a LoginSMSFragment's injected fields, including its presenter.
 */
package com.zenmeria.cloudclinic.patient.di.component;

import com.zenmeria.cloudclinic.patient.ui.fragment.LoginSMSFragment;

public interface LoginSmsComponent {
    void inject(LoginSMSFragment fragment);
}
