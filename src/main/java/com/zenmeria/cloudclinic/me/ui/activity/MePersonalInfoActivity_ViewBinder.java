/*
 * Implements ButterKnife's ViewBinder for MePersonalInfoActivity. bind delegates to
 * createUnbinder, which builds a MePersonalInfoActivityBinding over the target, the finder and the
 * source, and returns it as the Unbinder.
 */
package com.zenmeria.cloudclinic.me.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MePersonalInfoActivity_ViewBinder implements ViewBinder<MePersonalInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, MePersonalInfoActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, MePersonalInfoActivity target, Object source) {
    return new MePersonalInfoActivityBinding<>(target, finder, source);
  }
}
