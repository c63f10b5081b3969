/*
 * Provides the order-list presenter and its adapter around one list view. The presenter also
 * receives the int order type given at construction, passed through unchanged, while the adapter
 * depends only on the view's context.
 */
package com.zenmeria.cloudclinic.order.injection;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.base.ui.ListView;
import com.zenmeria.cloudclinic.order.entity.OrderListInfo;
import com.zenmeria.cloudclinic.order.mvp.OrderListContract.OrderListPresenter;
import com.zenmeria.cloudclinic.order.mvp.presenter.OrderListPresenterImpl;
import com.zenmeria.cloudclinic.order.ui.adapter.OrderAdapter;

import dagger.Provides;

public class OrderListModule {

    ListView<OrderListInfo> listView;
    /**
     * Copied into every presenter built; the module does not check its range.
     */
    private int orderType;
    public OrderListModule(ListView<OrderListInfo> listView, int orderType) {
        this.listView = listView;
        this.orderType = orderType;
    }

    @Provides
    public OrderListPresenter provideOrderListPresenter() {
        return new OrderListPresenterImpl(listView, orderType);
    }

    @Provides
    public BaseQuickAdapter<OrderListInfo> provideOrderAdapter() {
        // The adapter is built from the view's context alone and does not receive the order type.
        return new OrderAdapter(listView.getViewContext());
    }
}
