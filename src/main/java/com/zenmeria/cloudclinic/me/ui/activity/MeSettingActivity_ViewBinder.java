/*
 * Implements ButterKnife's ViewBinder for MeSettingActivity. bind delegates to createUnbinder,
 * which builds a MeSettingActivityBinding over the target, the finder and the source, and returns
 * it as the Unbinder.
 */
package com.zenmeria.cloudclinic.me.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeSettingActivity_ViewBinder implements ViewBinder<MeSettingActivity> {
  @Override
  public Unbinder bind(Finder finder, MeSettingActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, MeSettingActivity target, Object source) {
    return new MeSettingActivityBinding<>(target, finder, source);
  }
}
