/*
 * ButterKnife view binder for the medicine order detail screen; bind returns a
 * PurchaseMedicineOrderDetailActivityBinding built from target, finder and source, which acts as
 * the Unbinder.
 */
package com.zenmeria.cloudclinic.order.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PurchaseMedicineOrderDetailActivity_ViewBinder implements ViewBinder<PurchaseMedicineOrderDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, PurchaseMedicineOrderDetailActivity target, Object source) {
    return new PurchaseMedicineOrderDetailActivityBinding<>(target, finder, source);
  }
}
