/*
 * Lists doctors in a load-more list, filtered by region, department and a name search, and routes
 * a tapped doctor either to the detail page or to the online-prescription form. Choices from the
 * three ExpandTabView panes and from the department picker result are kept in filterType,
 * filterValue, extraFilter and searchKeyword. Every loadData call hands all four, plus dataType,
 * to presenter.searchDoctors before the base class loads. Department data flows from
 * loadFirstDepts to showFirstDepts, which then requests the first department's second level for
 * showSecondDepts to display.
 */
package com.zenmeria.cloudclinic.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeria.base.BaseApplication;
import com.zenmeria.base.ui.activity.BaseLoadMoreActivity;
import com.zenmeria.base.utils.ActivityUtils;
import com.zenmeria.base.utils.DialogUtils;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.base.utils.SpUtils;
import com.zenmeria.base.widget.EditTextWithClearBtn;
import com.zenmeria.base.widget.EmptyLayout;
import com.zenmeria.base.widget.ExpandTabView;
import com.zenmeria.base.widget.MoreSwitchView;
import com.zenmeria.base.widget.SecondSwitchView;
import com.zenmeria.base.widget.TwoSwitchView;
import com.zenmeria.cloudclinic.entity.DocInfo;
import com.zenmeria.cloudclinic.entity.RegionInfo;
import com.zenmeria.cloudclinic.home.contract.DoctorListContract;
import com.zenmeria.cloudclinic.home.component.FamousDocOnlineComponentImpl;
import com.zenmeria.cloudclinic.home.inject.FamousDocOnlineModule;
import com.zenmeria.cloudclinic.home.entity.DoctorDept;
import com.zenmeria.cloudclinic.patient.R;
import com.zenmeria.cloudclinic.region.RegionLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeFamousDocOnlineActivity extends BaseLoadMoreActivity<DoctorListContract.DoctorListPresenter, DocInfo> implements DoctorListContract.DoctorListView {

    @BindView(R.id.btn_dipartment)
    Button tvDipartment;
    @BindView(R.id.btn_illness)
    Button tvIllness;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.search)
    EditTextWithClearBtn search;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.expandtab)
    ExpandTabView expandtab;

    /**
     * 0 unless the intent carries data_key; it decides where a tapped doctor leads and is passed
     * to every search.
     */
    private int dataType = 0;
    private TwoSwitchView areaSwitchView;
    private SecondSwitchView deptSwitchView;
    private MoreSwitchView moreSwitchView;

    /**
     * filterType is "1" after a first-level department pick and "2" after a second-level pick or a
     * picker result, and filterValue holds that department code; both stay null until the first
     * pick.
     */
    private String filterType;
    private String filterValue;
    private String searchKeyword;
    /**
     * Region id from the area pane; null until a region is picked.
     */
    private String extraFilter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HomeFamousDocOnlineActivity.class));
    }

    /**
     * The extra key data_key must match the one read in initRecycler.
     */
    public static void startWithDataType(Context context, int dataType) {
        Intent intent = new Intent(context, HomeFamousDocOnlineActivity.class)
                .putExtra("data_key", dataType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_famous_doc_online;
    }

    @Override
    protected void initViews() {
        FamousDocOnlineComponentImpl.builder()
                .setBaseComponent(getComponentProvider())
                .setModule(new FamousDocOnlineModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initRecycler() {
        super.initRecycler();
        setupToolbar(toolbar, true, "");
        dataType = getIntent().getIntExtra("data_key", 0);
        search.setEditTextHintValues("医生姓名");

        areaSwitchView = new TwoSwitchView(this);
        deptSwitchView = new SecondSwitchView(this);
        moreSwitchView = new MoreSwitchView(this);

        expandtab.setAnimationStyle(R.style.PopupWindowAlphaAnimation);
        // Titles and panes are paired by index (0 area, 1 department, 2 more), and the setTitle
        // calls below use the same indices.
        expandtab.setValue(R.layout.toggle_button, new ArrayList<String>() {{
            add("区域");
            add("科室");
            add("更多");
        }}, new ArrayList<View>() {{
            add(areaSwitchView);
            add(deptSwitchView);
            add(moreSwitchView);
        }}, false);

        // Starts loading the department and region data that the filter panes show.
        setupSwipeRefresh();
    }

    @Override
    public void initData() {
        super.initData();

        adapter.a(new com.dl7.recycler.a.b() {
            @Override
            public void a(View v, int position) {
                // An empty or missing auth_token counts as not logged in: the dialog is shown and
                // nothing is opened.
                if (TextUtils.isEmpty(SpUtils.getString(BaseApplication.getInstance(), "auth_token"))) {
                    DialogUtils.showNotLoggedInDialog(getContext(), getSupportFragmentManager());
                } else {
                    DocInfo docInfo = (DocInfo) adapter.h().get(position);
                    if (dataType == 0) {
                        HomeDocDetailInfoActivity.start(HomeFamousDocOnlineActivity.this, docInfo);
                    } else {
                        // Holds the id of the DS-03 service, not its code. With several DS-03
                        // entries the last one wins; with none it stays empty and the toast ends
                        // the tap.
                        String serviceCode = "";
                        for (DocInfo.ServiceListBean serviceListBean : docInfo.serviceList) {
                            if ("DS-03".equals(serviceListBean.code)) {
                                serviceCode = serviceListBean.id;
                            }
                        }

                        if (EmptyUtils.isEmpty(serviceCode)) {
                            showToast("医生没有开通服务");
                            return;
                        }
                        LinePrescritptionTableActivity.start(HomeFamousDocOnlineActivity.this, docInfo.id, serviceCode);
                    }
                }
            }
        });

        areaSwitchView.setItemClickListener(new TwoSwitchView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(TwoSwitchView.Item item) {
                // The area's id is the region filter; a province's "不限" carries the province's id.
                extraFilter = item.id;
                expandtab.setTitle(item.name, 0);
                expandtab.collapse();
                loadData(true);
            }
        });

        deptSwitchView.setFirstItemClickListener(new SecondSwitchView.ItemClickListener() {
            @Override
            public void onItemClick(SecondSwitchView.ListItem item) {
                // A first-level pick only updates the filter and fetches its second level; the
                // list is not reloaded until a second-level item is chosen.
                filterType = "1";
                filterValue = item.extra;
                expandtab.setTitle(item.name, 1);
                presenter.loadSecondDepts(item.extra);
            }
        });

        deptSwitchView.setSecondItemClickListener(new SecondSwitchView.ItemClickListener() {
            @Override
            public void onItemClick(SecondSwitchView.ListItem item) {
                filterType = "2";
                // The 不限 entry added in showSecondDepts has an empty extra, so the code of the
                // first-level item at the adapter's selectedPosition is used instead, widening the
                // search to that whole first-level department.
                if (EmptyUtils.isEmpty(item.extra)) {
                    SecondSwitchView.ListItem listItem = (SecondSwitchView.ListItem) deptSwitchView.getmAdapter().h().get(deptSwitchView.getmAdapter().selectedPosition);
                    filterValue = listItem.extra;
                } else {
                    filterValue = item.extra;
                }
                expandtab.setTitle(item.name, 1);
                expandtab.collapse();

                presenter.searchDoctors(filterValue, filterType, searchKeyword, extraFilter, dataType);
                loadData(true);
            }
        });

        moreSwitchView.setViewConfirmClickListener(new MoreSwitchView.MoreFilterConfirmListener() {
            @Override
            public void onConfirm(MoreSwitchView.MoreFilterItem filterItem) {
                // Both buttons of the more pane only show a toast and close the pane; no filter
                // field is changed.
                showToast("待开发");
                expandtab.collapse();
            }

            @Override
            public void onReset() {
                showToast("待开发");
                expandtab.collapse();
            }
        });

        search.setAfterTextChanged(new EditTextWithClearBtn.OnSearchListener() {
            @Override
            public void onSearch(CharSequence searchText) {
                // Stored so that later region and department reloads keep the keyword.
                searchKeyword = searchText.toString();

                presenter.searchDoctors(filterValue, filterType, searchKeyword, extraFilter, dataType);
                loadData(true);
            }
        });
    }

    @Override
    protected void loadData(boolean forceUpdate) {
        // The current filters go to the presenter first; super.loadData then runs the load with
        // forceUpdate.
        presenter.searchDoctors(filterValue, filterType, searchKeyword, extraFilter, dataType);
        super.loadData(forceUpdate);
    }

    private void setupSwipeRefresh() {
        presenter.loadFirstDepts();

        RegionLoader.load(this, new RegionLoader.LoadCallback() {
            @Override
            public void onRegionsLoaded(final List<RegionInfo> provinces, final List<List<RegionInfo>> cities, final List<List<List<RegionInfo>>> counties) {
                areaSwitchView.setData(new ArrayList<TwoSwitchView.Item>() {{
                    for (RegionInfo provience : provinces) {
                        add(new TwoSwitchView.Item(provience.name, provience.id));
                    }
                }});

                // One city list per province, by index, each starting with a "不限" entry with the
                // province's id: the whole province.
                List<List<TwoSwitchView.Item>> more = new ArrayList<List<TwoSwitchView.Item>>() {{
                    for (int i = 0; i < cities.size(); i++) {
                        add(new ArrayList<TwoSwitchView.Item>());
                    }
                }};

                // If provinces is shorter than cities, provinces.get throws; the exception is
                // caught, and the lists built so far are still passed to setSecondDataAt.
                try {
                    for (int i = 0; i < more.size(); i++) {
                        List<TwoSwitchView.Item> cityList = more.get(i);
                        List<RegionInfo> cityInfoList = cities.get(i);
                        cityList.add(new TwoSwitchView.Item("不限", provinces.get(i).id));
                        for(RegionInfo cityInfo : cityInfoList){
                            cityList.add(new TwoSwitchView.Item(cityInfo.name, cityInfo.id));
                        }
                    }
                } catch (Exception e) {
                    com.a.a.f.b(e.getMessage(),e);
                }
                areaSwitchView.setSecondDataAt(more, -1);
            }
        });
    }

    @OnClick({R.id.btn_dipartment, R.id.btn_illness, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_illness:
                ActivityUtils.startActivityForResult(getActivity(), HomeFindDocIllnessActivity.class, 10001);
                break;
            case R.id.btn_dipartment:
                // 10002 is the request code that onActivityResult checks to recognise the
                // department picker's result.
                ActivityUtils.startActivityForResult(getActivity(), HomeFindDocDipartmentActivity.class, 10002);
                break;
            case R.id.search:
                showToast("搜索");
                break;
            default:
                break;
        }
    }

    /**
     * The department picker (request 10002) hands back the chosen second-level department.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10002 && resultCode == RESULT_OK) {
            // data is read without a null check, relying on RESULT_OK, and the DoctorDept must sit
            // under the key DATA; the result is treated like a second-level pick.
            DoctorDept dept = data.getParcelableExtra("DATA");
            filterType = "2";
            filterValue = dept.code;
            expandtab.setTitle(dept.name, 1);
            loadData(true);
        }
    }

    @Override
    public void showFirstDepts(final List<DoctorDept> response) {
        deptSwitchView.setData(new ArrayList<SecondSwitchView.ListItem>() {{
            for (DoctorDept dept : response) {
                add(new SecondSwitchView.ListItem(dept.name, dept.code));
            }
        }});

        // Preloads the second column for the first department so it is filled before any pick; an
        // empty response skips this.
        if (!EmptyUtils.isEmpty(response)) {
            presenter.loadSecondDepts(response.get(0).code);
        }
    }

    @Override
    public void showSecondDepts(final List<DoctorDept> response) {
        deptSwitchView.setSecondDataAt(new ArrayList<SecondSwitchView.ListItem>() {{
            // The leading 不限 entry has an empty extra, which the second-level listener reads as
            // the whole first-level department.
            add(new SecondSwitchView.ListItem("不限", ""));
            for (DoctorDept dept : response) {
                add(new SecondSwitchView.ListItem(dept.name, dept.code));
            }
        }}, -1);
    }

    @Override
    public void showEmpty(String msg, EmptyLayout.OnRetryListener onRetryListener) {
        super.showEmpty(msg, onRetryListener);
        // Set after super so that the base empty view's message and image are replaced with the
        // no-doctor ones.
        mEmptyLayout.setEmptyMessage("没有找到对应的医生");
        mEmptyLayout.setEmptyImage(0, R.mipmap.img_nodoctor, 0, 0);
    }
}
