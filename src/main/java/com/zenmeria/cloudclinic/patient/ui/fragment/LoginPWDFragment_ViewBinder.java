/*
 * Creates a LoginPWDFragmentUnbinder, whose constructor does all the binding; the returned
 * Unbinder is what later releases the views.
 */
package com.zenmeria.cloudclinic.patient.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginPWDFragment_ViewBinder implements ViewBinder<LoginPWDFragment> {
  @Override
  public Unbinder bind(Finder finder, LoginPWDFragment target, Object source) {
    return new LoginPWDFragmentUnbinder<>(target, finder, source);
  }
}
