/*
 * Butter Knife binder for MeAddressAddActivity: bind casts the target to the activity, and
 * createBinding returns an unbinder built from the target, finder and source.
 */
package com.zenmeria.cloudclinic.me.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeAddressAddActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, final Object target, Object source) {
    return createBinding(finder, (MeAddressAddActivity) target, source);
  }

  public Unbinder createBinding(final Finder finder, final MeAddressAddActivity target, Object source) {
    return new MeAddressAddActivityUnbinder<>(target, finder, source);
  }
}
