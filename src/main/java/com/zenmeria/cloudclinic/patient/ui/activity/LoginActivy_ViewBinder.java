/*
 * Butter Knife binder for LoginActivy. bind passes to bindView, which returns a new
 * LoginActivy_ViewBinding built from the target, finder and source, and that object is the
 * Unbinder.
 */
package com.zenmeria.cloudclinic.patient.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginActivy_ViewBinder implements ViewBinder<LoginActivy> {
  @Override
  public Unbinder bind(Finder finder, LoginActivy target, Object source) {
    return bindView(finder, target, source);
  }

  public Unbinder bindView(Finder finder, LoginActivy target, Object source) {
    return new LoginActivy_ViewBinding<LoginActivy>(target, finder, source);
  }
}
