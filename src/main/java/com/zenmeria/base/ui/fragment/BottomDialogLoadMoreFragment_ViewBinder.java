/*
 * ButterKnife binder for BottomDialogLoadMoreFragment: bind casts the generic target to that type
 * and delegates to bindViews, which returns a new BottomDialogLoadMoreFragment_ViewBinding as the
 * Unbinder.
 */
package com.zenmeria.base.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BottomDialogLoadMoreFragment_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindViews(finder, (BottomDialogLoadMoreFragment) target, source);
    }

    public Unbinder bindViews(Finder finder, BottomDialogLoadMoreFragment target, Object source) {
        return new BottomDialogLoadMoreFragment_ViewBinding<>(target, finder, source);
    }
}
