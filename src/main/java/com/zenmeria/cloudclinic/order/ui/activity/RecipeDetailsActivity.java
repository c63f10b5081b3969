/*
 * Prescription detail screen that pages through a consultation's prescriptions. start passes a
 * prescription id and an optional order id, initViews hands both to SubmitModule when injecting
 * the presenter, and loadData asks the presenter for the details. The presenter answers through
 * showDiagnoseDetails, which builds one MedicineFragment page per prescription, titles each page
 * by kind and running number, collects the prescriptions that can still be bought and passes the
 * pages to setupPager, which then sets up the tab strip. The buy button opens a
 * PrescriptionListFragment dialog over those buyable prescriptions.
 */
package com.zenmeria.cloudclinic.order.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import com.dl7.recycler.adapter.BaseViewHolder;
import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.base.widget.RecyclerTabLayout;
import com.zenmeria.cloudclinic.entity.PageInfo;
import com.zenmeria.cloudclinic.order.mvp.DiagnoseDetailsContract;
import com.zenmeria.cloudclinic.order.component.RecipeDetailsComponent;
import com.zenmeria.cloudclinic.order.entity.DiagnoseDetailsInfo;
import com.zenmeria.cloudclinic.order.injection.SubmitModule;
import com.zenmeria.cloudclinic.order.ui.fragment.MedicineFragment;
import com.zenmeria.cloudclinic.order.ui.fragment.PrescriptionListFragment;
import com.zenmeria.cloudclinic.patient.R;

import java.util.ArrayList;

/**
 * <p>处方详情.</p>
 *
 */

