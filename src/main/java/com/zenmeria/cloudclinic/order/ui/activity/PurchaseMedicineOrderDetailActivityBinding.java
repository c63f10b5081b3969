/*
 * Binds the activity's order detail views into its fields and sends taps on three views to the
 * activity's onViewClicked: the shop phone text, the pay button and the order total text. Every
 * lookup is required, so the layout must hold each id with the stated type. The fields view2, view
 * and view4 keep those three clickable views so unbind can detach their listeners after it nulls
 * the bound fields.
 */
package com.zenmeria.cloudclinic.order.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseActivityUnbinder;
import com.zenmeria.cloudclinic.patient.R;

/**
 * PurchaseMedicineOrderDetailActivity 绑定类
 *
 */
public class PurchaseMedicineOrderDetailActivityBinding<T extends PurchaseMedicineOrderDetailActivity> extends BaseActivityUnbinder<T> {

    /**
     * view2 holds the shop phone view, view the pay button and view4 the order total view. A
     * constructor parameter shares the name view, and a later constructor local shares the name
     * view2, which affects how each is assigned.
     */
    private View view2;
    private View view;
    private View view4;

    /**
     * The parameter view shadows the field of the same name, so inside this constructor the field
     * can only be reached as this.view.
     */
    public PurchaseMedicineOrderDetailActivityBinding(final T target, Finder finder, Object view) {
        super(target, finder, view);
        target.toolbar = finder.findRequiredViewAsType(view, org.devio.takephoto.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvServiceType = finder.findRequiredViewAsType(view, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
        target.tvOrderId = finder.findRequiredViewAsType(view, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.tvCreateOrdertime = finder.findRequiredViewAsType(view, R.id.tv_create_ordertime, "field 'tvCreateOrdertime'", TextView.class);
        target.tvPay = finder.findRequiredViewAsType(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        target.tvAddressInfo = finder.findRequiredViewAsType(view, R.id.tv_address_info, "field 'tvAddressInfo'", TextView.class);
        target.tvDeliveryAddress = finder.findRequiredViewAsType(view, R.id.tv_delivery_address, "field 'tvDeliveryAddress'", TextView.class);
        target.tvDeliveryName = finder.findRequiredViewAsType(view, R.id.tv_delivery_name, "field 'tvDeliveryName'", TextView.class);
        target.tvDeliveryPhone = finder.findRequiredViewAsType(view, R.id.tv_delivery_phone, "field 'tvDeliveryPhone'", TextView.class);
        target.ctlDelivery = finder.findRequiredViewAsType(view, R.id.ctl_delivery, "field 'ctlDelivery'", ConstraintLayout.class);
        target.ctlPickup = finder.findRequiredViewAsType(view, R.id.ctl_pickup, "field 'ctlPickup'", ConstraintLayout.class);
        target.tvPickupPerson = finder.findRequiredViewAsType(view, R.id.tv_pickup_person, "field 'tvPickupPerson'", TextView.class);
        target.tvPickupPhone = finder.findRequiredViewAsType(view, R.id.tv_pickup_phone, "field 'tvPickupPhone'", TextView.class);
        target.tvShopname = finder.findRequiredViewAsType(view, R.id.tv_shopname, "field 'tvShopname'", TextView.class);
        target.tvShopAddress = finder.findRequiredViewAsType(view, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
        // findRequiredView returns an untyped View that is cast for the target field, kept for
        // unbind and given a listener. The field view2 is assigned here, before a local of the
        // same name is declared below, so this assignment still reaches the field.
        View view1 = finder.findRequiredView(view, R.id.tv_shop_phone, "field 'tvShopPhone' and method 'onViewClicked'");
        target.tvShopPhone = (TextView) finder.castView(view1, R.id.tv_shop_phone, "field 'tvShopPhone'", TextView.class);
        view2 = view1;
        // Taps are debounced and passed to onViewClicked with the tapped view, which is how the
        // activity tells the shop phone, pay button and order total apart.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llPickup = finder.findRequiredViewAsType(view, R.id.ll_pickup, "field 'llPickup'", LinearLayout.class);
        target.frameList = finder.findRequiredViewAsType(view, R.id.frame_list, "field 'frameList'", FrameLayout.class);
        View view3 = finder.findRequiredView(view, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = (Button) finder.castView(view3, R.id.btn_pay, "field 'btnPay'", Button.class);
        // this. is needed because the bare name view means the constructor parameter, which is the
        // layout root.
        this.view = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on, view2 names this local, not the field. So view4 = view2 stores the order
        // total view, while the field view2 keeps the shop phone view set earlier.
        View view2 = finder.findRequiredView(view, R.id.tv_order_total, "field 'tvOrderTotal' and method 'onViewClicked'");
        target.tvOrderTotal = (TextView) finder.castView(view2, R.id.tv_order_total, "field 'tvOrderTotal'", TextView.class);
        view4 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining lookups are plain bindings with no listener. Each of the fee, treatFee,
        // otherFee and fee-row ids must still be in the layout, or construction throws.
        target.tvWesternFee = finder.findRequiredViewAsType(view, R.id.tv_western_fee, "field 'tvWesternFee'", TextView.class);
        target.tvChineseFee = finder.findRequiredViewAsType(view, R.id.tv_chinese_fee, "field 'tvChineseFee'", TextView.class);
        target.tvFreight = finder.findRequiredViewAsType(view, R.id.tv_freight, "field 'tvFreight'", TextView.class);
        target.tvTotalFee = finder.findRequiredViewAsType(view, R.id.tv_total_fee, "field 'tvTotalFee'", TextView.class);
        target.llFreight = finder.findRequiredViewAsType(view, R.id.ll_freight, "field 'llFreight'", LinearLayout.class);
        target.ll_pay = finder.findRequiredViewAsType(view, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
        target.tvTreatFee = finder.findRequiredViewAsType(view, R.id.tv_treatFee, "field 'tvTreatFee'", TextView.class);
        target.llTreatFee = finder.findRequiredViewAsType(view, R.id.ll_treatFee, "field 'llTreatFee'", LinearLayout.class);
        target.tvOtherFee = finder.findRequiredViewAsType(view, R.id.tv_otherFee, "field 'tvOtherFee'", TextView.class);
        target.llOtherFee = finder.findRequiredViewAsType(view, R.id.ll_otherFee, "field 'llOtherFee'", LinearLayout.class);
        target.ll_chinese_fee = finder.findRequiredViewAsType(view, R.id.ll_chinese_fee, "field 'll_chinese_fee'", LinearLayout.class);
        target.ll_western_fee = finder.findRequiredViewAsType(view, R.id.ll_western_fee, "field 'll_western_fee'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local first keeps the nulling below independent of whatever
        // super.unbind() does to this.target.
        PurchaseMedicineOrderDetailActivity target = this.target;

        super.unbind();

        // Each field bound in the constructor is cleared here. A field added there needs a
        // matching line here, or the activity keeps a reference to that view after unbinding.
        target.toolbar = null;
        target.tvServiceType = null;
        target.tvOrderId = null;
        target.tvCreateOrdertime = null;
        target.tvPay = null;
        target.tvAddressInfo = null;
        target.tvDeliveryAddress = null;
        target.tvDeliveryName = null;
        target.tvDeliveryPhone = null;
        target.ctlDelivery = null;
        target.ctlPickup = null;
        target.tvPickupPerson = null;
        target.tvPickupPhone = null;
        target.tvShopname = null;
        target.tvShopAddress = null;
        target.tvShopPhone = null;
        target.llPickup = null;
        target.frameList = null;
        target.btnPay = null;
        target.tvOrderTotal = null;
        target.tvWesternFee = null;
        target.tvChineseFee = null;
        target.tvFreight = null;
        target.tvTotalFee = null;
        target.llFreight = null;
        target.ll_pay = null;
        target.tvTreatFee = null;
        target.llTreatFee = null;
        target.tvOtherFee = null;
        target.llOtherFee = null;
        target.ll_chinese_fee = null;
        target.ll_western_fee = null;

        // No local shadows the fields inside unbind, so view2 and view here are the shop phone and
        // the pay button. They are set to null, so a second unbind would throw.
        view2.setOnClickListener(null);
        view2 = null;
        view.setOnClickListener(null);
        view = null;
        view4.setOnClickListener(null);
        view4 = null;
    }
}
