/*
 * Binds the same three optional views as the base fragment binding (empty layout, swipe refresh
 * and title) onto a BottomDialogFragment, and releases them on unbind so the fragment keeps no
 * stale view references.
 */
package com.zenmeria.base.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenmeria.base.widget.EmptyLayout;
import com.zenmeria.cloudclinic.patient.R;

public class BottomDialogFragment_ViewBinding<T extends BottomDialogFragment> implements Unbinder {
  protected T target;

  public BottomDialogFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each view may be absent from the dialog's layout, and its field is then left null.
    target.mEmptyLayout = finder.findOptionalViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mSwipeRefresh = finder.findOptionalViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.tvTitle = finder.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEmptyLayout = null;
    target.mSwipeRefresh = null;
    target.tvTitle = null;

    // Clearing target marks the binding as used, so a later unbind throws instead of writing to
    // the fragment again.
    this.target = null;
  }
}
