/*
 * Binds MainActivity's viewPager and tabLayout fields from the layout after the base binding,
 * failing if either id is missing, and clears both in unbind.
 */
package com.zenmeria.cloudclinic.patient;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseActivityUnbinder;

public class MainActivityUnbinder<T extends MainActivity> extends BaseActivityUnbinder<T> {
  public MainActivityUnbinder(T target, Finder finder, Object source) {
    super(target, finder, source);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override public void unbind() {
    // Read first so the fields can be cleared after super.unbind() whatever that call does to
    // this.target.
    T target = this.target;

    super.unbind();

    target.viewPager = null;
    target.tabLayout = null;
  }
}
