/*
 * Builds the binder by finding four required views in the source and assigning them to the
 * target's fields. It holds the target until unbind nulls those fields and the target reference
 * itself.
 */
package com.zenmeria.base.widget;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenmeria.cloudclinic.patient.R;

/**
 * Binds CountEditText's field and counter and clears them on unbind.
 */
public class CountEditViewBinding<T extends CountEditText> implements Unbinder {
  protected T target;

  public CountEditViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout that lacks
    // one of these views fails at bind time.
    target.et = finder.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.tvLeft = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.ll_count = finder.findRequiredViewAsType(source, R.id.ll_count, "field 'll_count'", LinearLayout.class);
    target.tvSum = finder.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be garbage-collected even if the target object lives on.
    target.et = null;
    target.tvLeft = null;
    target.ll_count = null;
    target.tvSum = null;

    this.target = null;
  }
}
