/*
 * Shows the detail of an offline prescription order and lets the user pay for it or request a
 * refund. start puts the order key into the Intent under param_data, and initRecycler reads it
 * into paramData. onResume asks the presenter to load the detail, so the data is fetched again
 * each time the screen returns to the foreground, for example after the cashier or refund screen.
 * showOrderDetail receives the detail, fills the views, sets up the pay and refund buttons and
 * keeps the object in orderDetail for the click handlers.
 */
package com.zenmeria.cloudclinic.order.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.base.utils.StringUtils;
import com.zenmeria.base.utils.image.GlideImageLoader;
import com.zenmeria.cloudclinic.home.entity.CashierInfo;
import com.zenmeria.cloudclinic.home.ui.activity.HomeCashierDeskActivity;
import com.zenmeria.cloudclinic.order.mvp.OrderDetailContract;
import com.zenmeria.cloudclinic.order.component.OrderDetailComponent;
import com.zenmeria.cloudclinic.order.injection.OrderImageModule;
import com.zenmeria.cloudclinic.order.entity.OrderDetailInfo;
import com.zenmeria.cloudclinic.order.ui.adapter.OrderImageAdapter;
import com.zenmeria.cloudclinic.patient.R;

import java.util.ArrayList;

/**
 * @ClassName LinePrescritptionOrderDetailActivity
 * @Description 线下处方订单详情
 */

