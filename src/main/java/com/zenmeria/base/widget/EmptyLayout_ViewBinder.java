/*
 * Plugs EmptyLayout into ButterKnife's ViewBinder contract: bind forwards to createBinding, which
 * wraps target, finder and source in a new EmptyLayoutViewBinding returned as the Unbinder.
 */
package com.zenmeria.base.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EmptyLayout_ViewBinder implements ViewBinder<EmptyLayout> {
  @Override
  public Unbinder bind(Finder finder, EmptyLayout target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, EmptyLayout target, Object source) {
    return new EmptyLayoutViewBinding<>(target, finder, source);
  }
}
