/*
 * Shows one order's details and lets the user pay for it or request a refund. start puts the order
 * id under "param_data". initViews injects the presenter with a module that gets that same id, and
 * initRecycler reads the id and wires the image grid. Every onResume asks the presenter for the
 * detail, which arrives in showOrderDetail; that method fills the views, keeps the OrderDetailInfo
 * and sets up the pay and refund buttons. The click handler builds its next screen from the kept
 * order, so it does nothing until the first detail has arrived.
 */
package com.zenmeria.cloudclinic.order.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.zenmeria.cloudclinic.order.entity.OrderDetailInfo;
import com.zenmeria.cloudclinic.order.injection.OrderImageModule;
import com.zenmeria.cloudclinic.order.ui.adapter.OrderImageAdapter;
import com.zenmeria.cloudclinic.patient.R;

import java.util.ArrayList;

public class OrderDetailActivity extends BaseActivity<OrderDetailContract.OrderDetailPresenter> implements OrderDetailContract.OrderDetailView {


  public static void start(Context context, String orderId) {
    //orderId			String	订单ID
    context.startActivity(new Intent(context, OrderDetailActivity.class).putExtra("param_data", orderId));
  }
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.tv_service_state) TextView tvServiceState;
  @BindView(R.id.tv_service_type) TextView tvServiceType;
  @BindView(R.id.tv_price) TextView tvPrice;
  @BindView(R.id.tv_order_id) TextView tvOrderId;
  @BindView(R.id.tv_create_ordertime) TextView tvCreateOrderTime;
  @BindView(R.id.tv_doc_name) TextView tvDocName;
  @BindView(R.id.tv_department) TextView tvDepartment;
  @BindView(R.id.img_doc_pic) ImageView imgDocPic;
  @BindView(R.id.tv_patient_name) TextView tvPatientName;
  @BindView(R.id.tv_patient_sex) TextView tvPatientSex;
  @BindView(R.id.tv_patient_age) TextView tvPatientAge;
  @BindView(R.id.tv_consult_title) TextView tvConsultTitle;
  @BindView(R.id.tv_consult_content) TextView tvConsultContent;
  @BindView(R.id.tv_pathogenesis) TextView tvPathogenesis;
  @BindView(R.id.tv_allergy) TextView tvAllergy;
  @BindView(R.id.tv_org_name) TextView tvOrgName;
  @BindView(R.id.tv_history_past) TextView tvHistoryPast;
  @BindView(R.id.btn_pay) TextView btnPay;
  @BindView(R.id.btn_refund) Button btnRefund;
  @BindView(R.id.nestedscrollview) NestedScrollView nestedscrollview;
  @BindView(R.id.tvOpenHealthRecord) TextView tvOpenHealthRecord;

  String orderId;
  /**
   * Stays null until showOrderDetail first runs; the click handler checks for null before using
   * it.
   */
  OrderDetailInfo orderInfo;
  OrderImageAdapter imageAdapter;
  @BindView(R.id.recyclerview) RecyclerView recyclerview;

  @Override
  protected void loadData(boolean isLoadMore) {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.order_activity_order_detail;
  }

  @Override
  protected void initViews() {
    // The module gets this view and the order id extra; the presenter has to exist before onResume
    // calls it.
    OrderDetailComponent.builder().baseComponent(getComponentProvider()).module(
        new OrderImageModule(this, getIntent().getStringExtra("param_data"))).build().inject(this);
  }

  @Override
  protected void initData() { }

  @Override
  protected void initRecycler() {
    setupToolbar(toolbar, true, "订单详情");
    orderId = getIntent().getStringExtra("param_data");
    nestedscrollview.setNestedScrollingEnabled(true);
    // Turning off nested scrolling on the inner list lets the outer NestedScrollView scroll the
    // images and the text together.
    recyclerview.setNestedScrollingEnabled(false);
    com.dl7.recycler.helper.c.a(getContext(), recyclerview, imageAdapter, 4);

  }

  @Override
  public void showOrderDetail(OrderDetailInfo orderInfo) {
    this.orderInfo = orderInfo;
    tvServiceType.setText(orderInfo.getOrderTypeString());
    // The price is in cents: 1999 shows "¥19.99", and 2000 shows "¥20.0", because String.valueOf
    // keeps one decimal place for whole values.
    tvPrice.setText(StringUtils.formatWith("¥%s",String.valueOf(orderInfo.price /100.0)));
    tvOrderId.setText(StringUtils.formatWith("订单编号：%s",orderInfo.orderNo));
    tvCreateOrderTime.setText(orderInfo.createTime);
    tvDocName.setText(StringUtils.truncateWithEllipsis(orderInfo.doctorName, 12));
    // The department and the title are each shortened with the same limit of 12 and joined by two
    // spaces.
    tvDepartment.setText(StringUtils.formatWith("%s  %s",StringUtils.truncateWithEllipsis(orderInfo.departmentName, 12),StringUtils.truncateWithEllipsis(orderInfo.titleName, 12)));
    tvOrgName.setText(orderInfo.orgName);
    tvServiceState.setText(orderInfo.illnessStatus);

    GlideImageLoader.load(getGlideRequestManager(),imgDocPic,this.orderInfo.portrait);

    OrderDetailInfo.IllnessInfoBean illnessInfo = orderInfo.illnessInfo;
    tvPatientName.setText(StringUtils.truncateWithEllipsis(illnessInfo.userName, 12));
    tvPatientSex.setText(StringUtils.genderText(illnessInfo.sex));
    tvPatientAge.setText(illnessInfo.age);
    tvConsultTitle.setText(illnessInfo.main);
    tvConsultContent.setText(illnessInfo.description);
    tvPathogenesis.setText(illnessInfo.reason);
    // A null or empty allergy or history text shows "无" instead of a blank field.
    tvAllergy.setText(TextUtils.isEmpty(illnessInfo.allergic)? "无" : illnessInfo.allergic);
    tvHistoryPast.setText(TextUtils.isEmpty(illnessInfo.history)? "无" : illnessInfo.history );

    // Only a viewDoc of 1 shows the health record entry; any other value hides it.
    if (orderInfo.illnessInfo.viewDoc == 1) {
      tvOpenHealthRecord.setVisibility(View.VISIBLE);
    } else {
      tvOpenHealthRecord.setVisibility(View.GONE);
    }

    updatePayButton(orderInfo.payFlag);
    // The refund button appears only when the order allows a refund.
    btnRefund.setVisibility(orderInfo.allowedRefund? View.VISIBLE : View.GONE);


    // An empty list is still passed on, so images from an earlier load are cleared when a reload
    // has none.
    if (!EmptyUtils.isEmpty(illnessInfo.imageList))
    {
      imageAdapter.setData(illnessInfo.imageList);
    }else
    {
      imageAdapter.setData(new ArrayList<>());
    }




  }

  @OnClick({2131231496, R.id.btn_pay, R.id.btn_refund})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_pay:
        // Taps that come before the detail has loaded are ignored.
        if (orderInfo != null) {
          CashierInfo info = new CashierInfo();
          info.orderType = orderInfo.orderType;
          info.businessType = 1;
          info.docName = orderInfo.doctorName;
          info.id = orderInfo.id;
          info.orderNo = orderInfo.orderNo;
          info.price = orderInfo.price;
          info.docId = orderInfo.doctorId;
          info.docIMId = orderInfo.doctorImId;
          info.portrait = orderInfo.portrait;
          HomeCashierDeskActivity.start(getContext(), info);
        }
        break;
      case R.id.btn_refund:
        if (orderInfo != null) {
          RefundActivity.start(getActivity2(), orderInfo.id);
        }
        break;
    }
  }

  /**
   * Maps payFlag to the pay button's look. Only 1 gives an enabled red button with white text
   * ("去支付"); every other code leaves the button disabled with the grey defaults. Codes 5 and 50
   * both read "退款中", 6 and 62 both read "已退款", and a code not listed here shows an empty label.
   */
  private void updatePayButton(int payFlag) {
    String text = "";
    boolean isClickable = false;
    int backgroundResId = R.drawable.bg_f4_15;
    int textColorResId = com.hyphenate.easeui.R.color.text_sub2;
    switch (payFlag) {
      case 1:
        text = "去支付";
        isClickable = true;
        backgroundResId = R.drawable.bg_red_15;
        textColorResId = com.hyphenate.easeui.R.color.white;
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
      case 62:
        text = "已退款";
        break;
      case 50:
        text = "退款中";
        break;
      case 61:
        text = "退款失败";
        break;
    }

    // The enabled state and the colors are set on every call, so a button that was enabled turns
    // back off when a reload reports another state.
    btnPay.setEnabled(isClickable);
    btnPay.setText(text);
    btnPay.setTextColor(getResources().getColor(textColorResId));
    btnPay.setBackgroundResource(backgroundResId);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloads on every resume, so coming back from the cashier or refund screen shows the current
    // payment state.
    presenter.loadOrderDetail(orderId);
  }
}
