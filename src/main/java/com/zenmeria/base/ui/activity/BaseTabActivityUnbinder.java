/*
 * Adds the required toolbar, tab layout and view pager of a tab activity on top of the base view
 * binding. The toolbar id comes from one R class and the tab and pager ids from another. On unbind
 * the base fields are cleared first, then these three.
 */
package com.zenmeria.base.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.internal.Finder;

import org.devio.takephoto.R;

public class BaseTabActivityUnbinder<T extends BaseTabActivity> extends BaseActivityUnbinder<T> {
    public BaseTabActivityUnbinder(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        target.tabLayout = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tabLayout, "field 'tabLayout'", TabLayout.class);

        target.viewPager = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // Read before super.unbind nulls this.target, so the subclass fields can still be cleared.
        T target = this.target;
        super.unbind();
        target.toolbar = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
