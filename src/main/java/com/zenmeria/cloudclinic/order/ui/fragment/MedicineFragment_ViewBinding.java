/*
 * Binds the twelve views of the medication advice screen onto MedicineFragment in the constructor
 * and clears them in unbind. The base binding comes first in both directions: super(...) runs
 * before these lookups, and super.unbind() runs before these fields are cleared. The class keeps
 * no state of its own and sets no listeners, so unbind has nothing to detach.
 */
package com.zenmeria.cloudclinic.order.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.zenmeria.base.ui.fragment.BaseFragment_ViewBinding;
import com.zenmeria.cloudclinic.patient.R;

/**
 * Binds the medication advice views onto MedicineFragment; all are required.
 */
public class MedicineFragment_ViewBinding<T extends MedicineFragment> extends BaseFragment_ViewBinding<T> {

  public MedicineFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup fails if its id is missing from the layout or names a view of another type. A
    // layout change must therefore keep every id and type used below.
    target.nestedscrollview = finder.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
    target.tvDiagnose = finder.findRequiredViewAsType(source, R.id.tvDiagnose, "field 'tvDiagnose'", TextView.class);
    target.tvOrg = finder.findRequiredViewAsType(source, R.id.tvOrg, "field 'tvOrg'", TextView.class);
    target.tvPatientName = finder.findRequiredViewAsType(source, R.id.tvPatientName, "field 'tvPatientName'", TextView.class);
    target.tvPatientInfo = finder.findRequiredViewAsType(source, R.id.tvPatientInfo, "field 'tvPatientInfo'", TextView.class);
    target.tvDocName = finder.findRequiredViewAsType(source, R.id.tvDocName, "field 'tvDocName'", TextView.class);
    target.tvDocInfo = finder.findRequiredViewAsType(source, R.id.tvDocInfo, "field 'tvDocInfo'", TextView.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.ivStatus = finder.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvCall = finder.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
    target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the fields can be cleared whatever the base class does with
    // this.target.
    T target = this.target;

    super.unbind();

    // Clearing the fields lets the fragment outlive its view tree without keeping that tree in
    // memory.
    target.nestedscrollview = null;
    target.tvDiagnose = null;
    target.tvOrg = null;
    target.tvPatientName = null;
    target.tvPatientInfo = null;
    target.tvDocName = null;
    target.tvDocInfo = null;
    target.recyclerview = null;
    target.tvTime = null;
    target.ivStatus = null;
    target.tvCall = null;
    target.tvTip = null;
  }
}
