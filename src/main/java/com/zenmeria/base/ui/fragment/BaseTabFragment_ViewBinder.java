/*
 * ButterKnife binder for BaseTabFragment: bind casts the target and delegates to bindViews, which
 * returns a new BaseTabFragment_ViewBinding as the Unbinder.
 */
package com.zenmeria.base.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseTabFragment_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindViews(finder, (BaseTabFragment) target, source);
    }

    public Unbinder bindViews(Finder finder, BaseTabFragment target, Object source) {
        return new BaseTabFragment_ViewBinding<>(target, finder, source);
    }
}
