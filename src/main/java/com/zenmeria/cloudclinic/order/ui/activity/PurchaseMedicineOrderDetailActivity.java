/*
 * Order detail screen for a medicine purchase. start passes an order key under PARAM_ID, initViews
 * reads it back and injects the presenter through PurchaseMedicineOrderDetailComponent with a
 * PaymentModule bound to this view and key, and every onResume asks the presenter to load the
 * order. The presenter answers through showDrugOrderInfo, which stores the order, fills the pickup
 * or delivery block, the medicine list fragment and the fee rows, then lets showPayStatus set the
 * pay button and status text. The click handlers read the stored order to open the cashier desk or
 * dial the shop.
 */
package com.zenmeria.cloudclinic.order.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.base.utils.StringUtils;
import com.zenmeria.cloudclinic.home.entity.CashierInfo;
import com.zenmeria.cloudclinic.home.ui.activity.HomeCashierDeskActivity;
import com.zenmeria.cloudclinic.order.mvp.DrugOrderInfoContract;
import com.zenmeria.cloudclinic.order.component.PurchaseMedicineOrderDetailComponent;
import com.zenmeria.cloudclinic.order.entity.DrugOrderListInfo;
import com.zenmeria.cloudclinic.order.injection.PaymentModule;
import com.zenmeria.cloudclinic.order.ui.fragment.OrderMedicineListFragment;
import com.zenmeria.cloudclinic.patient.R;

/**
 * <p>Description : 购药详情</p>
 */
