/*
 * Binds the views of a consultation order detail screen into the target activity and sends clicks
 * on the service-state text, the refund button and the pay view to the activity's onViewClicked
 * method. The constructor does a required, type-checked lookup per field. For those three
 * clickable views it also saves the plain View and sets a debouncing listener on it. unbind clears
 * every view field and then removes the three listeners through the saved Views, which requires
 * the constructor to have finished.
 */
package com.zenmeria.cloudclinic.order.ui.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseActivityUnbinder;

import org.devio.takephoto.R;

public class OrderDetailActivityBinding<T extends OrderDetailActivity> extends BaseActivityUnbinder<T> {
  /**
   * These Views are saved only so unbind can remove the click listeners; the typed fields on the
   * target can be cleared first without losing access to the views.
   */
  private View serviceStateView;
  private View refundView;
  private View payView;

  public OrderDetailActivityBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvServiceType = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrderId = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvCreateOrderTime = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_create_ordertime, "field 'tvCreateOrderTime'", TextView.class);
    target.imgDocPic = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.img_doc_pic, "field 'imgDocPic'", ImageView.class);
    target.tvDocName = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_doc_name, "field 'tvDocName'", TextView.class);
    target.tvDepartment = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvOrgName = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    // The description given to findRequiredView names both the field and the click method, so a
    // missing tv_service_state id reports both bindings. castView then confirms the view is a
    // TextView before it is stored.
    View view = finder.findRequiredView(source, com.zenmeria.cloudclinic.patient.R.id.tv_service_state, "field 'tvServiceState' and method 'onViewClicked'");
    target.tvServiceState = finder.castView(view, com.zenmeria.cloudclinic.patient.R.id.tv_service_state, "field 'tvServiceState'", TextView.class);
    serviceStateView = view;
    // The anonymous listener captures target, which is why unbind must remove it. The debouncing
    // base class drops a second click that arrives before the first has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPatientName = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    target.tvPatientSex = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_patient_sex, "field 'tvPatientSex'", TextView.class);
    target.tvPatientAge = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_patient_age, "field 'tvPatientAge'", TextView.class);
    target.tvConsultTitle = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_consult_title, "field 'tvConsultTitle'", TextView.class);
    target.tvConsultContent = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_consult_content, "field 'tvConsultContent'", TextView.class);
    target.recyclerview = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvPathogenesis = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_pathogenesis, "field 'tvPathogenesis'", TextView.class);
    target.tvAllergy = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_allergy, "field 'tvAllergy'", TextView.class);
    target.tvHistoryPast = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_history_past, "field 'tvHistoryPast'", TextView.class);
    // view is reassigned here, so serviceStateView must already hold the previous value, as it
    // does from the assignment above.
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
    // Only TextView is required of the pay view, so a Button in the layout also satisfies the
    // cast.
    target.btnPay = finder.castView(view, com.zenmeria.cloudclinic.patient.R.id.btn_pay, "field 'btnPay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The scroll view and the health-record text are bound as plain fields, and no listener is
    // attached to either of them here.
    target.nestedscrollview = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
    target.tvOpenHealthRecord = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tvOpenHealthRecord, "field 'tvOpenHealthRecord'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is held locally before super.unbind() so clearing the fields does not depend on
    // this.target afterwards.
    OrderDetailActivity target = this.target;

    super.unbind();

    target.toolbar = null;
    target.tvServiceType = null;
    target.tvPrice = null;
    target.tvOrderId = null;
    target.tvCreateOrderTime = null;
    target.imgDocPic = null;
    target.tvDocName = null;
    target.tvDepartment = null;
    target.tvOrgName = null;
    target.tvServiceState = null;
    target.tvPatientName = null;
    target.tvPatientSex = null;
    target.tvPatientAge = null;
    target.tvConsultTitle = null;
    target.tvConsultContent = null;
    target.recyclerview = null;
    target.tvPathogenesis = null;
    target.tvAllergy = null;
    target.tvHistoryPast = null;
    target.btnRefund = null;
    target.btnPay = null;
    target.nestedscrollview = null;
    target.tvOpenHealthRecord = null;

    // The listeners are detached after the fields are cleared, which drops the references the
    // views hold to the activity through this binding; the saved Views are then nulled as well.
    serviceStateView.setOnClickListener(null);
    serviceStateView = null;
    refundView.setOnClickListener(null);
    refundView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
