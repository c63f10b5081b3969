/*
 * Payment screen for one order. start() puts a CashierInfo under the key "param_order", and
 * initRecycler reads it back and fills the first values on screen. loadData then asks the injected
 * presenter for drug-order fees, order detail or diagnosis details for businessType 1, 2 or 3. The
 * presenter answers through the show* callbacks, which redraw amounts and copy server values into
 * cashierInfo, the object every method here shares. The pay button sends cashierInfo's id,
 * businessType and price to the chosen payment channel, and onPayComplete or onCancel route to a
 * follow-up screen by the same codes and close this one.
 */
package com.zenmeria.cloudclinic.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.base.utils.StringUtils;
import com.zenmeria.chat.ChatInfo;
import com.zenmeria.chat.ui.ChatActivity;
import com.zenmeria.cloudclinic.home.component.CashierDeskComponentImpl;
import com.zenmeria.cloudclinic.home.contract.OrderDetailContract;
import com.zenmeria.cloudclinic.home.entity.CashierInfo;
import com.zenmeria.cloudclinic.home.inject.PresenterModule;
import com.zenmeria.cloudclinic.order.entity.DiagnoseDetailsInfo;
import com.zenmeria.cloudclinic.order.entity.DrugOrderListInfo;
import com.zenmeria.cloudclinic.order.entity.OrderDetailInfo;
import com.zenmeria.cloudclinic.order.ui.activity.LinePrescritptionOrderDetailActivity;
import com.zenmeria.cloudclinic.order.ui.activity.OrderDetailActivity;
import com.zenmeria.cloudclinic.order.ui.activity.PurchaseMedicineOrderDetailActivity;
import com.zenmeria.cloudclinic.order.ui.activity.RecipeDetailsActivity;
import com.zenmeria.cloudclinic.patient.R;
import com.zenmeria.pay.PayDataInfo;
import com.zenmeria.pay.PayLauncher;

import java.util.List;

public class HomeCashierDeskActivity extends BaseActivity<OrderDetailContract.OrderDetailPresenter> implements OrderDetailContract.OrderDetailView {

