/*
 * Binds the views of a prescription order detail screen into the target activity and routes clicks
 * on three of them to the activity's single onViewClicked handler. The constructor looks up each
 * view by id. For the service-state text, the refund button and the pay view it also keeps the raw
 * View in a private field and attaches a debouncing listener. unbind first clears every view field
 * on the target and then detaches those three listeners through the saved Views, so the
 * constructor must have completed before unbind is called.
 */
package com.zenmeria.cloudclinic.order.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseActivityUnbinder;

import org.devio.takephoto.R;

public class LinePrescritptionOrderDetailActivityBinding<T extends LinePrescritptionOrderDetailActivity> extends BaseActivityUnbinder<T> {
  /**
   * These are the raw views that received click listeners; unbind needs them to remove the
   * listeners after the target's typed fields have been cleared.
   */
  private View serviceStateView;
  private View refundView;
  private View payView;

  public LinePrescritptionOrderDetailActivityBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvServiceType = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrderId = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tv_prescritption_status = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_prescritption_status, "field 'tv_prescritption_status'", TextView.class);
    target.tvCreateOrderTime = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_create_ordertime, "field 'tvCreateOrderTime'", TextView.class);
    target.imgDocPic = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.img_doc_pic, "field 'imgDocPic'", ImageView.class);
    target.tvDocName = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_doc_name, "field 'tvDocName'", TextView.class);
    target.tvDepartment = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvOrgName = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    // Clickable views use a two-step lookup: findRequiredView gets the plain View, with a
    // description naming both the field and the method, and castView then checks its type for the
    // field. Keeping the uncast View lets the listener and its later removal work on it directly.
    View view = finder.findRequiredView(source, com.zenmeria.cloudclinic.patient.R.id.tv_service_state, "field 'tvServiceState' and method 'onViewClicked'");
    target.tvServiceState = finder.castView(view, com.zenmeria.cloudclinic.patient.R.id.tv_service_state, "field 'tvServiceState'", TextView.class);
    serviceStateView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap gives one onViewClicked call. All three listeners
    // pass the clicked View on, so onViewClicked has to tell the three sources apart from it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPatientName = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    target.tvPatientSex = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_patient_sex, "field 'tvPatientSex'", TextView.class);
    target.tvPatientAge = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_patient_age, "field 'tvPatientAge'", TextView.class);
    target.tvCondition = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_condition, "field 'tvCondition'", TextView.class);
    target.tvLiverFunction = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_liver_function, "field 'tvLiverFunction'", TextView.class);
    target.tvLiverFunctionState = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_liver_function_state, "field 'tvLiverFunctionState'", TextView.class);
    target.tvKidneyFunctionState = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_kidney_function_state, "field 'tvKidneyFunctionState'", TextView.class);
    target.tvFertilityState = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_fertility_state, "field 'tvFertilityState'", TextView.class);
    target.recyclerview = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvAllergy = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_allergy, "field 'tvAllergy'", TextView.class);
    // The same view variable is reused for each clickable view, so its value is copied into
    // refundView before the pay lookup overwrites it.
    view = finder.findRequiredView(source, com.zenmeria.cloudclinic.patient.R.id.btn_refund, "field 'btnRefund' and method 'onViewClicked'");
    target.btnRefund = finder.castView(view, com.zenmeria.cloudclinic.patient.R.id.btn_refund, "field 'btnRefund'", Button.class);
    refundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, com.zenmeria.cloudclinic.patient.R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    // The pay view only needs to be a TextView for this cast to succeed, so either a Button or a
    // plain TextView at btn_pay passes.
    target.btnPay = finder.castView(view, com.zenmeria.cloudclinic.patient.R.id.btn_pay, "field 'btnPay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVisitState = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_visit_state, "field 'tvVisitState'", TextView.class);
    target.tvVisitHosptial = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_visit_hosptial, "field 'tvVisitHosptial'", TextView.class);
    target.tvVisitDept = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_visit_dept, "field 'tvVisitDept'", TextView.class);
    target.tvVisitTime = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_visit_time, "field 'tvVisitTime'", TextView.class);
    target.tvVisitDisease = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_visit_disease, "field 'tvVisitDisease'", TextView.class);
    // The container id comes from a library's R class rather than the patient module's, and it
    // must still resolve to a LinearLayout in this activity's layout.
    target.container = finder.findRequiredViewAsType(source, cc.shinichi.library.R.id.container, "field 'container'", LinearLayout.class);
    target.tvKidneyFunction = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_kidney_function, "field 'tvKidneyFunction'", TextView.class);
    target.tvDocNote = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tvDocNote, "field 'tvDocNote'", TextView.class);
  }

  @Override
  public void unbind() {
    // Holding the target in a local keeps the field clearing below independent of what
    // super.unbind() does with this.target.
    LinePrescritptionOrderDetailActivity target = this.target;

    super.unbind();

    // After this block every bound view field on the activity is null, so any code that touches
    // them after unbind gets a NullPointerException.
    target.toolbar = null;
    target.tvServiceType = null;
    target.tvPrice = null;
    target.tvOrderId = null;
    target.tv_prescritption_status = null;
    target.tvCreateOrderTime = null;
    target.imgDocPic = null;
    target.tvDocName = null;
    target.tvDepartment = null;
    target.tvOrgName = null;
    target.tvServiceState = null;
    target.tvPatientName = null;
    target.tvPatientSex = null;
    target.tvPatientAge = null;
    target.tvCondition = null;
    target.tvLiverFunction = null;
    target.tvLiverFunctionState = null;
    target.tvKidneyFunctionState = null;
    target.tvFertilityState = null;
    target.recyclerview = null;
    target.tvAllergy = null;
    target.btnRefund = null;
    target.btnPay = null;
    target.tvVisitState = null;
    target.tvVisitHosptial = null;
    target.tvVisitDept = null;
    target.tvVisitTime = null;
    target.tvVisitDisease = null;
    target.container = null;
    target.tvKidneyFunction = null;
    target.tvDocNote = null;

    // Removing the listeners drops the anonymous objects that hold the target, so the views no
    // longer reach the activity through them. Nulling the saved Views then releases the binding's
    // own references.
    serviceStateView.setOnClickListener(null);
    serviceStateView = null;
    refundView.setOnClickListener(null);
    refundView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
