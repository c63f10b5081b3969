/*
 * Gives the view binding library its binder for OrderDetailActivity: bind forwards to bindView,
 * which builds an OrderDetailActivityBinding from the target, finder and source and returns it as
 * the Unbinder.
 */
package com.zenmeria.cloudclinic.order.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDetailActivity_ViewBinder implements ViewBinder<OrderDetailActivity> {

  @Override
  public Unbinder bind(Finder finder, OrderDetailActivity target,
      Object source) {
    return bindView(finder, target, source);
  }

  public Unbinder bindView(Finder finder, OrderDetailActivity target,
      Object source) {
    return new OrderDetailActivityBinding<>(target, finder, source);
  }
}
