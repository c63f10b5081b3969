/*
 * Butter Knife view binder for the prescription form: bind builds a
 * LinePrescritptionTableActivityBinding from finder, target and source and returns it as the
 * Unbinder.
 */
package com.zenmeria.cloudclinic.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LinePrescritptionTableActivity_ViewBinder implements ViewBinder<LinePrescritptionTableActivity> {
  @Override
  public Unbinder bind(Finder finder, LinePrescritptionTableActivity target, Object source) {
    return new LinePrescritptionTableActivityBinding<>(target, finder, source);
  }
}
