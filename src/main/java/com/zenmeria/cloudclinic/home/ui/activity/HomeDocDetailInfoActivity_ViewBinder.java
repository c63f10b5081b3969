/*
 * ButterKnife binder for HomeDocDetailInfoActivity: bind passes the target, finder and source to a
 * new HomeDocDetailInfoActivityBinding and returns it as the Unbinder.
 */
package com.zenmeria.cloudclinic.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeDocDetailInfoActivity_ViewBinder implements ViewBinder<HomeDocDetailInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, HomeDocDetailInfoActivity target, Object source) {
    return new HomeDocDetailInfoActivityBinding<>(target, finder, source);
  }
}
