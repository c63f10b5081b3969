/*
 * Binds an EnvSettingActivity by creating its unbinder, which performs the view lookups and click
 * wiring; bind simply delegates to createBinding.
 */
package com.zenmeria.base.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EnvSettingActivity_ViewBinder implements ViewBinder<EnvSettingActivity> {
  @Override
  public Unbinder bind(Finder finder, EnvSettingActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, EnvSettingActivity target, Object source) {
    return new EnvSettingActivityUnbinder<>(target, finder, source);
  }
}