public class PurchaseMedicineOrderDetailActivity extends BaseActivity<DrugOrderInfoContract.DrugOrderInfoPresenter>
        implements DrugOrderInfoContract.DrugOrderInfoView {

    /**
     * Order last delivered by showDrugOrderInfo; it is null until the first load completes, and
     * both the pay tap and the shop-phone tap read it.
     */
    private DrugOrderListInfo orderInfo;

    /**
     * Intent extra key written by start and read back in initViews, so both sides must use this
     * constant.
     */
    private static final String PARAM_ID = "data_key";
    private String dataKey;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_shopname)
    TextView tvShopname;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_create_ordertime)
    TextView tvCreateOrdertime;
    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;
    @BindView(R.id.frame_list)
    FrameLayout frameList;
    @BindView(R.id.tv_total_fee)
    TextView tvTotalFee;
    @BindView(R.id.tv_pickup_phone)
    TextView tvPickupPhone;
    @BindView(R.id.tv_pickup_person)
    TextView tvPickupPerson;
    @BindView(R.id.ctl_pickup)
    ConstraintLayout ctlPickup;
    @BindView(R.id.tv_delivery_phone)
    TextView tvDeliveryPhone;
    @BindView(R.id.tv_delivery_name)
    TextView tvDeliveryName;
    @BindView(R.id.tv_address_info)
    TextView tvAddressInfo;
    @BindView(R.id.tv_delivery_address)
    TextView tvDeliveryAddress;
    @BindView(R.id.ctl_delivery)
    ConstraintLayout ctlDelivery;
    @BindView(R.id.tv_treatFee)
    TextView tvTreatFee;
    @BindView(R.id.ll_treatFee)
    LinearLayout llTreatFee;
    @BindView(R.id.tv_otherFee)
    TextView tvOtherFee;
    @BindView(R.id.ll_otherFee)
    LinearLayout llOtherFee;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.ll_freight)
    LinearLayout llFreight;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.ll_pickup)
    LinearLayout llPickup;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.tv_chinese_fee)
    TextView tvChineseFee;
    @BindView(R.id.tv_western_fee)
    TextView tvWesternFee;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_shop_phone)
    TextView tvShopPhone;
    @BindView(R.id.ll_chinese_fee)
    LinearLayout ll_chinese_fee;
    @BindView(R.id.ll_western_fee)
    LinearLayout ll_western_fee;

    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;

    /**
     * The key is the only input; everything else shown on this screen comes from the presenter's
     * load.
     */
    public static void start(Context context, String key) {
        Intent intent = new Intent(context, PurchaseMedicineOrderDetailActivity.class).putExtra(PARAM_ID, key);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_purchasemedicine_orderdetail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // The key is read before injection because PaymentModule takes it at construction, which
        // binds the presenter to this one order.
        dataKey = getIntent().getStringExtra(PARAM_ID);
        PurchaseMedicineOrderDetailComponent.builder()
                .baseComponent(getComponentProvider())
                .module(new PaymentModule(this, dataKey))
                .build()
                .inject(this);
    }

    @Override
    protected void loadData(boolean isPhysicianChart) {

    }

    @Override
    protected void initRecycler() {
        setupToolbar(toolbar, true, "订单详情");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume, rather than once in loadData, means that coming back from the
        // cashier desk opened by btn_pay fetches the order again and refreshes its pay status.
        presenter.loadDrugOrderInfo();
    }

    @OnClick({R.id.tv_order_total, R.id.tv_shop_phone, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The total tap is bound to this handler but does nothing.
            case R.id.tv_order_total:
                break;
            case R.id.btn_pay:
                // Builds the cashier request from the loaded order: business type 3, the order's
                // id and number, and totalPrice passed unchanged in its stored unit, not divided
                // by 100 as it is on screen.
                CashierInfo info = new CashierInfo();
                info.businessType = 3;
                info.id = orderInfo.id;
                info.orderNo = orderInfo.orderNo;
                info.price = orderInfo.totalPrice;
                HomeCashierDeskActivity.start(getContext(),info);
                break;
            case R.id.tv_shop_phone:
                // Guards against a tap that comes before the order or its closest shop has loaded;
                // in that case nothing is dialed.
                if (EmptyUtils.isNull(orderInfo) || EmptyUtils.isNull(orderInfo.closestShop)) {
                    return;
                }
                StringUtils.dial(orderInfo.closestShop.phone);
                break;
        }
    }

    @Override
    public void showDrugOrderInfo(DrugOrderListInfo orderInfo) {
        this.orderInfo = orderInfo;
        // Enabling here is provisional, because showPayStatus at the end of this method sets the
        // final enabled state and colour from payFlag.
        btnPay.setEnabled(true);
        btnPay.setBackgroundResource(com.hyphenate.easeui.R.color.text_blue);
        // The medicine list is a fragment swapped into frame_list with the order's recipes, and it
        // replaces any list left from an earlier load.
        replaceFragment(R.id.frame_list, OrderMedicineListFragment.newInstance(orderInfo.recipes));
        tvOrderId.setText(StringUtils.formatWith("订单编号：%s", orderInfo.orderNo));
        tvCreateOrdertime.setText(StringUtils.formatWith("下单时间：：%s", orderInfo.createTime));
        //配送方式 target=1 自提，其他为配送
        if (orderInfo.target == 1) {
            ctlDelivery.setVisibility(View.GONE);
            ctlPickup.setVisibility(View.VISIBLE);
            llPickup.setVisibility(View.VISIBLE);
            tvShopPhone.setText(orderInfo.closestShop.phone);
            tvShopname.setText(orderInfo.closestShop.name);
            tvShopAddress.setText(orderInfo.closestShop.addressDetail);
            tvPickupPhone.setText(orderInfo.phone);
            tvPickupPerson.setText(StringUtils.truncateWithEllipsis(orderInfo.consignee, 12));
            // The freight row is hidden for pickup and shown for delivery, although the freight
            // text below is set in both cases.
            llFreight.setVisibility(View.GONE);
        } else {
            ctlDelivery.setVisibility(View.VISIBLE);
            ctlPickup.setVisibility(View.GONE);
            llPickup.setVisibility(View.GONE);
            // Region and detail address are joined with no separator.
            tvDeliveryAddress.setText(orderInfo.defaultAddress.region + orderInfo.defaultAddress.detailAddr);
            tvDeliveryPhone.setText(orderInfo.defaultAddress.telephone);
            tvDeliveryName.setText(StringUtils.truncateWithEllipsis(orderInfo.defaultAddress.receiver, 12));
            llFreight.setVisibility(View.VISIBLE);
        }

        // Money fields are integer hundredths: dividing by 100D and formatting with %s prints
        // Double's string form, so 1250 shows as ¥12.5 and 1200 as ¥12.0. A zero amount hides its
        // whole row instead of showing ¥0.0.
        if(orderInfo.cnPrice == 0)
            ll_chinese_fee.setVisibility(View.GONE);
        else
            tvChineseFee.setText(String.format("¥%s", orderInfo.cnPrice/100D));
        if(orderInfo.enPrice == 0)
            ll_western_fee.setVisibility(View.GONE);
        else
            tvWesternFee.setText(String.format("¥%s", orderInfo.enPrice/100D));
        // The total appears twice, in the header and in the fee summary, both taken from the same
        // field.
        tvOrderTotal.setText(String.format("¥%s", orderInfo.totalPrice/100D));
        tvTotalFee.setText(String.format("¥%s", orderInfo.totalPrice/100D));
        if(orderInfo.treatFee == 0)
            llTreatFee.setVisibility(View.GONE);
        else
            tvTreatFee.setText(StringUtils.formatWith("¥%s", String.valueOf(orderInfo.treatFee / 100D)));
        if(orderInfo.otherFee == 0)
            llOtherFee.setVisibility(View.GONE);
        else
        tvOtherFee.setText(StringUtils.formatWith("¥%s", String.valueOf(orderInfo.otherFee / 100D)));
        tvFreight.setText(StringUtils.formatWith("¥%s", String.valueOf(orderInfo.postFee/100D)));

        // Runs last so that its button state overrides the unconditional enable made earlier in
        // this method.
        showPayStatus(orderInfo.payFlag);
    }
    /**
     * Maps payFlag to status text. Status 1 is the only case that enables paying and keeps the
     * ll_pay bar visible; any code not listed leaves the text empty and the button disabled.
     */
    private void showPayStatus(int status){
        String text = "";
        boolean enable = false;
        switch (status) {
            case 1:
                text = "待支付";
                enable = true;
                break;
            case 2:
                text = "已支付";
                break;
            case 3:
                text = "已取消";
                break;
            case 4:
                text = "已关闭";
                break;
            case 5:
                text = "退款中";
                break;
            case 6:
                text = "退款完成";
                break;
            case 61:
                text = "退款失败";
                break;
            // Codes 5 and 50 produce the same text.
            case 50:
                text = "退款中";
                break;
            case 62:
                text = "人工退款完成";
                break;
        }
        btnPay.setEnabled(enable);
        // The background colour follows the enabled flag, so a disabled button also looks
        // inactive.
        btnPay.setBackgroundResource(enable ? com.hyphenate.easeui.R.color.text_blue : com.hyphenate.easeui.R.color.gray_pressed);
        ll_pay.setVisibility(enable?View.VISIBLE:View.GONE);
        tvPay.setText(text);
    }
}