public class LinePrescritptionOrderDetailActivity extends BaseActivity<OrderDetailContract.OrderDetailPresenter>
        implements OrderDetailContract.OrderDetailView {

    /**
     * Adapter for the patient's illness images. initRecycler passes it to
     * com.dl7.recycler.helper.c.a together with recyclerview, and showOrderDetail fills it.
     */
    OrderImageAdapter imageAdapter;
    @BindView(org.devio.takephoto.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_create_ordertime)
    TextView tvCreateOrderTime;
    @BindView(R.id.tv_doc_name)
    TextView tvDocName;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tvDocNote)
    TextView tvDocNote;
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.tv_patient_sex)
    TextView tvPatientSex;
    @BindView(R.id.tv_patient_age)
    TextView tvPatientAge;
    @BindView(R.id.tv_service_state)
    TextView tvServiceState;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    @BindView(R.id.tv_liver_function)
    TextView tvLiverFunction;
    @BindView(R.id.tv_kidney_function)
    TextView tvKidneyFunction;
    @BindView(R.id.tv_liver_function_state)
    TextView tvLiverFunctionState;
    @BindView(R.id.tv_kidney_function_state)
    TextView tvKidneyFunctionState;
    @BindView(R.id.tv_fertility_state)
    TextView tvFertilityState;
    @BindView(R.id.tv_visit_state)
    TextView tvVisitState;
    @BindView(R.id.tv_visit_hosptial)
    TextView tvVisitHosptial;
    @BindView(R.id.tv_visit_dept)
    TextView tvVisitDept;
    @BindView(R.id.tv_visit_time)
    TextView tvVisitTime;
    @BindView(R.id.tv_visit_disease)
    TextView tvVisitDisease;
    @BindView(R.id.tv_allergy)
    TextView tvAllergy;
    @BindView(R.id.tv_prescritption_status)
    TextView tv_prescritption_status;
    @BindView(R.id.btn_refund)
    Button btnRefund;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(cc.shinichi.library.R.id.container)
    LinearLayout container;
    @BindView(R.id.img_doc_pic)
    ImageView imgDocPic;
    @BindView(R.id.btn_pay)
    TextView btnPay;

    /**
     * Key read from the param_data extra and passed to loadOrderDetail on every onResume.
     */
    String paramData;
    /**
     * The last detail shown; it is null until the first load arrives, which is why both click
     * handlers check it.
     */
    OrderDetailInfo orderDetail;

    /**
     * @param context  上下文
     * @param paramData 处方签ID
     */
    public static void start(Context context, String paramData) {
        context.startActivity(new Intent(context, LinePrescritptionOrderDetailActivity.class)
                .putExtra("param_data", paramData));
    }

    @Override
    protected void initViews() {
        OrderDetailComponent.builder()
                .baseComponent(getComponentProvider())
                .module(new OrderImageModule(this, paramData))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initRecycler() {
        setupToolbar(toolbar, true, "订单详情");
        paramData = getIntent().getStringExtra("param_data");
        com.dl7.recycler.helper.c.a(getContext(), recyclerview, imageAdapter, 4);
    }

    /**
     * Loading happens in onResume instead of this hook.
     */
    @Override
    protected void loadData(boolean isRefresh) {
    }

    @Override
    public void showOrderDetail(OrderDetailInfo orderDetail) {
        // Stored for the pay and refund handlers.
        this.orderDetail = orderDetail;

        // 订单状态
        tvServiceType.setText(orderDetail.getOrderTypeString());
        tv_prescritption_status.setText(StringUtils.formatWith("处方状态：%s", orderDetail.getRecipeFlagString()));

        // Price is in hundredths: 2550 becomes 25.5 and shows as ¥25.5.
        tvPrice.setText(StringUtils.formatWith("¥%s", orderDetail.price / 100.0 + ""));

        // 订单信息
        tvOrderId.setText(StringUtils.formatWith("订单编号：%s", orderDetail.orderNo));
        tvCreateOrderTime.setText(orderDetail.createTime);

        // 医生信息
        tvDocName.setText(StringUtils.truncateWithEllipsis(orderDetail.doctorName, 12));
        // Department and title are each passed through truncateWithEllipsis with a limit of 12 and
        // then joined with two spaces.
        tvDepartment.setText(StringUtils.formatWith("%s  %s", StringUtils.truncateWithEllipsis(orderDetail.departmentName, 12), StringUtils.truncateWithEllipsis(orderDetail.titleName, 12)));
        tvOrgName.setText(orderDetail.orgName);
        tvServiceState.setText(orderDetail.illnessStatus);
        tvDocNote.setText(StringUtils.formatWith("%s", orderDetail.remark));
        // 头像
        GlideImageLoader.load(getGlideRequestManager(), imgDocPic, orderDetail.portrait);

        // 患者信息
        OrderDetailInfo.IllnessInfoBean illnessInfo = orderDetail.illnessInfo;
        // illnessInfo is used without a null check, so every detail passed in must carry it.
        tvPatientName.setText(StringUtils.truncateWithEllipsis(illnessInfo.userName, 12));
        tvPatientSex.setText(StringUtils.genderText(illnessInfo.sex));
        tvPatientAge.setText(illnessInfo.age);
        tvCondition.setText(illnessInfo.description);
        // 肝功能
        if (EmptyUtils.isEmpty(illnessInfo.hepar) || "1".equals(illnessInfo.hepar)) {
            // The liver value is hidden when it is empty or "1" and shown as raw text otherwise.
            // The state line further down is set from the same value in both cases.
            tvLiverFunction.setVisibility(View.GONE);
        } else {
            tvLiverFunction.setText(illnessInfo.hepar);
        }
        // 肾功能
        if (EmptyUtils.isEmpty(illnessInfo.kidney) || "1".equals(illnessInfo.kidney)) {
            // Same rule as the liver value: hidden when empty or "1".
            tvKidneyFunction.setVisibility(View.GONE);
        } else {
            tvKidneyFunction.setText(illnessInfo.kidney);
        }
        // getStateString turns each raw value into a state label, and it runs even when the raw
        // line above is hidden.
        tvLiverFunctionState.setText(illnessInfo.getStateString(illnessInfo.hepar));
        tvKidneyFunctionState.setText(illnessInfo.getStateString(illnessInfo.kidney));
        // 生育状态
        tvFertilityState.setText(illnessInfo.birth);
        // 有无就诊
        tvVisitState.setText(illnessInfo.hasVisit ? "" : "无就诊");
        // With a visit record the label is empty and the four history fields are filled. Without
        // one the label reads 无就诊 (no visit) and container is hidden.
        if (illnessInfo.hasVisit) {
            tvVisitDept.setText(illnessInfo.historyDept);
            tvVisitDisease.setText(illnessInfo.historyDesc);
            tvVisitHosptial.setText(illnessInfo.historyOrg);
            tvVisitTime.setText(illnessInfo.historyDate);
        } else {
            container.setVisibility(View.GONE);
        }
        // 过敏史
        tvAllergy.setText(TextUtils.isEmpty(illnessInfo.allergic) ? "无" : illnessInfo.allergic);
        // 按钮的状态，处理退款按钮的状态，处理支付按钮的状态
        updatePayButton(orderDetail.payFlag);
        // The refund button appears only when allowedRefund is set.
        btnRefund.setVisibility(orderDetail.allowedRefund ? View.VISIBLE : View.GONE);
        // 添加图片
        if (!EmptyUtils.isEmpty(illnessInfo.imageList)) {
            // A missing or empty list is replaced with an empty ArrayList, so imageAdapter.a never
            // receives null from here.
            imageAdapter.a(illnessInfo.imageList);
        } else {
            imageAdapter.a(new ArrayList());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_activity_lineprescritption_order_detail;
    }

    @OnClick({R.id.tv_click_refund, R.id.btn_refund, R.id.btn_pay})
    public void onViewClicked(View view) {
        // tv_click_refund is bound but takes no action. The refund and pay buttons act only once
        // orderDetail has loaded.
        switch (view.getId()) {
            case R.id.tv_click_refund:
                break;
            case R.id.btn_refund:
                if (orderDetail != null) {
                    // The refund screen is keyed by the order's id.
                    RefundActivity.start(getActivity2(), orderDetail.id);
                }
                break;
            case R.id.btn_pay:
                if (orderDetail != null) {
                    // Builds the cashier payload from the detail with businessType fixed at 1. The
                    // price is copied unchanged, still in the same unit as orderDetail.price.
                    CashierInfo cashierInfo = new CashierInfo();
                    cashierInfo.orderType = orderDetail.orderType;
                    cashierInfo.businessType = 1;
                    cashierInfo.docName = orderDetail.doctorName;
                    cashierInfo.id = orderDetail.id;
                    cashierInfo.orderNo = orderDetail.orderNo;
                    cashierInfo.price = orderDetail.price;
                    cashierInfo.docId = orderDetail.doctorId;
                    cashierInfo.docIMId = orderDetail.doctorImId;
                    cashierInfo.portrait = orderDetail.portrait;
                    HomeCashierDeskActivity.start(getContext(), cashierInfo);
                }
                break;
        }
    }

    // 重新设置订单支付按钮的shape
    private void updatePayButton(int status) {
        // 待支付 1  || 已支付 2   || 已取消 3 || 已关闭 4 || 退款中 5 || 已退款 6||退款失败 61
        String text = "";
        // The defaults give an empty, disabled, grey button; only status 1 makes it clickable,
        // with white text on red. Codes 50 and 62 share labels with 5 and 6. For example, 62 shows
        // 已退款 disabled and grey, and an unlisted code such as 7 shows an empty disabled button.
        boolean isClickable = false;
        int colorId = com.hyphenate.easeui.R.color.text_sub2;
        int bgId = R.drawable.bg_f4_15;
        switch (status) {
            case 1:
                text = "去支付";
                isClickable = true;
                colorId = com.hyphenate.easeui.R.color.white;
                bgId = R.drawable.bg_red_15;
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
            case 50: // 退款中:50
                text = "退款中";
                break;
            case 6:
            case 62:    // 已退款：62
                text = "已退款";
                break;
            case 61:
                text = "退款失败";
                break;
        }
        // Applied after the switch, so every status, listed or not, sets all four properties.
        btnPay.setEnabled(isClickable);
        btnPay.setText(text);
        btnPay.setTextColor(getResources().getColor(colorId));
        btnPay.setBackgroundResource(bgId);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Loading on each resume refreshes the pay and refund state after the user returns from
        // the cashier or refund screen.
        presenter.loadOrderDetail(paramData);
    }
}
