/*
 * ButterKnife view binder for the refund screen; bind returns a RefundActivityBinder built from
 * target, finder and source.
 */
package com.zenmeria.cloudclinic.order.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RefundActivity_ViewBinder implements ViewBinder<RefundActivity> {
  @Override
  public Unbinder bind(Finder finder, RefundActivity target, Object source) {
    return new RefundActivityBinder<>(target, finder, source);
  }
}
