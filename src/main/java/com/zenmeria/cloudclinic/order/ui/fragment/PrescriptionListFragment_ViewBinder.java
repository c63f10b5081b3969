/*
 * Butter Knife view binder for PrescriptionListFragment: bind passes straight to bindViews, which
 * creates a PrescriptionListFragment_ViewBinding for the target from the finder and source and
 * returns it as the Unbinder.
 */
package com.zenmeria.cloudclinic.order.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrescriptionListFragment_ViewBinder implements ViewBinder<PrescriptionListFragment> {
  @Override
  public Unbinder bind(Finder finder, PrescriptionListFragment target, Object source) {
    return bindViews(finder, target, source);
  }

  public Unbinder bindViews(Finder finder, PrescriptionListFragment target, Object source) {
    return new PrescriptionListFragment_ViewBinding<>(target, finder, source);
  }
}
