/*
 * Binds a toolbar, a tab strip and a view pager from the source hierarchy into the order
 * activity's fields, failing if any required id is absent or of another type. unbind clears the
 * three fields after the base unbinder has run.
 */
package com.zenmeria.cloudclinic.order.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseActivityUnbinder;

import org.devio.takephoto.R;

public class OrderActivityBinding<T extends OrderActivity> extends BaseActivityUnbinder<T> {
  public OrderActivityBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
