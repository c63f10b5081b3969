package com.zenmeria.base.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry for the screens that have no binder of their own: BaseActivityUnbinder binds
 * the optional shared views.
 */
public final class BaseActivity_ViewBinder implements ViewBinder<BaseActivity> {
  @Override
  public Unbinder bind(Finder finder, BaseActivity target, Object source) {
    return new BaseActivityUnbinder<>(target, finder, source);
  }
}
