/*
 * Butter Knife binder for ForgetPWDActivity. bind passes straight to bindView, which returns a new
 * ForgetPWDActivity_ViewBinding built from the target, finder and source, and that object serves
 * as the Unbinder.
 */
package com.zenmeria.cloudclinic.patient.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetPWDActivity_ViewBinder implements ViewBinder<ForgetPWDActivity> {
  @Override
  public Unbinder bind(Finder finder, ForgetPWDActivity target, Object source) {
    return bindView(finder, target, source);
  }

  public Unbinder bindView(Finder finder, ForgetPWDActivity target, Object source) {
    return new ForgetPWDActivity_ViewBinding<ForgetPWDActivity>(target, finder, source);
  }
}
