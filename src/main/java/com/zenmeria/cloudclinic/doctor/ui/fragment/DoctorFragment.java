/*
 * Hosts two tabs on BaseTabFragment: getPages returns the InquiryDoctorFragment page first and the
 * CollectDoctorFragment page second, each with a title. initData then styles the status bar and
 * sets up the bound toolbar with its title.
 */
package com.zenmeria.cloudclinic.doctor.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.zenmeria.base.ui.fragment.BaseTabFragment;
import com.zenmeria.base.utils.StatusBarUtils;
import com.zenmeria.cloudclinic.entity.PageInfo;

import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.R;

/**
 * Function: 我的医生
 */
public class DoctorFragment extends BaseTabFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public static DoctorFragment newInstance() {
        Bundle args = new Bundle();
        DoctorFragment fragment = new DoctorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public List<PageInfo> getPages() {
        List<PageInfo> pageList = new ArrayList<>();
        // List order is tab order, and each page is identified by its fragment's fully qualified
        // class name rather than by an instance.
        pageList.add(new PageInfo(InquiryDoctorFragment.class.getName(), "问诊的医生"));
        pageList.add(new PageInfo(CollectDoctorFragment.class.getName(), "收藏的医生"));
        return pageList;
    }

    @Override
    protected int getLayoutId() {
        return com.zenmeria.cloudclinic.patient.R.layout.doctor_fragment_doctor;
    }

    @Override
    public void initData() {
        super.initData();

        StatusBarUtils.setLightStatusBar(getActivity());
        StatusBarUtils.adjustToolbar(getActivity(), toolbar);
        setupToolbar(toolbar, false, "我的医生");
        StatusBarUtils.applyStatusBar(getActivity());
    }
}
