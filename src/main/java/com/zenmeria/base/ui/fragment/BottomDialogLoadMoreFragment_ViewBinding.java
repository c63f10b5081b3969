/*
 * Adds the optional RecyclerView on top of the bottom-dialog binding, following the same bind and
 * unbind order as the parent.
 */
package com.zenmeria.base.ui.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.zenmeria.cloudclinic.patient.R;

public class BottomDialogLoadMoreFragment_ViewBinding<T extends BottomDialogLoadMoreFragment> extends BottomDialogFragment_ViewBinding<T> {
  public BottomDialogLoadMoreFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.recyclerview = finder.findOptionalViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is read first because the parent's unbind nulls this.target, and a repeated
    // unbind throws there before the recycler view is touched.
    T target = (T) this.target;

    super.unbind();

    target.recyclerview = null;
  }
}