public class RecipeDetailsActivity extends BaseActivity<DiagnoseDetailsContract.DiagnoseDetailsPresenter>
        implements DiagnoseDetailsContract.DiagnoseDetailsView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyTab)
    RecyclerTabLayout recyTab;
    @BindView(R.id.btn_buy)
    Button buy;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Created on the first buy tap and reused on every later tap.
     */
    private PrescriptionListFragment prescriptionFragment;
    private ArrayList<PageInfo> pages;
    /**
     * Prescriptions with valid true and buyDrug false, rebuilt on each non-empty load;
     * onBuyClicked returns early while it is empty.
     */
    private ArrayList<DiagnoseDetailsInfo> unbuyDetails;

    /**
     * The extra keys must match the ones initViews reads; orderId may be null, as it is when the
     * list screen opens this one.
     */
    public static final void start(Context context, String id,String orderId) {
        Intent intent = new Intent(context, RecipeDetailsActivity.class).putExtra("param_id", id)
                                                                        .putExtra("orderId",orderId);
        context.startActivity(intent);
    }

    @Override
    protected void initRecycler() {

    }

    @Override
    protected void initViews() {
        RecipeDetailsComponent.builder()
                .baseComponent(getComponentProvider())
                .module(new SubmitModule(this, getIntent().getStringExtra("param_id"),getIntent().getStringExtra("orderId")))
                .build()
                .inject(this);

        setupToolbar(toolbar, true, "处方详情");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_activity_recipe_detail;
    }

    @Override
    protected void initData() {
        buy.setOnClickListener(view->onBuyClicked(view));
    }

    private void onBuyClicked(View view) {
        // With nothing left to buy, the tap is ignored and no dialog opens.
        if(EmptyUtils.isEmpty(unbuyDetails)) {
            return;
        }

        if(prescriptionFragment == null) {
            prescriptionFragment = PrescriptionListFragment.newInstance(unbuyDetails);
        }

        prescriptionFragment.show(getSupportFragmentManager(), "PrescriptionListFragment");
    }

    @Override
    protected void loadData(boolean isPhysicianChart) {
        presenter.loadDiagnoseDetails();
    }


    @Override
    public void showDiagnoseDetails(ArrayList<DiagnoseDetailsInfo> a) {
        // An empty result hides buy and still gives the pager one MedicineFragment page with an
        // empty title, so the screen is never blank; with a single page, setupPager also hides the
        // tab strip.
        if(EmptyUtils.isEmpty(a)) {
            buy.setVisibility(View.GONE);
            Bundle args = new Bundle();
            args.putParcelableArrayList("drugInfos", new ArrayList<DiagnoseDetailsInfo>());
            PageInfo pageInfo = new PageInfo(MedicineFragment.class.getName(), "");
            ArrayList<PageInfo> pageInfos = new ArrayList<>();
            pageInfos.add(pageInfo);
            setupPager(pageInfos);
            return;
        }

        pages = new ArrayList<>();

        // Each kind keeps its own counter, so serviceTypes "1","2","1" give the titles 中药处方 1,
        // 西药处方 1 and 中药处方 2.
        int chineseIndex=1;
        int westernIndex=1;

        unbuyDetails = new ArrayList<>();
        for(DiagnoseDetailsInfo i: a) {
            // Only serviceType "1" takes this branch, with drugInfoType 2; any other value, null
            // included, falls to the else branch with drugInfoType 1.
            if("1".equals(i.serviceType)) {
                Bundle args = new Bundle();

                args.putParcelable("drugInfos", i);

                args.putInt("drugInfoType",2);

                PageInfo pageInfo = new PageInfo(MedicineFragment.class.getName(), args, "中药处方 " + chineseIndex);
                // The title is also stored on the item itself, so prescriptions later handed to
                // PrescriptionListFragment carry the same label as their page.
                i.serviceTypeString = "中药处方 " + chineseIndex;
                pages.add(pageInfo);
                chineseIndex++;
            } else {
                Bundle args = new Bundle();

                args.putParcelable("drugInfos", i);

                args.putInt("drugInfoType",1);

                PageInfo pageInfo = new PageInfo(MedicineFragment.class.getName(), args, "西药处方 " + westernIndex);
                i.serviceTypeString = "西药处方 " + westernIndex;
                pages.add(pageInfo);
                westernIndex++;
            }

            // Only prescriptions that are valid and not yet bought are offered for purchase.
            if(i.valid && !i.buyDrug) {
                unbuyDetails.add(i);
            }

            // This runs on every pass, but only the last pass counts, so buy ends up visible
            // exactly when at least one item qualified.
            if(EmptyUtils.isEmpty(unbuyDetails)) {
                buy.setVisibility(View.GONE);
            } else {
                buy.setVisibility(View.VISIBLE);
            }
        }

        setupPager(pages);
    }

    public void setupPager(ArrayList<PageInfo> pageInfos) {

        // Pages are created by Fragment.instantiate from the stored class name and args, so each
        // page class needs a public no-argument constructor.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                PageInfo info = pageInfos.get(position);
                return Fragment.instantiate(getActivity2(), info.className, info.args);
            }

            @Override
            public int getCount() {
                return pageInfos.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pageInfos.get(position).pageTitle;
            }
        });

        // The tab strip appears only when there is more than one page to switch between.
        if (pageInfos.size() > 1) {
            recyTab.setVisibility(View.VISIBLE);
        } else {
            recyTab.setVisibility(View.GONE);
        }

        setupTabs(pageInfos);
    }

    public void setupTabs(ArrayList<PageInfo> pageInfos) {

        // The tab adapter reads its count and titles from viewPager's adapter, so this must run
        // after setAdapter, as setupPager does.
        recyTab.setUpWithAdapter(new RecyclerTabLayout.Adapter(viewPager) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bindTabViewHolder((BaseViewHolder) holder, position);
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return createTabViewHolder(parent,viewType);
            }

            @NonNull
            public BaseViewHolder createTabViewHolder(ViewGroup parent, int viewType) {
                final BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.layout_tab_recipe, parent, false));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position can be NO_POSITION while the list is changing, and such a
                        // tap is dropped instead of moving the pager.
                        int position = holder.getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            getViewPager().setCurrentItem(position, true);
                        }
                    }
                });
                return holder;
            }

            public void bindTabViewHolder(BaseViewHolder holder, int position) {
                holder.c(R.id.title, getCurrentIndicatorPosition() == position);
                // Tab text comes from the pager adapter's getPageTitle, which returns the
                // pageTitle of the matching PageInfo.
                holder.a(R.id.title, getViewPager().getAdapter().getPageTitle(position).toString());
            }

            @Override
            public int getItemCount() {
                return getViewPager().getAdapter().getCount();
            }
        });
    }
}
