/*
 * Binds six views of the login screen into a LoginActivy: tab layout, pager, toolbar, container,
 * logo text and logo frame. It clears them again on unbind. No click listeners are wired here, so
 * unbind only resets the target's fields after the base unbinder runs.
 */
package com.zenmeria.cloudclinic.patient.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseActivityUnbinder;
import com.zenmeria.cloudclinic.patient.R;

public class LoginActivy_ViewBinding<T extends LoginActivy> extends BaseActivityUnbinder<T> {
  public LoginActivy_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup fails at once if the id is missing or the view is of another type, so the layout
    // must contain all six.
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);

    target.tv_logo = finder.findRequiredViewAsType(source, R.id.tv_logo, "field 'tv_logo'", TextView.class);

    target.frlLogo = finder.findRequiredViewAsType(source, R.id.frl_logo, "field 'frlLogo'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // super.unbind() runs first; this class then nulls only the fields it assigned in the
    // constructor.
    LoginActivy target = (LoginActivy) this.target;

    super.unbind();

    target.tabLayout = null;
    target.viewPager = null;
    target.toolbar = null;
    target.container = null;
    target.tv_logo = null;
    target.frlLogo = null;
  }
}
