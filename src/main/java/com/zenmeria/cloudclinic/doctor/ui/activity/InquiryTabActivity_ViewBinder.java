/*
 * Butter Knife's entry point for InquiryTabActivity: bind() does every lookup by constructing an
 * InquiryTabActivity_Unbinder, which the caller keeps for unbind().
 */
package com.zenmeria.cloudclinic.doctor.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InquiryTabActivity_ViewBinder implements ViewBinder<InquiryTabActivity> {
  @Override
  public Unbinder bind(Finder finder, InquiryTabActivity target, Object source) {
    return new InquiryTabActivity_Unbinder<>(target, finder, source);
  }
}
