/*
 * Butter Knife binder for MeChangePwdActivity: bind casts the target to the activity, and
 * createBinding returns an unbinder built from the target, finder and source.
 */
package com.zenmeria.cloudclinic.me.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeChangePwdActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, final Object target, Object source) {
    return createBinding(finder, (MeChangePwdActivity) target, source);
  }

  public Unbinder createBinding(final Finder finder, final MeChangePwdActivity target, Object source) {
    return new MeChangePwdActivityUnbinder<>(target, finder, source);
  }
}
