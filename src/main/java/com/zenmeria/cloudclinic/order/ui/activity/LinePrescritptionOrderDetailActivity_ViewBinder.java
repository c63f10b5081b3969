/*
 * Butter Knife binder for LinePrescritptionOrderDetailActivity: bind wraps the target, finder and
 * source in a LinePrescritptionOrderDetailActivityBinding and returns it as the Unbinder.
 */
package com.zenmeria.cloudclinic.order.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LinePrescritptionOrderDetailActivity_ViewBinder implements ViewBinder<LinePrescritptionOrderDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, LinePrescritptionOrderDetailActivity target, Object source) {
    return new LinePrescritptionOrderDetailActivityBinding<>(target, finder, source);
  }
}
