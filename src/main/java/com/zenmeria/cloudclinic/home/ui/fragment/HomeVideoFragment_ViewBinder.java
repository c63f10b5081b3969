/*
 * Butter Knife ViewBinder for HomeVideoFragment: bind passes straight to bindFragment, which
 * builds a HomeVideoFragmentBinding and returns it as the Unbinder that later releases the views.
 */
package com.zenmeria.cloudclinic.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeVideoFragment_ViewBinder implements ViewBinder<HomeVideoFragment> {
    @Override
    public Unbinder bind(Finder finder, HomeVideoFragment target, Object source) {
        return bindFragment(finder, target, source);
    }

    /**
     * The returned binding does all the view lookups in its constructor, so a missing view fails
     * here.
     */
    public Unbinder bindFragment(Finder finder, HomeVideoFragment target, Object obj) {
        return new HomeVideoFragmentBinding<>(target, finder, obj);
    }
}
