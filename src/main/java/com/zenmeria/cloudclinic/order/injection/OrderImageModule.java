/*
 * Supplies an order-detail presenter and an order image adapter from a single view: the presenter
 * gets the view itself, and the adapter gets only the view's context.
 */
package com.zenmeria.cloudclinic.order.injection;

import com.zenmeria.cloudclinic.order.mvp.OrderDetailContract.OrderDetailPresenter;
import com.zenmeria.cloudclinic.order.mvp.OrderDetailContract.OrderDetailView;
import com.zenmeria.cloudclinic.order.mvp.presenter.OrderDetailPresenterImpl;
import com.zenmeria.cloudclinic.order.ui.adapter.OrderImageAdapter;

import dagger.Provides;

public class OrderImageModule {

    /**
     * Read by both providers; it must be non-null before provideOrderImageAdapter runs, because
     * that method calls getContext on it.
     */
    OrderDetailView view;

    // orderId is accepted but not kept
    public OrderImageModule(OrderDetailView view, String orderId) {
        this.view = view;

    }

    @Provides
    public OrderDetailPresenter provideOrderImagePresenter() {
        return new OrderDetailPresenterImpl(view);
    }

    @Provides
    public OrderImageAdapter provideOrderImageAdapter() {
        // Uses getContext on this view, unlike the list modules, which call getViewContext on a
        // ListView.
        return new OrderImageAdapter(view.getContext());
    }
}
