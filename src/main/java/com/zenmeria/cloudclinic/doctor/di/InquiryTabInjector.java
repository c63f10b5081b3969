/*
 * InquiryTabComponent implements this to fill an InquiryTabActivity's injected fields.
 */
package com.zenmeria.cloudclinic.doctor.di;

import com.zenmeria.cloudclinic.doctor.ui.activity.InquiryTabActivity;

/**
 * Injector
 */
public interface InquiryTabInjector {

    void inject(InquiryTabActivity activity);
}
