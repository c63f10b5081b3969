/*
 * Shows a doctor's three consultation services as tabs in a bottom dialog: image-text
 * consultation, video consultation and prescription clinic, each page built from the same
 * DocDetailInfo. newInstance stores the info and a starting tab index in the arguments. initData
 * reads them back, fills a ViewPager with the three child pages, links the TabLayout to it and
 * opens the requested tab. The image-text and prescription pages cast their parent fragment to
 * DialogFragment and dismiss it.
 */
package com.zenmeria.cloudclinic.home.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zenmeria.base.ui.fragment.BottomDialogFragment;
import com.zenmeria.cloudclinic.entity.DocDetailInfo;
import com.zenmeria.cloudclinic.patient.R;

public class HomeDocServiceFragment extends BottomDialogFragment{

    /**
     * Argument keys shared by newInstance and initData; both must use the same string, or the
     * values read back as null or 0.
     */
    public static String docDetailInfoKey = "param_docdeatilinfo";
    public static String indexKey = "param_index";

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager1)
    ViewPager viewPager;


    /**
     * Read from the arguments in initData and captured by the adapter's getItem, so every page
     * gets the same info; stays null when no arguments were set.
     */
    DocDetailInfo docDetailInfo;

    public static HomeDocServiceFragment newInstance(DocDetailInfo info, int index) {
        Bundle args = new Bundle();
        HomeDocServiceFragment fragment = new HomeDocServiceFragment();
        args.putParcelable(docDetailInfoKey, info);
        args.putInt(indexKey, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fagment_doc_service;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void initData() {
        // Index of the tab to open. Only values above 2 are reset: index 5 becomes 0, and index 2
        // opens the third tab.
        int position = 0;
        if (getArguments() != null) {
            docDetailInfo = getArguments().getParcelable(docDetailInfoKey);
            position = getArguments().getInt(indexKey, 0);
            if (position > 2) {
                position = 0;
            }
        }

        // The adapter must be set before setupWithViewPager so the tabs are created from
        // getPageTitle. FragmentPagerAdapter calls getItem only for pages the child fragment
        // manager does not already hold.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Positions 0 and 1 map to the first two pages; every other position falls through
                // to the prescription page.
                if (position == 0) {
                    return HomeImageTextFragment.newInstance(docDetailInfo);
                } else if (position == 1) {
                    return HomeVideoFragment.newInstance(docDetailInfo);
                } else {
                    return HomeOnlinePrescriptionFragment.newInstance(docDetailInfo);
                }
            }

            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                if (position == 0) {
                    return "图文问诊";
                } else if (position == 1) {
                    return "视频问诊";
                }
                return "开药门诊";
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        // Selecting after the tabs are linked moves both the pager and the highlighted tab.
        viewPager.setCurrentItem(position);
        // 设置分割线
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        // The cast relies on the TabLayout's first child being the LinearLayout that holds the tab
        // views; the divider is then drawn only between adjacent tabs.
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_divider_vertical));
    }


    @Override
    public void afterViewCreated() {

    }

    @Override
    protected void loadData(boolean isRefresh) {

    }
}
