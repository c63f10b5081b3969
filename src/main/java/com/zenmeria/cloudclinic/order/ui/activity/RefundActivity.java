/*
 * Refund request form for one order. start launches it for a result with the order id as an extra,
 * initViews injects the presenter through RefundComponent with an AddressModule given this view
 * and that id, and tapping btn_refund checks the reason before passing its text to
 * presenter.submitIllness.
 */
package com.zenmeria.cloudclinic.order.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.cloudclinic.order.mvp.IllnessUpdateContract;
import com.zenmeria.cloudclinic.order.component.RefundComponent;
import com.zenmeria.cloudclinic.order.injection.AddressModule;
import com.zenmeria.cloudclinic.patient.R;

/**
 * <p>Description : 申请退款</p>
 *
 */

public class RefundActivity extends BaseActivity<IllnessUpdateContract.IllnessUpdatePresenter>
        implements IllnessUpdateContract.IllnessUpdateView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvReason)
    EditText tvReason;
    @BindView(R.id.btn_refund)
    Button btnRefund;

    @Override
    protected int getLayoutId() {
        return R.layout.order_activity_refund;
    }

    @Override
    protected void initViews() {
        RefundComponent.builder()
                .baseComponent(getComponentProvider())
                .module(new AddressModule(this, getIntent().getStringExtra("param_order_id")))
                .build()
                .inject(this);
    }

    @Override
    protected void loadData(boolean isPhysicianChart) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initRecycler() {
        setupToolbar(toolbar, true, "申请退款");
    }

    /**
     * Request code 100 is what the calling activity sees in onActivityResult when this screen
     * returns.
     */
    public static void start(Activity activity,String orderId){
        Intent intent = new Intent(activity, RefundActivity.class).putExtra("param_order_id",orderId);
        activity.startActivityForResult(intent,100);
    }


    @OnClick(R.id.btn_refund)
    public void onViewClicked() {
        // TextUtils.isEmpty checks only for null or zero length, so a reason made only of spaces
        // still gets through.
        if (TextUtils.isEmpty(tvReason.getText())) {
            showToast("请输入退款原因");
            return;
        }
        presenter.submitIllness(tvReason.getText().toString());
    }
}
