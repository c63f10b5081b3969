/*
 * Binds the consultation sheet views of InquiryTabUpdateActivity onto its fields in the
 * constructor and clears them again in unbind. The constructor looks each id up in source through
 * the finder and assigns the typed view to the target. For tvClose it also attaches a click
 * listener that calls the target's onViewClicked() with no argument. The only state of its own is
 * closeView, which links the two phases: the constructor stores the clicked view there, and unbind
 * detaches the listener from it. unbind must run once, after the constructor, and it leaves every
 * bound field null, so the activity must not touch these views after unbinding.
 */
package com.zenmeria.cloudclinic.doctor.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseActivityUnbinder;
import com.zenmeria.cloudclinic.patient.R;

/**
 * Binds InquiryTabUpdateActivity's views and routes submit clicks to onViewClicked.
 */
public class InquiryTabUpdateActivity_Unbinder<T extends InquiryTabUpdateActivity> extends BaseActivityUnbinder<T> {
  /**
   * Kept so unbind can remove the listener: the target's tvClose field is nulled before the
   * listener is detached, so that field cannot be used for it.
   */
  private View closeView;

  public InquiryTabUpdateActivity_Unbinder(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Every lookup is required: an id missing from the layout, or a view of another type, makes
    // the constructor fail rather than leave a field null.
    target.toolbar = finder.findRequiredViewAsType(source, org.devio.takephoto.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvDocName = finder.findRequiredViewAsType(source, R.id.tvDocName, "field 'tvDocName'", TextView.class);
    target.tvSubmitTime = finder.findRequiredViewAsType(source, R.id.tvSubmitTime, "field 'tvSubmitTime'", TextView.class);
    target.tvReceptionTime = finder.findRequiredViewAsType(source, R.id.tvReceptionTime, "field 'tvReceptionTime'", TextView.class);
    target.tvDocNote = finder.findRequiredViewAsType(source, R.id.tvDocNote, "field 'tvDocNote'", TextView.class);
    target.tvTopic = finder.findRequiredViewAsType(source, R.id.tvTopic, "field 'tvTopic'", TextView.class);
    target.tvTopicNum = finder.findRequiredViewAsType(source, R.id.tv_topic_num, "field 'tvTopicNum'", TextView.class);
    target.tvIllness = finder.findRequiredViewAsType(source, R.id.tvIllness, "field 'tvIllness'", TextView.class);
    target.tvIllnessNum = finder.findRequiredViewAsType(source, R.id.tv_illness_num, "field 'tvIllnessNum'", TextView.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvReason = finder.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    target.tvReasonNum = finder.findRequiredViewAsType(source, R.id.tv_reason_num, "field 'tvReasonNum'", TextView.class);
    target.tvHistory = finder.findRequiredViewAsType(source, R.id.tvHistory, "field 'tvHistory'", TextView.class);
    target.tvHistoryNum = finder.findRequiredViewAsType(source, R.id.tv_history_num, "field 'tvHistoryNum'", TextView.class);
    target.tvAllergy = finder.findRequiredViewAsType(source, R.id.tvAllergy, "field 'tvAllergy'", TextView.class);
    target.tvAllergyNum = finder.findRequiredViewAsType(source, R.id.tv_allergy_num, "field 'tvAllergyNum'", TextView.class);
    target.tvPatientName = finder.findRequiredViewAsType(source, R.id.tvPatientName, "field 'tvPatientName'", TextView.class);
    target.tvPatientinfo = finder.findRequiredViewAsType(source, R.id.tvPatientinfo, "field 'tvPatientinfo'", TextView.class);
    target.cbOpen = finder.findRequiredViewAsType(source, R.id.cbOpen, "field 'cbOpen'", CheckBox.class);
    target.etIdcard = finder.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", TextView.class);
    // One lookup serves both the field and the listener, so the click is taken from exactly the
    // view stored in tvClose.
    View view = finder.findRequiredView(source, R.id.tvClose, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = finder.castView(view, R.id.tvClose, "field 'tvClose'", TextView.class);
    closeView = view;
    // The debouncing listener drops a tap that arrives in the same frame as an earlier one, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvStatus = finder.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the nulling below does not depend on what the base class does
    // with this.target.
    T target = this.target;
    super.unbind();
    target.toolbar = null;
    target.tvDocName = null;
    target.tvSubmitTime = null;
    target.tvReceptionTime = null;
    target.tvDocNote = null;
    target.tvTopic = null;
    target.tvTopicNum = null;
    target.tvIllness = null;
    target.tvIllnessNum = null;
    target.recyclerview = null;
    target.tvReason = null;
    target.tvReasonNum = null;
    target.tvHistory = null;
    target.tvHistoryNum = null;
    target.tvAllergy = null;
    target.tvAllergyNum = null;
    target.tvPatientName = null;
    target.tvPatientinfo = null;
    target.cbOpen = null;
    target.etIdcard = null;
    target.tvClose = null;
    target.tvStatus = null;

    // Without this the listener, which captures target, would keep the activity reachable from the
    // view.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
