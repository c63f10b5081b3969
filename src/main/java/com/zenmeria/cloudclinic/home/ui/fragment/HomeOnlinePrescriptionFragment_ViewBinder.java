/*
 * Butter Knife view binder that passes target, finder and source to a new
 * HomeOnlinePrescriptionFragmentBinding and returns it as the Unbinder.
 */
package com.zenmeria.cloudclinic.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeOnlinePrescriptionFragment_ViewBinder implements ViewBinder<HomeOnlinePrescriptionFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeOnlinePrescriptionFragment target, Object source) {
    return new HomeOnlinePrescriptionFragmentBinding<>(target, finder, source);
  }
}
