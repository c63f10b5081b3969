/*
 * Butter Knife view binding for the doctor-service bottom dialog. The constructor lets the
 * superclass bind its own views first, then looks up the required tab layout and view pager in
 * source and stores them on the target. unbind clears both after the superclass has unbound.
 */
package com.zenmeria.cloudclinic.home.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.internal.Finder;

import com.zenmeria.base.ui.fragment.BottomDialogFragment_ViewBinding;
import com.zenmeria.cloudclinic.patient.R;

public class HomeDocServiceFragmentBinding<T extends HomeDocServiceFragment> extends BottomDialogFragment_ViewBinding<T> {
  public HomeDocServiceFragmentBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager1, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind() so the fields below can still be cleared, whatever
    // the superclass does with its own reference.
    T target = this.target;

    super.unbind();

    target.tabLayout = null;
    target.viewPager = null;
  }
}
