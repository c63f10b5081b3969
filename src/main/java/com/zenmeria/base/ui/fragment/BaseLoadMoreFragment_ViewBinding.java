/*
 * Adds the optional RecyclerView to the base fragment binding, and clears it after the base fields
 * on unbind.
 */
package com.zenmeria.base.ui.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.zenmeria.cloudclinic.patient.R;

public class BaseLoadMoreFragment_ViewBinding<T extends BaseLoadMoreFragment> extends BaseFragment_ViewBinding<T> {
  public BaseLoadMoreFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.recyclerview = finder.findOptionalViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind() because the parent sets this.target to null, and it
    // throws if the binding was already cleared.
    T target = (T) this.target;

    super.unbind();

    target.recyclerview = null;
  }
}
