package com.zenmeria.base.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry for BaseLoadMoreActivity and the list screens that have no binder of their
 * own: BaseLoadMoreActivityUnbinder binds the toolbar and the list.
 */
public final class BaseLoadMoreActivity_ViewBinder implements ViewBinder<BaseLoadMoreActivity> {
  @Override
  public Unbinder bind(Finder finder, BaseLoadMoreActivity target, Object source) {
    return new BaseLoadMoreActivityUnbinder<>(target, finder, source);
  }
}
