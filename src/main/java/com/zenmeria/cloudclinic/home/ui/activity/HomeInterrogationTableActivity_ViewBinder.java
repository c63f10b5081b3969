/*
 * Butter Knife ViewBinder for HomeInterrogationTableActivity that hands target, finder and source
 * to a new HomeInterrogationTableActivityBinding and returns it as the Unbinder.
 */
package com.zenmeria.cloudclinic.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeInterrogationTableActivity_ViewBinder<T extends HomeInterrogationTableActivity> implements
        ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new HomeInterrogationTableActivityBinding<>(target, finder, source);
    }
}
