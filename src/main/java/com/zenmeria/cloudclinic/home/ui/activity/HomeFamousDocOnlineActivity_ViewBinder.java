/*
 * ButterKnife binder for HomeFamousDocOnlineActivity: bind passes the target, finder and source to
 * a new HomeFamousDocOnlineActivityBinding and returns it as the Unbinder.
 */
package com.zenmeria.cloudclinic.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFamousDocOnlineActivity_ViewBinder implements ViewBinder<HomeFamousDocOnlineActivity> {
  @Override
  public Unbinder bind(Finder finder, HomeFamousDocOnlineActivity target, Object source) {
    return new HomeFamousDocOnlineActivityBinding<>(target, finder, source);
  }
}
