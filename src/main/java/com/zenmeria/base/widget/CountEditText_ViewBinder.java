/*
 * Plugs CountEditText into ButterKnife's ViewBinder contract: bind forwards to createBinding,
 * which wraps target, finder and source in a new CountEditViewBinding returned as the Unbinder.
 */
package com.zenmeria.base.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CountEditText_ViewBinder implements ViewBinder<CountEditText> {
  @Override
  public Unbinder bind(Finder finder, CountEditText target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, CountEditText target, Object source) {
    return new CountEditViewBinding<>(target, finder, source);
  }
}
