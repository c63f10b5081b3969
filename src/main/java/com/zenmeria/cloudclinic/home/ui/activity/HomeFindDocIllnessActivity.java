/*
 * Every lifecycle hook is empty, so this activity only inflates home_activity_find_doc, the
 * department picker's layout, with no toolbar setup, listeners or data loading.
 */
package com.zenmeria.cloudclinic.home.ui.activity;

import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.cloudclinic.patient.R;

public class HomeFindDocIllnessActivity extends BaseActivity {
    @Override
    protected void initViews() {

    }

    @Override
    protected void initRecycler() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData(boolean isFromSwipeLayout) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_find_doc;
    }
}
