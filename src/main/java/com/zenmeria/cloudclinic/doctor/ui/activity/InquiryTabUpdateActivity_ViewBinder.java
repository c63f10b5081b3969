/*
 * Butter Knife's entry point for InquiryTabUpdateActivity: bind() returns a new
 * InquiryTabUpdateActivity_Unbinder, which the caller keeps so unbind() can release the bindings.
 */
package com.zenmeria.cloudclinic.doctor.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InquiryTabUpdateActivity_ViewBinder implements ViewBinder<InquiryTabUpdateActivity> {
  @Override
  public Unbinder bind(Finder finder, InquiryTabUpdateActivity target, Object source) {
    return new InquiryTabUpdateActivity_Unbinder<>(target, finder, source);
  }
}
