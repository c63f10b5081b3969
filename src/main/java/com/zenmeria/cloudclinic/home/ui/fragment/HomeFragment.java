/*
 * Drives the home screen: a banner of three bundled images, a list of consult items backed by an
 * injected adapter, and shortcut tiles that open doctor search, the consult list or the
 * prescription screen. initViews injects the presenter and the adapter, and initData then wires
 * the views. The presenter's loadData runs from both loadData and every onResume. setConsults
 * hands a list to the adapter, and the adapter callback opens the chosen item's detail page in
 * BrowserActivity.
 */
package com.zenmeria.cloudclinic.home.ui.fragment;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl7.recycler.a.b;
import com.dl7.recycler.helper.c;
import com.zenmeria.base.config.UrlConfig;
import com.zenmeria.base.ui.activity.BrowserActivity;
import com.zenmeria.base.ui.fragment.BaseFragment;
import com.zenmeria.base.utils.ActivityUtils;
import com.zenmeria.base.utils.StatusBarUtils;
import com.zenmeria.base.utils.image.GlideImageLoader;
import com.zenmeria.cloudclinic.entity.ConsultInfo;
import com.zenmeria.cloudclinic.home.contract.SimpleContract;
import com.zenmeria.cloudclinic.home.component.HomeFragmentComponentImpl;
import com.zenmeria.cloudclinic.home.inject.HomeFragmentModule;
import com.zenmeria.cloudclinic.home.ui.activity.HomeConsultListActivity;
import com.zenmeria.cloudclinic.home.ui.activity.HomeFamousDocOnlineActivity;
import com.zenmeria.cloudclinic.home.ui.activity.HomeLinePrescritptionActivity;
import com.zenmeria.cloudclinic.home.ui.adapter.ConsultListHomeAdapter;
import com.zenmeria.cloudclinic.patient.R;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class HomeFragment extends BaseFragment<SimpleContract.SimplePresenter>
        implements SimpleContract.SimpleView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.nestedscrollview)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.tv_consult)
    TextView tvConsult;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.layout_famous_doc_online)
    RelativeLayout layoutFamousDocOnline;
    @BindView(R.id.layout_prescription_online)
    RelativeLayout layoutPrescriptionOnline;
    @BindView(R.id.layout_family_doc)
    RelativeLayout layoutFamilyDoc;
    @BindView(R.id.layout_health_record)
    RelativeLayout layoutHealthRecord;
    @BindView(R.id.llLayout)
    View llLayout;


    ConsultListHomeAdapter consultAdapter;

    private com.b.a.b loadingDialog2;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_home;
    }

    @Override
    protected void initViews() {
        // consultAdapter and presenter are never assigned in this class. They come from this
        // injection and must be set before initData uses them.
        HomeFragmentComponentImpl.builder().setBaseComponent(getAppComponent())
                .setModule(new HomeFragmentModule(this)).build().inject(this);
    }

    @Override
    public void initData() {
        loadingDialog2 = new com.b.a.b(getActivity());
        StatusBarUtils.setLightStatusBar(getActivity());
        StatusBarUtils.addStatusBarPadding(getActivity(), llLayout);
        // The outer NestedScrollView scrolls the whole page; nested scrolling is turned off on the
        // list so it does not scroll on its own inside it.
        mNestedScrollView.setNestedScrollingEnabled(true);
        recyclerview.setNestedScrollingEnabled(false);

        // Banner items are drawable resource ids rather than URLs, which is why displayImage casts
        // each path back to int.
        List<Integer> images = new ArrayList<>();
        images.add(R.mipmap.img_banner1);
        images.add(R.mipmap.img_banner2);
        images.add(R.mipmap.img_banner3);
        banner.a(images);
        banner.a(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {

                // path is one of the Integer ids from images; any other type would throw
                // ClassCastException on this cast.
                GlideImageLoader.loadResource(getGlideRequests(), imageView, (int) path);
            }
        });
        banner.a(7);
        // 调用下面的方法当所有设置均设置完以后
        banner.a();
        c.b(getContext(), recyclerview,
                false, consultAdapter);

        // The callback's position indexes the list returned by consultAdapter.h(), and that
        // entry's id goes into the detail URL.
        consultAdapter.a(new b() {
            @Override
            public void a(View v, int position) {
                String informationId = consultAdapter.h().get(position).id;
                // Example: id 42 gives newsUrl?id=42&tid=<new random UUID>&baseUrl=<baseUrl>; the
                // tid changes on every call.
                String url = UrlConfig.newsUrl + "?id=" + informationId + "&tid=" + UUID.randomUUID().toString() + "&baseUrl=" + UrlConfig.baseUrl;
                BrowserActivity.start(getActivity(), url, "资讯详情");
            }
        });
    }

    @OnClick({R.id.tv_consult, R.id.layout_famous_doc_online, R.id.layout_family_doc, R.id.layout_prescription_online,
            R.id.layout_health_record, R.id.ivQr, R.id.search})
    public void onViewClicked(View view) {
        // Three ids share the same not-yet-available toast, and both the search box and the famous
        // doctor tile open HomeFamousDocOnlineActivity.
        switch (view.getId()) {
            case R.id.ivQr:
                showToastResId(R.string.tip_function_waiting_for_opening);
                break;
            case R.id.tv_consult:
                HomeConsultListActivity.start(getActivity());
                break;
            case R.id.search:
                HomeFamousDocOnlineActivity.start(getActivity());
                break;
            case R.id.layout_famous_doc_online:
                HomeFamousDocOnlineActivity.start(getActivity());
                break;
            case R.id.layout_prescription_online:
                // Unlike the other tiles, this one starts its activity by class through
                // ActivityUtils with the context, not through a static start method.
                ActivityUtils.startActivity(getContext(), HomeLinePrescritptionActivity.class);

                break;
            case R.id.layout_family_doc:
                showToastResId(R.string.tip_function_waiting_for_opening);
                break;
            case R.id.layout_health_record:
                showToastResId(R.string.tip_function_waiting_for_opening);
                break;
            default:
                break;
        }
    }

    @Override
    protected void loadData(boolean isRefresh) {
        // Both this hook and onResume ask the presenter to reload, so coming back to this screen
        // from another activity refreshes the data.
        presenter.loadData();
    }

    @Override
    public void afterViewCreated() {

    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadData();
    }

    /**
     * Public entry that passes fetched consult items to consultAdapter; the adapter is injected in
     * initViews, so this must not run before that.
     */
    public void setConsults(List<ConsultInfo> list) {
        consultAdapter.a(list);
    }
}
