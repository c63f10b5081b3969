/*
 * Looks up the optional empty layout, swipe refresh and title views through a Finder, stores them
 * on a BaseActivity, and clears them on unbind. Subclasses call this constructor first and read
 * target before calling super.unbind, because unbind sets target to null.
 */
package com.zenmeria.base.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenmeria.base.widget.EmptyLayout;
import com.zenmeria.cloudclinic.patient.R;

public class BaseActivityUnbinder<T extends BaseActivity> implements Unbinder {
  protected T target;

  public BaseActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mEmptyLayout = finder.findOptionalViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'",EmptyLayout.class);
    target.mSwipeRefresh = finder.findOptionalViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'",SwipeRefreshLayout.class);
    target.tvTitle = finder.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'",TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEmptyLayout = null;
    target.mSwipeRefresh = null;
    target.tvTitle = null;
    this.target= null;
  }
}
