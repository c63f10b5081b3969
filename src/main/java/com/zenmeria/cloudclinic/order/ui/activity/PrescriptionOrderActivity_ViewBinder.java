/*
 * Gives ButterKnife its binder for PrescriptionOrderActivity. bind creates a
 * PrescriptionOrderActivityBinding from the target, finder and source and returns it as the
 * Unbinder.
 */
package com.zenmeria.cloudclinic.order.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrescriptionOrderActivity_ViewBinder implements ViewBinder<PrescriptionOrderActivity> {
    @Override
    public Unbinder bind(Finder finder, final PrescriptionOrderActivity target, Object source) {
        return new PrescriptionOrderActivityBinding<>(target, finder, source);
    }
}
