/*
 * Butter Knife binder for MeMessageDetailActivity: bind casts the target to the activity, and
 * createBinding returns a binding object built from the target, finder and source.
 */
package com.zenmeria.cloudclinic.me.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeMessageDetailActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, final Object target, Object source) {
    return createBinding(finder, (MeMessageDetailActivity) target, source);
  }

  public Unbinder createBinding(final Finder finder, final MeMessageDetailActivity target, Object source) {
    return new MeMessageDetailActivityBinding<>(target, finder, source);
  }
}
