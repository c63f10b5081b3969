/*
 * Entry point that ButterKnife calls to bind a RegisterActivity. bind delegates to createUnbinder,
 * which builds a RegisterActivity_ViewBinding; that object does the view lookups and the listener
 * wiring and is returned as the Unbinder.
 */
package com.zenmeria.cloudclinic.patient.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterActivity_ViewBinder implements ViewBinder<RegisterActivity> {
  @Override 
  public Unbinder bind(Finder finder, RegisterActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, RegisterActivity target, Object source) {
    return new RegisterActivity_ViewBinding<>(target, finder, source);
  }
}