    @BindView(org.devio.takephoto.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layout_base_info)
    LinearLayout layoutBaseInfo;
    @BindView(R.id.tv_doc_name)
    TextView tvDocName;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_drug_fee)
    TextView tvDrugFee;
    @BindView(R.id.tv_treatFee)
    TextView tvTreatFee;
    @BindView(R.id.tv_postFee)
    TextView tvPostFee;
    @BindView(R.id.tv_otherFee)
    TextView tvOtherFee;
    @BindView(R.id.ll_doctor)
    LinearLayout ll_doctor;
    @BindView(R.id.tv_order_sum)
    TextView tvOrderSum;
    @BindView(R.id.ll_order_sum)
    LinearLayout ll_order_sum;
    @BindView(R.id.rb_wx_pay)
    RadioButton rbWxPay;
    @BindView(R.id.rb_zfb_pay)
    RadioButton rbZfbPay;
    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.ll_service_fee)
    LinearLayout llFee;
    @BindView(R.id.ll_postFee)
    LinearLayout llPostFee;
    @BindView(R.id.ll_drug_fee)
    LinearLayout llDrugFee;
    @BindView(R.id.ll_treatFee)
    LinearLayout llTreatFee;
    @BindView(R.id.ll_otherFee)
    LinearLayout llOtherFee;
    @BindView(R.id.tv_otherItem)
    TextView tv_otherItem;

    /**
     * Set in initRecycler from the intent and later updated by the show* callbacks, so the payment
     * and navigation calls use the most recently loaded id, price and doctor fields.
     */
    CashierInfo cashierInfo;

    public static void start(Context context, CashierInfo cashierInfo) {
        Intent intent = new Intent(context, HomeCashierDeskActivity.class);
        intent.putExtra("param_order", cashierInfo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_cashier_desk;
    }

    @Override
    protected void initViews() {
        // Builds the component from the base component and a PresenterModule wrapping this view,
        // then injects this activity into it.
        CashierDeskComponentImpl.builder()
                .setBaseComponent(getComponentProvider())
                .setModule(new PresenterModule(this))
                .build()
                .inject(this);

    }

    @Override
    protected void initRecycler() {
        setupToolbarRes(toolbar, true, R.string.home_cashier_desk);
        cashierInfo = getIntent().getParcelableExtra("param_order");
        // Without the extra there is nothing to show or pay for, so the screen closes before any
        // field of cashierInfo is read.
        if (cashierInfo == null) {
            finish();
            return;
        }
        // businessType 3 hides the doctor and order-sum rows and disables the pay button with a
        // gray background; in this class only showDrugOrderFees enables it again.
        if (cashierInfo.businessType == 3) {
            ll_doctor.setVisibility(View.GONE);
            ll_order_sum.setVisibility(View.GONE);
            tvOrderId.setText(cashierInfo.orderNo);
            tvServiceType.setText("在线购药");
            btnPay.setEnabled(false);
            btnPay.setBackgroundResource(com.hyphenate.easeui.R.color.gray_pressed);
        } else {
            ll_order_sum.setVisibility(View.VISIBLE);
            // The fee breakdown stays hidden until showDrugOrderFees makes it visible.
            llFee.setVisibility(View.GONE);
            tvDocName.setText(cashierInfo.docName);
            tvServiceType.setText(cashierInfo.getOrderTypeString());
            tvOrderId.setText(cashierInfo.orderNo);
            // The integer price is divided by 100.0 for display, so 2550 shows as "¥25.5" and 2500
            // as "¥25.0".
            String price = StringUtils.formatWith("¥%s", String.valueOf(cashierInfo.price / 100.0));
            tvOrderSum.setText(price);
            tvOrderTotal.setText(price);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void loadData(boolean isLoadMore) {
        // Each businessType requests a different record from the presenter; any other value loads
        // nothing, and the screen keeps the values from the intent.
        if (1 == cashierInfo.businessType) {
            presenter.loadDrugOrderList(cashierInfo.id);
        } else if (2 == cashierInfo.businessType) {
            presenter.loadOrderDetail(cashierInfo.id);
        } else if (3 == cashierInfo.businessType) {
            presenter.loadDiagnoseDetails(cashierInfo.id);
        }
    }

    @OnClick(R.id.btn_pay)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // If neither radio button is checked, nothing happens. Both channels get
                // cashierInfo's current id and price, which the show* callbacks may have replaced.
                if (rbWxPay.isChecked()) {
                    PayLauncher.launchWxPay(this, cashierInfo.id, cashierInfo.businessType, cashierInfo.price);
                } else if (rbZfbPay.isChecked()) {
                    PayLauncher.launchAlipay(this, cashierInfo.id, cashierInfo.businessType, cashierInfo.price);
                }
                break;
        }
    }

    @Override
    public void showOrderDetail(OrderDetailInfo info) {
        tvDocName.setText(info.doctorName);
        tvOrderId.setText(info.orderNo);

        // The screen stays open for payment only when price is nonzero and payFlag is not 2.
        // Otherwise the order's own screen opens straight away and this activity finishes.
        if (0 != info.price && info.payFlag != 2) {
            // 设置原先订单信息, 为支付完成后跳转做准备
            cashierInfo.docName = info.doctorName;
            cashierInfo.id = info.id;
            cashierInfo.orderNo = info.orderNo;
            cashierInfo.price = info.price;
            cashierInfo.docId = info.doctorId;
            cashierInfo.docIMId = info.doctorImId;
            cashierInfo.portrait = info.portrait;
        } else {
            // 按订单类型跳转到对应页面
            if (1 == info.orderType) { // 图文问诊
                // In this branch the IM ID, name and portrait come from cashierInfo as it arrived
                // in the intent, because the copy from info is made only in the other branch.
                ChatInfo chatInfo = new ChatInfo(cashierInfo.docIMId, info.doctorId);
                chatInfo.orderType = 1;
                chatInfo.orderId = info.id;
                chatInfo.userName = cashierInfo.docName;
                chatInfo.portrait = cashierInfo.portrait;
                chatInfo.orderName = info.getOrderTypeString();
                ChatActivity.start(this, chatInfo);
            } else if (2 == info.orderType) { // 视频问诊
                OrderDetailActivity.start(getContext(), info.id);
            } else if (3 == info.orderType) { // 开药门诊
                LinePrescritptionOrderDetailActivity.start(getContext(), info.id);
            }
            // Reached for every orderType, including values outside 1 to 3 that open no screen.
            finish();
        }
    }

    @Override
    public void showDrugOrderList(DrugOrderListInfo listInfo) {
        showDrugOrderFees(listInfo);
    }

    @Override
    public void showDiagnoseDetails(List<DiagnoseDetailsInfo> listInfo) {
        // Only the first entry is used. If the list is empty or that entry is null, the amounts
        // set in initRecycler stay on screen.
        DiagnoseDetailsInfo detailsInfo = listInfo.isEmpty() ? null : listInfo.get(0);
        if (detailsInfo == null) {
            return;
        }
        // totalDose is shown and stored as the payable amount in the same hundredths unit as
        // price, so 12000 displays as "¥120.0" and becomes cashierInfo.price.
        String price = StringUtils.formatWith("¥%s", String.valueOf(detailsInfo.totalDose / 100.0));
        tvOrderSum.setText(price);
        tvOrderTotal.setText(price);
        cashierInfo.price = detailsInfo.totalDose;
        // Without doctorInfo, the name on screen and docId keep their earlier values; docName is
        // still overwritten from doctorName below.
        if (detailsInfo.doctorInfo != null) {
            cashierInfo.docId = detailsInfo.doctorInfo.doctorId;
            tvDocName.setText(detailsInfo.doctorInfo.name);
        }
        cashierInfo.docName = detailsInfo.doctorName;
    }

    /**
     * Shows the itemised fees from a drug-order list, re-enables the pay button that initRecycler
     * disables for businessType 3, and stores the loaded price and id for payment.
     */
    private void showDrugOrderFees(DrugOrderListInfo info) {
        llFee.setVisibility(View.VISIBLE);
        btnPay.setEnabled(true);
        btnPay.setBackgroundResource(com.hyphenate.easeui.R.color.text_blue);
        tvOrderId.setText(info.orderNo);
        String price = StringUtils.formatWith("¥%s", String.valueOf(info.price / 100.0));
        tvOrderSum.setText(price);
        tvOrderTotal.setText(price);

        // Each fee row with an amount of 0 is hidden instead of showing "¥0.0", and no row is made
        // visible again in this method.
        if (info.drugFee == 0) {
            llDrugFee.setVisibility(View.GONE);
        } else {
            tvDrugFee.setText(StringUtils.formatWith("¥%s", String.valueOf(info.drugFee / 100.0)));
        }

        if (info.treatFee == 0) {
            llTreatFee.setVisibility(View.GONE);
        } else {
            tvTreatFee.setText(StringUtils.formatWith("¥%s", String.valueOf(info.treatFee / 100.0)));
        }

        if (info.otherFee == 0) {
            llOtherFee.setVisibility(View.GONE);
        } else {
            // An empty otherItem falls back to a default label, and the label is passed to
            // truncateWithEllipsis with a limit of 14.
            tv_otherItem.setText(StringUtils.truncateWithEllipsis(EmptyUtils.isEmpty(info.otherItem) ? "其他服务费" : info.otherItem, 14));
            tvOtherFee.setText(StringUtils.formatWith("¥%s", String.valueOf(info.otherFee / 100.0)));
        }

        if (info.postFee == 0) {
            llPostFee.setVisibility(View.GONE);
        } else {
            tvPostFee.setText(StringUtils.formatWith("¥%s", String.valueOf(info.postFee / 100.0)));
        }

        cashierInfo.price = info.price;
        cashierInfo.id = info.id;
    }

    @Override
    public void onPayError() {
    }

    @Override
    public void onPayDataReady(PayDataInfo dataInfo) {
    }

    @Override
    public void onPayComplete() {
        // Routes by businessType and, for businessType 1, by orderType. For a text consultation it
        // opens the chat with the doctor IDs, name and portrait held in cashierInfo.
        if (1 == cashierInfo.businessType) {
            if (1 == cashierInfo.orderType) { // 图文问诊
                ChatInfo info = new ChatInfo(cashierInfo.docIMId, cashierInfo.docId);
                info.orderType = 1;
                info.orderId = cashierInfo.id;
                info.userName = cashierInfo.docName;
                info.portrait = cashierInfo.portrait;
                info.orderName = cashierInfo.getOrderTypeString();
                ChatActivity.start(this, info);
            } else if (2 == cashierInfo.orderType) { // 视频问诊
                OrderDetailActivity.start(getContext(), cashierInfo.id);
            } else if (3 == cashierInfo.orderType) { // 开药门诊
                LinePrescritptionOrderDetailActivity.start(getContext(), cashierInfo.id);
            }
        } else if (2 == cashierInfo.businessType) {
            RecipeDetailsActivity.start(getActivity2(), cashierInfo.id, null);
        } else if (cashierInfo.businessType == 3) {
            PurchaseMedicineOrderDetailActivity.start(getContext(), cashierInfo.id);
        }
        // Closes the cashier even when no screen was started, for example businessType 1 with
        // orderType 4.
        finish();
    }

    @Override
    public void onCancel() {
        // Same routing as onPayComplete, except that orderType 1 opens OrderDetailActivity instead
        // of the chat.
        if (1 == cashierInfo.businessType) {
            if (1 == cashierInfo.orderType) { // 图文问诊
                OrderDetailActivity.start(getContext(), cashierInfo.id);
            } else if (2 == cashierInfo.orderType) { // 视频问诊
                OrderDetailActivity.start(getContext(), cashierInfo.id);
            } else if (3 == cashierInfo.orderType) { // 开药门诊
                LinePrescritptionOrderDetailActivity.start(getContext(), cashierInfo.id);
            }

        } else if (2 == cashierInfo.businessType) {
            RecipeDetailsActivity.start(getActivity2(), cashierInfo.id, null);
        } else if (cashierInfo.businessType == 3) {
            PurchaseMedicineOrderDetailActivity.start(getContext(), cashierInfo.id);
        }
        finish();
    }
}
