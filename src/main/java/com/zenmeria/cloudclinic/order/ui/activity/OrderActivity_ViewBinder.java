/*
 * Gives the view binding library its binder for OrderActivity: bind forwards to bindView, which
 * builds an OrderActivityBinding from the target, finder and source and returns it as the
 * Unbinder.
 */
package com.zenmeria.cloudclinic.order.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderActivity_ViewBinder implements ViewBinder<OrderActivity> {

  @Override
  public Unbinder bind(Finder finder, OrderActivity target,
      Object source) {
    return bindView(finder, target, source);
  }

  public Unbinder bindView(Finder finder, OrderActivity target,
      Object source) {
    return new OrderActivityBinding<>(target, finder, source);
  }
}
