/*
 * Component contract for filling a RegisterActivity's injected fields, including its presenter.
 */
package com.zenmeria.cloudclinic.patient.di.component;

import com.zenmeria.cloudclinic.patient.ui.activity.RegisterActivity;

public interface RegisterComponent {
    void inject(RegisterActivity activity);
}
