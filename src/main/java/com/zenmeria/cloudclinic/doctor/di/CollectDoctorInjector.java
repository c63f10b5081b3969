/*
 * Single inject entry point for CollectDoctorFragment, implemented by CollectDoctorComponent.
 */
package com.zenmeria.cloudclinic.doctor.di;

import com.zenmeria.cloudclinic.doctor.ui.fragment.CollectDoctorFragment;

/**
 * Injector
 */
public interface CollectDoctorInjector {

    void inject(CollectDoctorFragment fragment);
}
