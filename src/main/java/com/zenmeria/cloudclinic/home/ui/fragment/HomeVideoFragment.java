/*
 * Fragment for booking a video service with a doctor. newInstance stores a DocDetailInfo in the
 * arguments. initData reads it back, keeps the services whose code equals "DS-02", shows either
 * the service list or its empty layout, and disables the submit button until a row is picked.
 * onViewClicked lets the user choose a date, close the parent dialog, or submit. Submitting parses
 * the chosen date back to epoch milliseconds and starts HomeInterrogationTableActivity with the
 * selected service id. Views are bound by HomeVideoFragmentBinding.
 */
package com.zenmeria.cloudclinic.home.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.zenmeria.base.dialog.DatePickerHelper;
import com.zenmeria.base.ui.fragment.BaseFragment;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.base.utils.LogUtils;
import com.zenmeria.base.utils.TimeUtils;
import com.zenmeria.cloudclinic.entity.DocDetailInfo;
import com.zenmeria.cloudclinic.home.ui.activity.HomeInterrogationTableActivity;
import com.zenmeria.cloudclinic.home.ui.adapter.ServicePriceListAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.devio.takephoto.R;

public class HomeVideoFragment extends BaseFragment {
    /**
     * Argument key written by newInstance and read by initData. Both must use this same string.
     */
    public static String docDetailInfoKey = "param_docdetail_info";
    @BindView(com.hyphenate.easeui.R.id.date)
    LinearLayout date;
    @BindView(com.zenmeria.cloudclinic.patient.R.id.tv_date)
    TextView tvDate;
    @BindView(com.zenmeria.cloudclinic.patient.R.id.desc)
    TextView desc;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(com.zenmeria.cloudclinic.patient.R.id.btn_put_in)
    Button btnPutIn;
    private ServicePriceListAdapter serviceAdapter;
    @BindView(com.zenmeria.cloudclinic.patient.R.id.layout_service)
    LinearLayout layoutService;
    @BindView(com.zenmeria.cloudclinic.patient.R.id.layout_service_null)
    LinearLayout layoutServiceNull;
    @BindView(com.zenmeria.cloudclinic.patient.R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(com.dl7.recycler.R.id.title)
    TextView title;
    /**
     * Epoch milliseconds of the chosen date, held as a decimal string. It is set only when submit
     * parses the date successfully.
     */
    String appointmentTime;

    /**
     * Stays null until a service row is clicked. initData uses null to start with the submit
     * button unclickable and gray.
     */
    String selectedServiceId;

    DocDetailInfo docDetailInfo;
    List<DocDetailInfo.ServiceListBean> videoServiceList;

    /**
     * The details travel as a Parcelable in the arguments bundle, so DocDetailInfo must be
     * Parcelable.
     */
    public static HomeVideoFragment newInstance(DocDetailInfo docDetailInfo) {
        Bundle args = new Bundle();
        HomeVideoFragment fragment = new HomeVideoFragment();
        args.putParcelable(docDetailInfoKey, docDetailInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // With no arguments, docDetailInfo keeps its previous value, and the field reads below
        // depend on it being set.
        if (getArguments() != null) {
            docDetailInfo = getArguments().getParcelable(docDetailInfoKey);
        }
        videoServiceList = new ArrayList<>();
        serviceAdapter = new ServicePriceListAdapter(getActivity());
        // Only matching entries are collected, so a list holding no "DS-02" service leaves
        // videoServiceList empty.
        if (!EmptyUtils.isEmpty(docDetailInfo.serviceList)) {
            for (DocDetailInfo.ServiceListBean info : docDetailInfo.serviceList) {
                if ("DS-02".equals(info.code)) {
                    videoServiceList.add(info);
                }
                // Runs once per entry, so the visibility left at the end reflects whether any
                // match had been found after the last entry.
                if (EmptyUtils.isEmpty(videoServiceList)) {
                    layoutService.setVisibility(View.GONE);
                    layoutServiceNull.setVisibility(View.VISIBLE);
                } else {
                    layoutService.setVisibility(View.VISIBLE);
                    layoutServiceNull.setVisibility(View.GONE);
                }
            }
            serviceAdapter.a(videoServiceList);
        }
        if (!EmptyUtils.isEmpty(docDetailInfo.arrangement)) {
            desc.setText(docDetailInfo.arrangement);
            desc.setVisibility(View.VISIBLE);
        }

        // Row click handler: it records the row as selected, takes the id of the item at that
        // position from the adapter's h() list, and turns the submit button clickable and blue.
        serviceAdapter.a(new com.dl7.recycler.a.b() {
            @Override
            public void a(View v, int position) {
                serviceAdapter.setSelectedPosition(position);
                selectedServiceId = serviceAdapter.h().get(position).id;
                btnPutIn.setClickable(true);
                btnPutIn.setBackgroundResource(com.zenmeria.cloudclinic.patient.R.drawable.bg_radius_30_blue);
                LogUtils.logError(serviceAdapter.h().get(position).id);
            }
        });

        // Starts submit disabled and gray. The row click handler above is what re-enables it.
        if (selectedServiceId == null) {
            btnPutIn.setClickable(false);
            btnPutIn.setBackgroundResource(com.zenmeria.cloudclinic.patient.R.drawable.bg_radius_30_gray);
        }
        com.dl7.recycler.helper.c.a(getContext(), recyclerview, false, serviceAdapter);

    }

    @Override
    protected void loadData(boolean isPrepared) {

    }

    @Override
    protected int getLayoutId() {
        return com.zenmeria.cloudclinic.patient.R.layout.home_fagment_video;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void afterViewCreated() {

    }

    /**
     * These ids must match those the binding wires to onViewClicked, because the switch branches
     * on view.getId().
     */
    @OnClick({com.hyphenate.easeui.R.id.date, R.id.btn_cancel, com.zenmeria.cloudclinic.patient.R.id.btn_put_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.hyphenate.easeui.R.id.date:
                // The listener writes the picked date into tvDate, which is where the submit
                // branch reads it back.
                DatePickerHelper.showDatePicker(this, (ViewGroup) getView(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Uses the same pattern as the SimpleDateFormat in the submit branch, so
                        // the text shown can be parsed back to the same instant, to the second.
                        tvDate.setText(TimeUtils.formatDate(date, "yyyy/MM/dd HH:mm:ss"));
                    }
                });
                break;
            case R.id.btn_cancel:
                ((DialogFragment) getParentFragment()).dismiss();
                break;
            case com.zenmeria.cloudclinic.patient.R.id.btn_put_in:
                // The date is read from the label rather than stored, so the text is the only
                // record of the user's choice.
                String date = tvDate.getText().toString().trim();

                if (TextUtils.isEmpty(date)) {
                    showToast("请选择预约时间");
                }


                if (TextUtils.isEmpty(selectedServiceId)) {
                    showToast("请选择服务项");
                }
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                try {
                    // getTime() yields milliseconds since the epoch, and prefixing "" turns it
                    // into its decimal string.
                    appointmentTime = "" + sdf.parse(date).getTime();
                    // The activity is started only once a service has been chosen.
                    if (selectedServiceId != null) {
                        HomeInterrogationTableActivity.startWithDatetime(getContext(), selectedServiceId, docDetailInfo, appointmentTime, "2");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
