/*
 * Loads an order detail for the id passed to each loadOrderDetail call and shows it. A loading
 * dialog is shown while the request runs, and a toast on failure. No id is stored, so each call
 * may fetch a different order.
 */
package com.zenmeria.cloudclinic.order.mvp.presenter;

import com.zenmeria.base.net.ApiException;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.cloudclinic.api.service.OrderApi;
import com.zenmeria.cloudclinic.order.mvp.OrderDetailContract;
import com.zenmeria.cloudclinic.order.entity.OrderDetailInfo;

public class OrderDetailPresenterImpl implements OrderDetailContract.OrderDetailPresenter {

    OrderDetailContract.OrderDetailView view;

    public OrderDetailPresenterImpl(OrderDetailContract.OrderDetailView view) {
        this.view = view;
    }

    @Override
    public void loadOrderDetail(String orderId) {
        // No retry is offered on failure; the caller must call loadOrderDetail again.
        OrderApi.getOrderDetail(orderId, view, new ResultCallback<OrderDetailInfo>() {
            @Override
            public void onStart() {
                super.onStart();
                view.showLoadingDialog();
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                view.hideLoadingDialog();
                view.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(OrderDetailInfo orderDetailInfo) {
                view.hideLoadingDialog();
                view.showOrderDetail(orderDetailInfo);
            }
        });
    }
}
