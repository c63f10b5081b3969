/*
 * Shows a two-level department picker in an expandable list and returns the chosen child
 * department to the caller. loadData fetches every top-level department in one request and fills
 * the adapter's groups, along with a parallel children list indexed by group position. Child
 * departments are fetched only when a group is clicked while its child list is still empty, and
 * they are added at that group's index. Tapping a child sets it as the "DATA" extra with RESULT_OK
 * and finishes. The listeners and callbacks all use divisionAdapter, which initRecycler creates.
 */
package com.zenmeria.cloudclinic.home.ui.activity;

import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.zenmeria.base.net.ApiException;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.base.utils.ScreenUtils;
import com.zenmeria.base.widget.EmptyLayout;
import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.home.api.DoctorRequest;
import com.zenmeria.cloudclinic.home.entity.DoctorDept;
import com.zenmeria.cloudclinic.home.ui.adapter.DoctorDeptAdapter;
import com.zenmeria.cloudclinic.patient.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeFindDocDipartmentActivity extends BaseActivity {

    @BindView(R.id.expand_list_division)
    ExpandableListView expandListDivision;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    private DoctorDeptAdapter divisionAdapter;


    @Override
    protected void initViews() {

    }

    @Override
    protected void initRecycler() {
        setupToolbarRes(toolbar, true, R.string.home_doc_department);
        // The group indicator is placed from the right edge: if dp2px gives 180 and 30 on a
        // 1080-pixel-wide display, the bounds are 900 to 1050.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        expandListDivision.setIndicatorBounds(width - ScreenUtils.dp2px(this, 60.0F), width
                - ScreenUtils.dp2px(this, 10.0F));
        // Two item layouts are passed, one for child rows and one for group rows.
        divisionAdapter = new DoctorDeptAdapter(this, R.layout.item_doctordept_second,
                R.layout.item_doctordept_first);
        expandListDivision.setAdapter(divisionAdapter);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    @Override
    protected void initData() {
        expandListDivision.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                DoctorDept ent = (DoctorDept) divisionAdapter.getGroup(groupPosition);
                // A child list that is still empty is the signal to fetch. A group whose children
                // loaded once is not fetched again, while a group whose fetch came back empty
                // retries on the next click.
                if (EmptyUtils.isEmpty(divisionAdapter.getChildren().get(groupPosition))) {
                    loadChildDepts(ent.code, groupPosition);
                }
                // Returning false lets the list still expand or collapse the group itself.
                return false;
            }
        });
        expandListDivision.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                DoctorDept ent = (DoctorDept) divisionAdapter.getChild(groupPosition, childPosition);
                // putExtra accepts the DoctorDept, so it is Parcelable or Serializable. A null
                // child leaves the screen open.
                if (!EmptyUtils.isNull(ent)) {
                    setResult(RESULT_OK, new Intent().putExtra("DATA", ent));
                    finish();
                }
                return false;
            }
        });
    }

    @Override
    protected void loadData(boolean isFromSwipeLayout) {
        // Page 1 with size 10000 asks for all top-level departments in a single page.
        DoctorRequest.loadFirstDepts(new ReqBase.ReqPaging(1, 10000), this, new ResultCallback<List<DoctorDept>>() {
            @Override
            public void onSuccess(List<DoctorDept> data) {
                // The loading state is cleared before either branch, so the empty-data view or the
                // list replaces it.
                showContent();
                if (EmptyUtils.isEmpty(data)) {
                    showNoData(new EmptyLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            loadData(false);
                        }
                    });
                } else {
                    // Groups are appended. The loop below then adds empty child lists, at least
                    // one per group, so getChildren().get(groupPosition) in the click listener has
                    // an entry to test.
                    divisionAdapter.getGroups().addAll(data);
                    for (int i = 0; i <= data.size(); i++) {
                        divisionAdapter.getChildren().add(new ArrayList<DoctorDept>());
                    }
                    divisionAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // A full-screen loading state is used here, while child loads use a dialog
                // instead.
                showLoading();
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showContent();
                // Retry calls loadData(false) again.
                showNetError(new EmptyLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        loadData(false);
                    }
                });
            }
        });
    }

    /**
     * position is the group index whose child list receives the results. The paging object and
     * parentCode travel together in one parameter map.
     */
    protected void loadChildDepts(String parentCode, final int position) {
        Map<String, Object> params = new ArrayMap<>();
        ReqBase.ReqPaging paging = new ReqBase.ReqPaging(1, 10000);
        params.put("paging", paging);
        params.put("parentCode", parentCode);
        DoctorRequest.loadSecondDepts(params, this, new ResultCallback<List<DoctorDept>>() {
            @Override
            public void onSuccess(List<DoctorDept> data) {
                hideLoadingDialog();
                if (EmptyUtils.isEmpty(data)) {
                    // Nothing is added, so the group stays empty and a later click requests it
                    // again.
                    showToast("没有数据");
                } else {
                    divisionAdapter.getChildren().get(position).addAll(data);
                    divisionAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // A loading dialog is used so the already shown group list stays on screen.
                showLoadingDialog();
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                hideLoadingDialog();
                // The group's child list is left unchanged, so clicking the group again retries.
                showToast(e.getMessage());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // HomeFindDocIllnessActivity inflates the same layout.
        return R.layout.home_activity_find_doc;
    }
}
