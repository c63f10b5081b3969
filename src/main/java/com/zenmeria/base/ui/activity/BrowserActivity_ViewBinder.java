/*
 * Binds a BrowserActivity by creating its unbinder, whose constructor performs the view lookups;
 * bind and createBinding return the same result.
 */
package com.zenmeria.base.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrowserActivity_ViewBinder implements ViewBinder<BrowserActivity> {
  @Override
  public Unbinder bind(Finder finder, BrowserActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, BrowserActivity target, Object source) {
    return new BrowserActivityUnbinder<>(target, finder, source);
  }
}
