/*
 * Adds the required recycler view and toolbar of a load-more activity on top of the base view
 * binding. On unbind it clears them after the base fields.
 */
package com.zenmeria.base.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.internal.Finder;

import com.zenmeria.cloudclinic.patient.R;

public class BaseLoadMoreActivityUnbinder<T extends BaseLoadMoreActivity> extends BaseActivityUnbinder<T> {

    public BaseLoadMoreActivityUnbinder(T target, Finder finder, Object source) {
        super(target, finder, source);

        target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.toolbar = finder.findRequiredViewAsType(source, org.devio.takephoto.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        // target is captured before super.unbind, which nulls this.target and throws if the
        // bindings were already cleared.
        T target = this.target;

        super.unbind();

        target.recyclerview = null;
        target.toolbar = null;
    }
}
