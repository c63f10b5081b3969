package com.zenmeria.cloudclinic.doctor.ui.fragment;

import android.support.v7.widget.Toolbar;

import butterknife.internal.Finder;

import com.zenmeria.base.ui.fragment.BaseTabFragment_ViewBinding;

import org.devio.takephoto.R;

/**
 * Binds DoctorFragment's toolbar field on top of the base tab-fragment binding and clears it again
 * on unbind.
 */
public class DoctorFragment_Unbinder<T extends DoctorFragment> extends BaseTabFragment_ViewBinding<T> {
  public DoctorFragment_Unbinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    // The required lookup fails if the layout has no view with that id.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // The fragment is kept in a local before super.unbind(), so the toolbar field can still be
    // cleared afterwards.
    T target = this.target;

    super.unbind();

    target.toolbar = null;
  }
}
