/*
 * InquiryTabUpdateComponent implements this to fill an InquiryTabUpdateActivity's injected fields.
 */
package com.zenmeria.cloudclinic.doctor.di;

import com.zenmeria.cloudclinic.doctor.ui.activity.InquiryTabUpdateActivity;

/**
 * Injector
 */
public interface InquiryTabUpdateInjector {

    void inject(InquiryTabUpdateActivity activity);
}
