/*
 * Looks up the six views CodeFramgent uses (avatar, title, subtitle, code image and two
 * description texts) in a source view, assigns them to the fragment's fields, and nulls them all
 * on unbind.
 */
package com.zenmeria.base.ui.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenmeria.base.widget.RatioImageView;
import com.zenmeria.cloudclinic.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CodeFramgent_ViewBinding<T extends CodeFramgent> implements Unbinder {
  protected T target;

  public CodeFramgent_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required, so a layout missing any of these ids fails while binding, before
    // onResume ever writes to the views.
    target.ivImage = finder.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", CircleImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = finder.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.ivCode = finder.findRequiredViewAsType(source, R.id.ivCode, "field 'ivCode'", RatioImageView.class);
    target.tvDesc = finder.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvDesc1 = finder.findRequiredViewAsType(source, R.id.tvDesc1, "field 'tvDesc1'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first sets target to null. The fragment calls unbind once
    // from onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.ivCode = null;
    target.tvDesc = null;
    target.tvDesc1 = null;

    // Dropping the fragment reference lets this binding outlive the fragment without keeping it
    // alive.
    this.target = null;
  }
}
