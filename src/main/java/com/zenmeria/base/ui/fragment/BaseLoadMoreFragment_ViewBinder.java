package com.zenmeria.base.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry for the list fragments that have no binder of their own.
 */
public final class BaseLoadMoreFragment_ViewBinder implements ViewBinder<BaseLoadMoreFragment> {
  @Override
  public Unbinder bind(Finder finder, BaseLoadMoreFragment target, Object source) {
    return new BaseLoadMoreFragment_ViewBinding<>(target, finder, source);
  }
}
