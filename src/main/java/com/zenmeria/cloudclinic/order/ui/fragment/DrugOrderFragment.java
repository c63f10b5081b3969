/*
 * Shows a paged list of drug orders and opens the purchase order detail screen for a tapped row.
 * initViews builds the injection component with this fragment as the order-list view, which
 * supplies the presenter that BaseLoadMoreFragment works with. afterViewCreated then adds the row
 * click handler to the adapter inherited from that base class.
 */
package com.zenmeria.cloudclinic.order.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.dl7.recycler.a.b;
import com.zenmeria.base.ui.fragment.BaseLoadMoreFragment;
import com.zenmeria.cloudclinic.order.mvp.OrderListContract.OrderListPresenter;
import com.zenmeria.cloudclinic.order.mvp.OrderListContract.OrderListView;
import com.zenmeria.cloudclinic.order.entity.DrugOrderListInfo;
import com.zenmeria.cloudclinic.order.component.DrugOrderFragmentComponent;
import com.zenmeria.cloudclinic.order.injection.DrugOrderModule;
import com.zenmeria.cloudclinic.order.ui.activity.PurchaseMedicineOrderDetailActivity;

public class DrugOrderFragment extends BaseLoadMoreFragment<OrderListPresenter, DrugOrderListInfo> implements
        OrderListView {

    @Override
    protected void initViews() {
        DrugOrderFragmentComponent.builder()
                .baseComponent(getAppComponent())
                .module(new DrugOrderModule(this))
                .build()
                .inject(this);
    }

    /**
     * Creates the fragment with an empty argument Bundle, which nothing in this class reads.
     */
    public static DrugOrderFragment setupRefresh() {
        DrugOrderFragment drugOrderFragment = new DrugOrderFragment();
        Bundle bundle = new Bundle();
        drugOrderFragment.setArguments(bundle);
        return drugOrderFragment;
    }

    @Override
    public void afterViewCreated() {
        super.afterViewCreated();
        adapter.a(new b() {
            @Override
            public void a(View view, int pos) {
                // The tapped row's entry is cast to DrugOrderListInfo, and its id tells the detail
                // screen which order to load.
                PurchaseMedicineOrderDetailActivity.start(getActivity(),
                        ((DrugOrderListInfo) adapter.h().get(pos)).id);
            }
        });
    }
}
