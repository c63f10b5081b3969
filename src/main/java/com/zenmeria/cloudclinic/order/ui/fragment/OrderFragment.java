/*
 * Shows a paged list of orders of one type and opens the matching detail screen for a tapped row.
 * newInstance stores the type in the arguments, and initViews reads it back. initViews then hands
 * the type to the injection module, together with this fragment as the list view. The click
 * handler uses the same type to choose the detail activity.
 */
package com.zenmeria.cloudclinic.order.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.dl7.recycler.a.b;
import com.zenmeria.base.ui.fragment.BaseLoadMoreFragment;
import com.zenmeria.cloudclinic.order.mvp.OrderListContract.OrderListPresenter;
import com.zenmeria.cloudclinic.order.mvp.OrderListContract.OrderListView;
import com.zenmeria.cloudclinic.order.entity.OrderListInfo;
import com.zenmeria.cloudclinic.order.component.OrderFragmentComponent;
import com.zenmeria.cloudclinic.order.injection.OrderListModule;
import com.zenmeria.cloudclinic.order.ui.activity.LinePrescritptionOrderDetailActivity;
import com.zenmeria.cloudclinic.order.ui.activity.OrderDetailActivity;

public class OrderFragment extends BaseLoadMoreFragment<OrderListPresenter, OrderListInfo> implements OrderListView {

    /**
     * Order type; it stays 1 until initViews reads the arguments, and a value of 3 sends row taps
     * to the line prescription detail screen.
     */
    private int orderType = 1;

    @Override
    protected void initViews() {
        // Needs the arguments to be set, as newInstance does; a Bundle without data_key falls back
        // to type 1.
        orderType = getArguments().getInt("data_key", 1);
        OrderFragmentComponent.builder()
                .baseComponent(getAppComponent())
                .module(new OrderListModule(this, orderType))
                .build()
                .inject(this);
    }

    public static OrderFragment newInstance(int orderType) {
        OrderFragment orderFragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_key", orderType);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    @Override
    public void afterViewCreated() {
        super.afterViewCreated();
        adapter.a(new b() {
            @Override
            public void a(View view, int pos) {
                String orderId = ((OrderListInfo) adapter.h().get(pos)).id;
                if (orderType == 3) {
                    LinePrescritptionOrderDetailActivity.start(getActivity(), orderId);
                } else {
                    OrderDetailActivity.start(getActivity(), orderId);
                }
            }
        });
    }
}
