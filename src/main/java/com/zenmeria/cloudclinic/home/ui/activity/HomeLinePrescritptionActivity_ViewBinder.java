/*
 * Butter Knife ViewBinder for HomeLinePrescritptionActivity that hands target, finder and source
 * to a new HomeLinePrescritptionActivityBinding and returns it as the Unbinder.
 */
package com.zenmeria.cloudclinic.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeLinePrescritptionActivity_ViewBinder<T extends HomeLinePrescritptionActivity> implements
        ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new HomeLinePrescritptionActivityBinding<>(target, finder, source);
    }
}
