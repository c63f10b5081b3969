/*
 * Looks up the cashier-desk screen's views in the given source and stores them in the activity's
 * fields. It also sends pay-button clicks to the activity's onViewClicked through a debouncing
 * listener. The constructor must run before the activity touches any of these fields. unbind
 * reverses it, clearing each of the twenty-two fields it set and detaching the pay listener. The
 * pay button's raw view is kept in btnPayView so unbind can remove that listener.
 */
package com.zenmeria.cloudclinic.home.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseActivityUnbinder;

import org.devio.takephoto.R;

public class HomeCashierDeskActivityBinding<T extends HomeCashierDeskActivity> extends BaseActivityUnbinder<T> {
    /**
     * Raw pay-button view held from construction until unbind, which sets it to null, so unbind
     * must run at most once or its second call dereferences null.
     */
    private View btnPayView;

    /**
     * activity is final because the click listener below captures it. Each lookup is required:
     * ButterKnife's finder throws if an id is absent or the view is of another class, and names
     * the quoted field in its message, so a layout missing any of these views fails here rather
     * than later.
     */
    public HomeCashierDeskActivityBinding(final T activity, Finder finder, Object source) {
        super(activity, finder, source);

        // The toolbar id is read through the takephoto library's R class, while the other ids come
        // from the patient module's R. It must still match the toolbar id in the inflated layout
        // or the lookup throws.
        activity.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.tvDocName = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_doc_name, "field 'tvDocName'", TextView.class);
        activity.tvServiceType = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
        activity.tvOrderId = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        activity.tvOrderSum = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_order_sum, "field 'tvOrderSum'", TextView.class);
        activity.layoutBaseInfo = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.layout_base_info, "field 'layoutBaseInfo'", LinearLayout.class);
        activity.ll_doctor = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.ll_doctor, "field 'll_doctor'", LinearLayout.class);
        activity.rbWxPay = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.rb_wx_pay, "field 'rbWxPay'", RadioButton.class);
        activity.rbZfbPay = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.rb_zfb_pay, "field 'rbZfbPay'", RadioButton.class);
        activity.tvOrderTotal = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_order_total, "field 'tvOrderTotal'", TextView.class);
        // The view is found once as a plain View and then cast, so the same view serves both the
        // field and the listener registration below. The description names the method because a
        // missing view would break both.
        activity.btnPay = finder.castView(btnPayView = finder.findRequiredView(source, com.zenmeria.cloudclinic.patient.R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'")
                , com.zenmeria.cloudclinic.patient.R.id.btn_pay, "field 'btnPay'", Button.class);
        // DebouncingOnClickListener drops a click that arrives before it re-enables itself on the
        // main thread, so a quick double tap on pay reaches onViewClicked once.
        btnPayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        activity.tvDrugFee = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_drug_fee, "field 'tvDrugFee'", TextView.class);
        activity.tvTreatFee = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_treatFee, "field 'tvTreatFee'", TextView.class);
        activity.tvOtherFee = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_otherFee, "field 'tvOtherFee'", TextView.class);
        activity.llFee = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.ll_service_fee, "field 'llFee'", LinearLayout.class);
        activity.ll_order_sum = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.ll_order_sum, "field 'll_order_sum'", LinearLayout.class);
        activity.llDrugFee = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.ll_drug_fee, "field 'llDrugFee'", LinearLayout.class);
        activity.llTreatFee = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.ll_treatFee, "field 'llTreatFee'", LinearLayout.class);
        activity.llOtherFee = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.ll_otherFee, "field 'llOtherFee'", LinearLayout.class);
        activity.tvPostFee = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_postFee, "field 'tvPostFee'", TextView.class);
        activity.tv_otherItem = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tv_otherItem, "field 'tv_otherItem'", TextView.class);
        activity.llPostFee = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.ll_postFee, "field 'llPostFee'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the fields can still be
        // cleared whatever the base unbind does with this.target.
        HomeCashierDeskActivity target = (HomeCashierDeskActivity) this.target;
        super.unbind();
        target.toolbar = null;
        target.tvDocName = null;
        target.tvServiceType = null;
        target.tvOrderId = null;
        target.tvOrderSum = null;
        target.layoutBaseInfo = null;
        target.ll_doctor = null;
        target.rbWxPay = null;
        target.rbZfbPay = null;
        target.tvOrderTotal = null;
        target.btnPay = null;
        target.tvDrugFee = null;
        target.tvTreatFee = null;

        target.tvOtherFee = null;
        target.llFee = null;
        target.ll_order_sum = null;
        target.llDrugFee = null;
        target.llTreatFee = null;

        target.llOtherFee = null;
        target.tvPostFee = null;
        target.tv_otherItem = null;
        target.llPostFee = null;
        // Removing the listener drops the view's reference to the anonymous listener, which holds
        // the activity.
        btnPayView.setOnClickListener(null);
        btnPayView = null;
    }
}
