/*
 * Image-text consultation page inside the doctor service dialog. initData keeps the doctor's
 * services whose code is "DS-01", hands them to a price list adapter and shows either the service
 * layout or the empty layout. The adapter callback records the id at its position and makes the
 * submit button usable. Submit passes that id and the doctor info to
 * HomeInterrogationTableActivity, and cancel dismisses the parent dialog.
 */
package com.zenmeria.cloudclinic.home.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl7.recycler.a.b;
import com.dl7.recycler.helper.c;
import com.zenmeria.base.ui.fragment.BaseFragment;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.cloudclinic.entity.DocDetailInfo;
import com.zenmeria.cloudclinic.home.ui.activity.HomeInterrogationTableActivity;
import com.zenmeria.cloudclinic.home.ui.adapter.ServicePriceListAdapter;
import com.zenmeria.cloudclinic.patient.R;

import java.util.ArrayList;
import java.util.List;

public class HomeImageTextFragment extends BaseFragment {

    public static String docDetailKey = "param_docdetail_info";

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.layout_service)
    LinearLayout layoutService;
    @BindView(R.id.layout_service_null)
    LinearLayout layoutServiceNull;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_put_in)
    Button btnPutIn;

    DocDetailInfo docDetailInfo;
    private ServicePriceListAdapter priceAdapter;
    /**
     * Holds only the DS-01 entries of docDetailInfo.serviceList and is rebuilt from scratch on
     * each initData.
     */
    List<DocDetailInfo.ServiceListBean> ds01Services;
    /**
     * Id of the chosen service. It stays null until the adapter callback fires, and it gates the
     * submit button.
     */
    private String selectedServiceId;

    public static HomeImageTextFragment newInstance(DocDetailInfo docDetailInfo) {
        Bundle args = new Bundle();
        HomeImageTextFragment fragment = new HomeImageTextFragment();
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
            ds01Services = new ArrayList<>();
            priceAdapter = new ServicePriceListAdapter(getActivity());
            // With an empty serviceList the loop never runs, so neither layout is toggled and both
            // keep their layout-file visibility.
            if (!EmptyUtils.isEmpty(docDetailInfo.serviceList)) {
                for (DocDetailInfo.ServiceListBean serviceListBean : docDetailInfo.serviceList) {
                    if ("DS-01".equals(serviceListBean.code)) {
                        ds01Services.add(serviceListBean);
                    }
                    // This check runs once per service, so only the last pass decides. Example:
                    // codes DS-02 then DS-01 first show the empty layout, then switch to the
                    // service layout.
                    if (EmptyUtils.isEmpty(ds01Services)) {
                        layoutService.setVisibility(View.GONE);
                        layoutServiceNull.setVisibility(View.VISIBLE);
                    } else {
                        layoutService.setVisibility(View.VISIBLE);
                        layoutServiceNull.setVisibility(View.GONE);
                    }
                }

                priceAdapter.a(ds01Services);
            }

        }
        c.a(getContext(), recyclerview, false, priceAdapter);

        // The callback's position indexes the list returned by priceAdapter.h(); that entry's id
        // becomes selectedServiceId, and the button turns blue and clickable.
        priceAdapter.a(new b() {
            @Override
            public void a(View v, int position) {
                priceAdapter.setSelectedPosition(position);
                selectedServiceId = priceAdapter.h().get(position).id;
                // 可以点击按钮
                btnPutIn.setClickable(true);
                btnPutIn.setBackgroundResource(R.drawable.bg_radius_30_blue);
            }
        });

        // On a fresh instance no selection exists yet at this point, so the button starts gray and
        // not clickable until the callback runs.
        if (selectedServiceId == null) {
            // 无法点击按钮
            btnPutIn.setClickable(false);
            btnPutIn.setBackgroundResource(R.drawable.bg_radius_30_gray);
        }

    }

    @OnClick({R.id.btn_cancel, R.id.btn_put_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Relies on this page's parent fragment being a DialogFragment; the cast throws
                // otherwise.
                DialogFragment dialogFragment = (DialogFragment) getParentFragment();
                dialogFragment.dismiss();
                break;
            case R.id.btn_put_in:
                // 提交订单
                if (TextUtils.isEmpty(selectedServiceId)) {
                    showToast("请选择服务项");
                }
                if (selectedServiceId != null) {
                    HomeInterrogationTableActivity.start(getContext(), selectedServiceId, docDetailInfo,"1");

                }
                break;
        }
    }

    @Override
    public void afterViewCreated() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fagment_image_text;
    }

    @Override
    protected void loadData(boolean isRefresh) {

    }
}
