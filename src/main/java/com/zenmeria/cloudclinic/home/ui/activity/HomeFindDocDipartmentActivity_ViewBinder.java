/*
 * Butter Knife ViewBinder for HomeFindDocDipartmentActivity that hands target, finder and source
 * to a new HomeFindDocDipartmentActivityBinding and returns it as the Unbinder.
 */
package com.zenmeria.cloudclinic.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFindDocDipartmentActivity_ViewBinder<T extends HomeFindDocDipartmentActivity> implements
        ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new HomeFindDocDipartmentActivityBinding<>(target, finder, source);
    }
}
