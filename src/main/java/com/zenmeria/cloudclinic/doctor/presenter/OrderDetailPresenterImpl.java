/*
 * Loads one order's detail by its fixed orderId and shows it through the view, with a loading
 * dialog around the request. The last loaded detail is kept in orderDetail for subclasses.
 */
package com.zenmeria.cloudclinic.doctor.presenter;

import com.zenmeria.base.net.ApiException;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.cloudclinic.api.service.OrderApi;
import com.zenmeria.cloudclinic.doctor.contract.OrderDetailContract;
import com.zenmeria.cloudclinic.order.entity.OrderDetailInfo;

public class OrderDetailPresenterImpl implements OrderDetailContract.OrderDetailView {

    protected final String orderId;
    OrderDetailContract.OrderDetailPresenter view;
    /**
     * Null until the first successful refresh; a failed refresh leaves the previous value in
     * place.
     */
    protected OrderDetailInfo orderDetail;

    public OrderDetailPresenterImpl(OrderDetailContract.OrderDetailPresenter view, String orderId) {
        this.view = view;
        this.orderId = orderId;
    }

    @Override
    public void refreshOrderDetail() {
        OrderApi.getOrderDetail(orderId, view, new ResultCallback<OrderDetailInfo>() {
            @Override
            public void onSuccess(OrderDetailInfo orderInfo) {
                view.hideLoadingDialog();
                // Stored before showOrderDetail, so anything the view triggers from that call
                // already finds the detail cached.
                orderDetail = orderInfo;
                view.showOrderDetail(orderInfo);
            }

            @Override
            public void onStart() {
                super.onStart();
                view.showLoadingDialog();
            }

            @Override
            public void onError(ApiException ex) {
                super.onError(ex);
                view.hideLoadingDialog();
                view.showToast(ex.getMessage());
            }
        });
    }
}
