/*
 * Shows a paged list of CollectDoctorInfo items on top of BaseLoadMoreFragment, which supplies the
 * recyclerview, adapter, presenter and loading flow. initViews wires this fragment into a
 * CollectDoctorComponent for injection, and loadData lets paging go on only while a stored
 * auth_token exists. A tap on the cbCollect view asks the presenter to cancel attention, and the
 * presenter answers through onAttentionCancelled or onAttentionCancelFailed, which find the row
 * again with indexOf. A tap anywhere else opens HomeDocDetailInfoActivity for that doctor.
 */
package com.zenmeria.cloudclinic.doctor.ui.fragment;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.dl7.recycler.divider.DividerItemDecoration;
import com.zenmeria.base.ui.fragment.BaseLoadMoreFragment;
import com.zenmeria.base.utils.SpUtils;
import com.zenmeria.cloudclinic.doctor.contract.CollectDoctorContract;
import com.zenmeria.cloudclinic.doctor.di.CollectDoctorComponent;
import com.zenmeria.cloudclinic.doctor.di2.CollectDoctorModule;
import com.zenmeria.cloudclinic.doctor.entity.CollectDoctorInfo;
import com.zenmeria.cloudclinic.entity.DocInfo;
import com.zenmeria.cloudclinic.home.ui.activity.HomeDocDetailInfoActivity;
import com.zenmeria.cloudclinic.patient.R;

/**
 * Function: 收藏的医生
 */
public class CollectDoctorFragment
        extends BaseLoadMoreFragment<CollectDoctorContract.CollectDoctorView, CollectDoctorInfo>
        implements CollectDoctorContract.CollectDoctorPresenter {
    @Override
    protected void initViews() {
        // Builds the component from the app-wide component and a module that receives this
        // fragment, then injects the fragment's fields through it.
        CollectDoctorComponent.builder()
                .appComponent(getAppComponent())
                .collectDoctorModule(new CollectDoctorModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Transparent divider sized by R.dimen.margin_10, so items are spaced apart with no
        // visible line.
        recyclerview.addItemDecoration(new DividerItemDecoration(getContext(),
                1,
                getResources().getDimensionPixelSize(R.dimen.margin_10),
                ContextCompat.getColor(getContext(), com.hyphenate.easeui.R.color.transparent)));
    }

    @Override
    protected void loadData(boolean isRefresh) {
        // without a login token only a refresh is allowed
        if (isRefresh || !TextUtils.isEmpty(SpUtils.getString(getContext(), "auth_token", ""))) {
            super.loadData(isRefresh);
        }
    }

    @Override
    public void afterViewCreated() {
        super.afterViewCreated();

        adapter.a(new com.dl7.recycler.a.b() {
            @Override
            public void a(View view, int position) {
                if (view.getId() == R.id.cbCollect) {
                    ((CollectDoctorContract.CollectDoctorView) presenter).cancelAttention(adapter.b(position));
                } else {
                    CollectDoctorInfo item = adapter.h().get(position);
                    // Only id and name are copied into the DocInfo handed to the detail screen;
                    // its other fields keep their defaults.
                    DocInfo doc = new DocInfo();
                    doc.id = item.id;
                    doc.name = item.name;
                    HomeDocDetailInfoActivity.start(getActivity(), doc);
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // getView() is null before the view exists or after it is destroyed, so the refresh is
        // skipped then.
        if (!hidden && getView() != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttentionCancelFailed(CollectDoctorInfo collectDoctorInfo) {
        // The position comes from indexOf on the list h() returns, which matches by equals, so the
        // reported object must equal an item still in that list.
        adapter.notifyItemChanged(adapter.h().indexOf(collectDoctorInfo));
    }

    @Override
    public void onAttentionCancelled(CollectDoctorInfo collectDoctorInfo) {
        adapter.c(adapter.h().indexOf(collectDoctorInfo));
    }
}
