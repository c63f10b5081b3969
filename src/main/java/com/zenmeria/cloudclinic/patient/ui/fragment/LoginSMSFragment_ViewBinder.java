/*
 * Creates a LoginSMSFragmentUnbinder, whose constructor does all the binding; the returned
 * Unbinder is what later releases the views.
 */
package com.zenmeria.cloudclinic.patient.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginSMSFragment_ViewBinder implements ViewBinder<LoginSMSFragment> {
  @Override
  public Unbinder bind(Finder finder, LoginSMSFragment target, Object source) {
    return new LoginSMSFragmentUnbinder<>(target, finder, source);
  }
}
