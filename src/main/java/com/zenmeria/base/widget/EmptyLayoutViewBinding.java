/*
 * Fills EmptyLayout's spinner and message fields from views found in the source. It keeps the
 * target so that a single unbind can clear the fields and drop the reference.
 */
package com.zenmeria.base.widget;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenmeria.cloudclinic.patient.R;

/**
 * Binds EmptyLayout's spinner and message and clears them on unbind.
 */
public class EmptyLayoutViewBinding<T extends EmptyLayout> implements Unbinder {
  protected T target;

  public EmptyLayoutViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The lookup throws if either id is missing or the view has another type.
    target.emptyLoading = finder.findRequiredViewAsType(source, R.id.empty_loading, "field 'emptyLoading'", ProgressBar.class);
    target.tvEmptyMessage = finder.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'tvEmptyMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat call throws, because target is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emptyLoading = null;
    target.tvEmptyMessage = null;

    this.target = null;
  }
}
