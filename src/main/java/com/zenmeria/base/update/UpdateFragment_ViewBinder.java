package com.zenmeria.base.update;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class UpdateFragment_ViewBinder implements ViewBinder<UpdateFragment> {
  @Override
  public Unbinder bind(Finder finder, UpdateFragment target, Object source) {
    return new UpdateFragmentUnbinder<>(target, finder, source);
  }
}
