/*
 * Prescription clinic page inside the doctor service dialog. initData reads the doctor info, keeps
 * the services with code "DS-03", switches between the service and empty layouts, and shows the
 * first DS-03 entry's price or a free clinic label. Submit is disabled when there is no DS-03
 * service. Otherwise submit opens LinePrescritptionTableActivity with the doctor id and that first
 * entry's id, and cancel dismisses the parent dialog.
 */
package com.zenmeria.cloudclinic.home.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeria.base.ui.fragment.BaseFragment;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.base.utils.LogUtils;
import com.zenmeria.cloudclinic.entity.DocDetailInfo;
import com.zenmeria.cloudclinic.home.ui.activity.LinePrescritptionTableActivity;
import com.zenmeria.cloudclinic.patient.R;

import java.util.ArrayList;
import java.util.List;

public class HomeOnlinePrescriptionFragment extends BaseFragment {

    public static String docDetailKey = "param_docdetail_info";

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_service_price)
    TextView tvServicePrice;
    @BindView(R.id.layout_service)
    LinearLayout layoutService;
    @BindView(R.id.layout_service_null)
    LinearLayout layoutServiceNull;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_put_in)
    Button btnPutIn;


    /**
     * Created only when arguments exist. Only its first element is shown and submitted, even when
     * the doctor has several DS-03 services.
     */
    List<DocDetailInfo.ServiceListBean> ds03Services;
    DocDetailInfo docDetailInfo;

    public static HomeOnlinePrescriptionFragment newInstance(DocDetailInfo docDetailInfo) {
        Bundle args = new Bundle();
        HomeOnlinePrescriptionFragment fragment = new HomeOnlinePrescriptionFragment();
        args.putParcelable(docDetailKey, docDetailInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
    }

    @Override
    public void initData() {

        if (getArguments() != null) {
            docDetailInfo = getArguments().getParcelable(docDetailKey);
            ds03Services = new ArrayList<>();
        }

        // No services at all: the doctor id is logged, submit is disabled, and both layouts keep
        // their layout-file visibility.
        if (EmptyUtils.isEmpty(docDetailInfo.serviceList)) {
            LogUtils.logError("OnlinePrescription----" + docDetailInfo.id);
            btnPutIn.setEnabled(false);
        } else {
            for (DocDetailInfo.ServiceListBean serviceListBean : docDetailInfo.serviceList) {
                if ("DS-03".equals(serviceListBean.code)) {
                    ds03Services.add(serviceListBean);
                }
                // Rechecked after every service, so the visibility reflects the list once the loop
                // ends. Example: codes DS-03 then DS-01 switch to the service layout on the first
                // pass and keep it.
                if (EmptyUtils.isEmpty(ds03Services)) {
                    layoutService.setVisibility(View.GONE);
                    layoutServiceNull.setVisibility(View.VISIBLE);
                } else {
                    layoutService.setVisibility(View.VISIBLE);
                    layoutServiceNull.setVisibility(View.GONE);
                }
            }
            if (!EmptyUtils.isEmpty(ds03Services)) {
                // Example: a first DS-03 entry with feeType 0 shows the free clinic label; any
                // other feeType shows servicePrice as given, such as "30.00".
                if (ds03Services.get(0).feeType == 0) {//0代表免费义诊
                    tvServicePrice.setText("免费义诊");
                } else {
                    String price = ds03Services.get(0).servicePrice;
                    tvServicePrice.setText(price);
                }
            } else {
                // Services exist but none has code DS-03, so there is nothing to order.
                btnPutIn.setEnabled(false);
            }

        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fagment_online_prescription;
    }

    @Override
    protected void loadData(boolean isRefresh) {

    }

    @OnClick({R.id.btn_cancel, R.id.btn_put_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Same parent-dialog cast as the image-text page; it throws if the parent is not a
                // DialogFragment.
                DialogFragment dialogFragment = (DialogFragment) getParentFragment();
                dialogFragment.dismiss();
                break;
            case R.id.btn_put_in:
                // 提交订单
                if (!EmptyUtils.isEmpty(ds03Services)) {
                    LinePrescritptionTableActivity.start(getContext(), docDetailInfo.id, ds03Services.get(0).id);
                }
                break;
        }
    }

    @Override
    public void afterViewCreated() {

    }
}
