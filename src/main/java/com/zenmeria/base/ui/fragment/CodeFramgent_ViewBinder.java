/*
 * Binder entry point for CodeFramgent. bind creates a CodeFramgent_ViewBinding, which looks up the
 * views at once and is returned as the Unbinder that later clears them.
 */
package com.zenmeria.base.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CodeFramgent_ViewBinder implements ViewBinder<CodeFramgent> {
  @Override
  public Unbinder bind(Finder finder, CodeFramgent target, Object source) {
    return new CodeFramgent_ViewBinding<>(target, finder, source);
  }
}
