/*
 * Looks up the activity's delivery, pick-up, shop, address, fee and pay views in the layout and
 * stores each in a field of the target activity. It also routes taps on five views to the
 * activity's onViewClicked: the delivery-select icon, the shop-select icon, the shop call text,
 * the address picker and the pay button. The constructor needs the layout already in place,
 * because every lookup is required and throws on a missing id or a wrong type. The five private
 * View fields keep the clickable views so that unbind can detach their listeners after it nulls
 * every field the constructor set.
 */
package com.zenmeria.cloudclinic.order.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseActivityUnbinder;
import com.zenmeria.cloudclinic.patient.R;

/**
 * PrescriptionOrderActivity 绑定类
 *
 */
public class PrescriptionOrderActivityBinding<T extends PrescriptionOrderActivity> extends BaseActivityUnbinder<T> {

    /**
     * Each of these five fields keeps one view that got a click listener in the constructor, so
     * unbind can clear it: method holds the address picker, method2 the delivery-select icon,
     * method3 the shop-select icon, method4 the shop call text and method5 the pay button.
     */
    private View method;
    private View method2;
    private View method3;
    private View method4;
    private View method5;

    /**
     * target is final because the anonymous click listeners capture it. view is the root that
     * every Finder lookup searches. A failed lookup throws, and its error names the field from the
     * description string.
     */
    public PrescriptionOrderActivityBinding(final T target, Finder finder, Object view) {
        super(target, finder, view);

        // The lookups run in this order and stop at the first view that is missing or of the wrong
        // type, so the layout must contain every id below with the stated type.
        target.rbDelivery = finder.findRequiredViewAsType(view, R.id.rbDelivery, "field 'rbDelivery'", RadioButton.class);
        target.rbPickUp = finder.findRequiredViewAsType(view, R.id.rbPickUp, "field 'rbPickUp'", RadioButton.class);
        target.rgOrder = finder.findRequiredViewAsType(view, R.id.rg_order, "field 'rgOrder'", RadioGroup.class);
        target.toolbar = finder.findRequiredViewAsType(view, org.devio.takephoto.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.fragmentToolbar = finder.findRequiredViewAsType(view, R.id.fragment_toolbar, "field 'fragmentToolbar'", FrameLayout.class);
        target.tvDeliveryAddress = finder.findRequiredViewAsType(view, R.id.tv_delivery_address, "field 'tvDeliveryAddress'", TextView.class);
        // Each clickable view is fetched untyped first, so the same View can be cast for the
        // target field, kept in a private field for unbind and given a listener. castView throws
        // if the view with id iv_delivery_select is not an ImageView.
        View tvSelectDelivery = finder.findRequiredView(view, R.id.iv_delivery_select, "field 'ivDeliverySelect' and method 'onViewClicked'");
        target.ivDeliverySelect = (ImageView) finder.castView(tvSelectDelivery, R.id.iv_delivery_select, "field 'ivDeliverySelect'", ImageView.class);
        method2 = tvSelectDelivery;
        // DebouncingOnClickListener drops a tap that arrives while the previous one is still being
        // handled, so a quick double tap reaches onViewClicked once. All five views share that
        // handler, so the activity must tell them apart by the View passed in.
        tvSelectDelivery.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvName = finder.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDeliveryPhone = finder.findRequiredViewAsType(view, R.id.tv_delivery_phone, "field 'tvDeliveryPhone'", TextView.class);
        target.tvShopname = finder.findRequiredViewAsType(view, R.id.tv_shopname, "field 'tvShopname'", TextView.class);
        View tvSelectShop = finder.findRequiredView(view, R.id.tv_shop_select, "field 'tvShopSelect' and method 'onViewClicked'");
        target.tvShopSelect = (ImageView) finder.castView(tvSelectShop, R.id.tv_shop_select, "field 'tvShopSelect'", ImageView.class);
        method3 = tvSelectShop;
        tvSelectShop.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvShopAddress = finder.findRequiredViewAsType(view, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
        View tvShopCall = finder.findRequiredView(view, R.id.tv_shop_call, "field 'tvShopCall' and method 'onViewClicked'");
        target.tvShopCall = (TextView) finder.castView(tvShopCall, R.id.tv_shop_call, "field 'tvShopCall'", TextView.class);
        method4 = tvShopCall;
        tvShopCall.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvShopPhone = finder.findRequiredViewAsType(view, R.id.tv_shop_phone, "field 'tvShopPhone'", TextView.class);
        target.tvPickupPerson = finder.findRequiredViewAsType(view, R.id.tv_pickup_person, "field 'tvPickupPerson'", TextView.class);
        target.tvPickupPhone = finder.findRequiredViewAsType(view, R.id.tv_pickup_phone, "field 'tvPickupPhone'", TextView.class);
        target.llPickup = finder.findRequiredViewAsType(view, R.id.ll_pickup, "field 'llPickup'", LinearLayout.class);

        target.tvAddressTip = finder.findRequiredViewAsType(view, R.id.tv_address_tip, "field 'tvAddressTip'", TextView.class);
        View llSelectAddress = finder.findRequiredView(view, R.id.ctl_select_address, "field 'ctlSelectAddress' and method 'onViewClicked'");
        target.ctlSelectAddress = (ConstraintLayout) finder.castView(llSelectAddress, R.id.ctl_select_address, "field 'ctlSelectAddress'", ConstraintLayout.class);
        method = llSelectAddress;
        llSelectAddress.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ctlDelivery = finder.findRequiredViewAsType(view, R.id.ctl_delivery, "field 'ctlDelivery'", ConstraintLayout.class);
        target.ctlPickup = finder.findRequiredViewAsType(view, R.id.ctl_pickup, "field 'ctlPickup'", ConstraintLayout.class);
        target.frameList = finder.findRequiredViewAsType(view, R.id.frame_list, "field 'frameList'", FrameLayout.class);
        // The field etRemarks is bound to id tv_remarks, and that view must be an EditText or the
        // type check in the lookup throws.
        target.etRemarks = finder.findRequiredViewAsType(view, R.id.tv_remarks, "field 'etRemarks'", EditText.class);
        target.tvWesternFee = finder.findRequiredViewAsType(view, R.id.tv_western_fee, "field 'tvWesternFee'", TextView.class);
        target.tvChineseFee = finder.findRequiredViewAsType(view, R.id.tv_chinese_fee, "field 'tvChineseFee'", TextView.class);
        target.tvFreight = finder.findRequiredViewAsType(view, R.id.tv_freight, "field 'tvFreight'", TextView.class);
        target.tvOrderTotal = finder.findRequiredViewAsType(view, R.id.tv_order_total, "field 'tvOrderTotal'", TextView.class);
        target.llFreight = finder.findRequiredViewAsType(view, R.id.ll_freight, "field 'llFreight'", LinearLayout.class);
        target.ll_en_fee = finder.findRequiredViewAsType(view, R.id.ll_en_fee, "field 'll_en_fee'", LinearLayout.class);
        target.ll_cn_fee = finder.findRequiredViewAsType(view, R.id.ll_cn_fee, "field 'll_cn_fee'", LinearLayout.class);

        // The pay button is the last clickable view bound, so a missing btn_pay fails only after
        // the four earlier listeners are already attached.
        View btnPay = finder.findRequiredView(view, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = (Button) finder.castView(btnPay, R.id.btn_pay, "field 'btnPay'", Button.class);
        method5 = btnPay;
        btnPay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


    }

    @Override
    public void unbind() {
        // target is read into a local before super.unbind(), so the nulling below works whatever
        // the base class does with this.target.
        PrescriptionOrderActivity target = this.target;

        super.unbind();
        // Every field set in the constructor is nulled here so the activity stops holding its
        // views after unbinding. A field added to the constructor needs a matching line here.
        target.rbDelivery = null;
        target.rbPickUp = null;
        target.rgOrder = null;
        target.toolbar = null;
        target.fragmentToolbar = null;
        target.tvDeliveryAddress = null;
        target.ivDeliverySelect = null;
        target.tvName = null;
        target.tvDeliveryPhone = null;
        target.tvShopname = null;
        target.tvShopSelect = null;
        target.tvShopAddress = null;
        target.tvShopCall = null;
        target.tvShopPhone = null;
        target.tvPickupPerson = null;
        target.tvPickupPhone = null;
        target.llPickup = null;
        target.tvAddressTip = null;
        target.ctlSelectAddress = null;
        target.ctlDelivery = null;
        target.ctlPickup = null;
        target.frameList = null;
        target.etRemarks = null;
        target.tvWesternFee = null;
        target.tvChineseFee = null;
        target.tvFreight = null;
        target.tvOrderTotal = null;
        target.llFreight = null;
        target.ll_en_fee = null;
        target.ll_cn_fee = null;
        target.btnPay = null;

        // Listeners are removed from the kept views and the references dropped. These fields are
        // now null, so unbind must run only once; a second call would throw on method2.
        method2.setOnClickListener(null);
        method2 = null;
        method3.setOnClickListener(null);
        method3 = null;
        method4.setOnClickListener(null);
        method4 = null;
        method.setOnClickListener(null);
        method = null;
        method5.setOnClickListener(null);
        method5 = null;
    }
}
