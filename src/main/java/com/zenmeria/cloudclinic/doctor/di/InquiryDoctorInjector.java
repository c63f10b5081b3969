/*
 * Single inject entry point for InquiryDoctorFragment, implemented by InquiryDoctorComponent.
 */
package com.zenmeria.cloudclinic.doctor.di;

import com.zenmeria.cloudclinic.doctor.ui.fragment.InquiryDoctorFragment;

/**
 * Injector
 */
public interface InquiryDoctorInjector {

    void inject(InquiryDoctorFragment fragment);
}
