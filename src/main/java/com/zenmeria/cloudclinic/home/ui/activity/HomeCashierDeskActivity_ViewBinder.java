/*
 * Supplies the ButterKnife binder for HomeCashierDeskActivity, creating a
 * HomeCashierDeskActivityBinding from the target, finder and source it receives.
 */
package com.zenmeria.cloudclinic.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeCashierDeskActivity_ViewBinder implements ViewBinder<HomeCashierDeskActivity> {
  @Override
  public Unbinder bind(Finder finder, HomeCashierDeskActivity target, Object source) {
    return new HomeCashierDeskActivityBinding<>(target, finder, source);
  }
}
