/*
 * Extends the base fragment binding with the tab layout and view pager of a tabbed fragment,
 * binding them after the base fields and clearing them after the base fields on unbind.
 */
package com.zenmeria.base.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.internal.Finder;

import com.zenmeria.cloudclinic.patient.R;

public class BaseTabFragment_ViewBinding<T extends BaseTabFragment> extends BaseFragment_ViewBinding<T> {
  public BaseTabFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Unlike the base fields, these lookups are required, so a layout missing either id fails
    // during binding instead of leaving the field null.
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() clears this.target, so both fields can still be nulled
    // afterwards.
    T target = (T) this.target;

    super.unbind();

    target.tabLayout = null;
    target.viewPager = null;
  }
}
