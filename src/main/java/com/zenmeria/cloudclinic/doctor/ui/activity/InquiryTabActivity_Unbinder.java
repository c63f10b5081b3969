/*
 * Binds InquiryTabActivity's fields to views found in source, and later undoes that binding. The
 * constructor looks up each required view by id and casts it to the field's type. It also attaches
 * a debounced click listener to tvClose that calls onViewClicked(). unbind() clears every bound
 * field and detaches that listener, so it relies on the constructor having completed.
 */
package com.zenmeria.cloudclinic.doctor.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseActivityUnbinder;
import com.zenmeria.cloudclinic.patient.R;

public class InquiryTabActivity_Unbinder<T extends InquiryTabActivity> extends BaseActivityUnbinder<T> {
  /**
   * Kept so unbind() can detach the click listener even after the target's tvClose field has been
   * cleared.
   */
  private View closeView;

  public InquiryTabActivity_Unbinder(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // Each required lookup fails with an exception that names the description string when the id
    // is absent from source, so a layout missing any of these ids stops binding at that field.
    target.toolbar = finder.findRequiredViewAsType(source, org.devio.takephoto.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvDocName = finder.findRequiredViewAsType(source, R.id.tvDocName, "field 'tvDocName'", TextView.class);
    target.tvSubmitTime = finder.findRequiredViewAsType(source, R.id.tvSubmitTime, "field 'tvSubmitTime'", TextView.class);
    target.tvReceptionTime = finder.findRequiredViewAsType(source, R.id.tvReceptionTime, "field 'tvReceptionTime'", TextView.class);
    target.tvOpenHealthRecord = finder.findRequiredViewAsType(source, R.id.tvOpenHealthRecord, "field 'tvOpenHealthRecord'", TextView.class);
    target.tvTopic = finder.findRequiredViewAsType(source, R.id.tvTopic, "field 'tvTopic'", TextView.class);
    target.tvIllness = finder.findRequiredViewAsType(source, R.id.tvIllness, "field 'tvIllness'", TextView.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvReason = finder.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    target.tvAllergy = finder.findRequiredViewAsType(source, R.id.tvAllergy, "field 'tvAllergy'", TextView.class);
    // tvClose needs the raw View for its listener, so it is found untyped first and then cast,
    // unlike the other fields.
    view = finder.findRequiredView(source, R.id.tvClose, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = finder.castView(view, R.id.tvClose, "field 'tvClose'", TextView.class);
    closeView = view;
    // Butter Knife's debouncing listener drops further taps until a re-enable step it posts to the
    // view has run, so a rapid double tap calls onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvPatientName = finder.findRequiredViewAsType(source, R.id.tvPatientName, "field 'tvPatientName'", TextView.class);
    target.tvPatientinfo = finder.findRequiredViewAsType(source, R.id.tvPatientinfo, "field 'tvPatientinfo'", TextView.class);
    target.tvHistory = finder.findRequiredViewAsType(source, R.id.tvHistory, "field 'tvHistory'", TextView.class);
    target.tvStatus = finder.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so the clears below still reach the activity even if the base
    // class drops its own reference.
    T target = this.target;
    super.unbind();
    // Nulling each field leaves the activity holding no views after unbinding.
    target.toolbar = null;
    target.tvDocName = null;
    target.tvSubmitTime = null;
    target.tvReceptionTime = null;
    target.tvOpenHealthRecord = null;
    target.tvTopic = null;
    target.tvIllness = null;
    target.recyclerview = null;
    target.tvReason = null;
    target.tvAllergy = null;
    target.tvClose = null;
    target.tvPatientName = null;
    target.tvPatientinfo = null;
    target.tvHistory = null;
    target.tvStatus = null;

    // Removing the listener drops the view's hold on the anonymous listener and, through it, on
    // the target.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
