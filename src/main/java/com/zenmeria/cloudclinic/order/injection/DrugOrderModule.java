/*
 * Both providers read the same list view: the presenter receives the view itself, while the
 * adapter receives only the view's context.
 */
package com.zenmeria.cloudclinic.order.injection;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.base.ui.ListView;
import com.zenmeria.cloudclinic.order.entity.DrugOrderListInfo;
import com.zenmeria.cloudclinic.order.mvp.OrderListContract;
import com.zenmeria.cloudclinic.order.mvp.presenter.DrugListPresenterImpl;
import com.zenmeria.cloudclinic.order.ui.adapter.DrugOrderAdapter;

import dagger.Provides;

/**
 * 药品订单列表 Module
 */
public class DrugOrderModule {

    /**
     * Shared by both providers; if it is null, provideDrugOrderAdapter throws a
     * NullPointerException when it asks for the context.
     */
    ListView<DrugOrderListInfo> listView;
    public DrugOrderModule(ListView<DrugOrderListInfo> listView) {
        this.listView = listView;
    }

    @Provides
    public OrderListContract.OrderListPresenter provideDrugOrderPresenter() {
        return new DrugListPresenterImpl(listView);
    }

    @Provides
    public BaseQuickAdapter<DrugOrderListInfo> provideDrugOrderAdapter() {
        // The adapter is given the view's context rather than the view, and a new adapter is built
        // on each call.
        return new DrugOrderAdapter(listView.getViewContext());
    }
}
