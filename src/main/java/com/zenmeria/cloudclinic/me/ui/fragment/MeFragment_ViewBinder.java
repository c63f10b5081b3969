/*
 * Binds a MeFragment for ButterKnife: bind delegates to createBinding, which builds a
 * MeFragmentViewBinding and returns it as the Unbinder whose unbind releases the views and
 * listeners.
 */
package com.zenmeria.cloudclinic.me.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeFragment_ViewBinder implements ViewBinder<MeFragment> {
    @Override
    public Unbinder bind(Finder finder, MeFragment target, Object source) {
        return this.createBinding(finder, target, source);
    }

    public Unbinder createBinding(Finder finder, MeFragment target, Object source) {
        return new MeFragmentViewBinding<>(target, finder, source);
    }
}
