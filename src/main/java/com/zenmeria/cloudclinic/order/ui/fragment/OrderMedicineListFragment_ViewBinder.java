/*
 * Butter Knife view binder for OrderMedicineListFragment: bind passes straight to bindViews, which
 * creates an OrderMedicineListFragment_ViewBinding for the target from the finder and source and
 * returns it as the Unbinder.
 */
package com.zenmeria.cloudclinic.order.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderMedicineListFragment_ViewBinder implements ViewBinder<OrderMedicineListFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderMedicineListFragment target, Object source) {
    return bindViews(finder, target, source);
  }

  public Unbinder bindViews(Finder finder, OrderMedicineListFragment target, Object source) {
    return new OrderMedicineListFragment_ViewBinding<>(target, finder, source);
  }
}
