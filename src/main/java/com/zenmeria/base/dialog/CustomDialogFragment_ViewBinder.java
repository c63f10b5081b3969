package com.zenmeria.base.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry for CustomDialogFragment: CustomDialogFragment_ViewBinding binds its texts and
 * buttons.
 */
public final class CustomDialogFragment_ViewBinder implements ViewBinder<CustomDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, CustomDialogFragment target, Object source) {
    return new CustomDialogFragment_ViewBinding<>(target, finder, source);
  }
}
