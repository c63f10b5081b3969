/*
 * ButterKnife binder for BottomDialogFragment: bind casts the target and delegates to bindViews,
 * which returns a new BottomDialogFragment_ViewBinding as the Unbinder.
 */
package com.zenmeria.base.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BottomDialogFragment_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindViews(finder, (BottomDialogFragment) target, source);
    }

    public Unbinder bindViews(Finder finder, BottomDialogFragment target, Object source) {
        return new BottomDialogFragment_ViewBinding<>(target, finder, source);
    }
}
