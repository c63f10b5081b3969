package com.zenmeria.chat.contract.presenter;

import com.zenmeria.base.net.ApiException;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.chat.contract.ChatContract;
import com.zenmeria.cloudclinic.api.service.OrderApi;
import com.zenmeria.cloudclinic.order.api.InquisitionApi;
import com.zenmeria.cloudclinic.order.entity.OrderInfo;

/**
 * Loads the chat's consultation from the server, hands its sheet to the doctor and ends it. The
 * chat screen is no BaseView, so the requests are made without one, and an answer reaches the
 * chat only while it is still on screen.
 */
public class ChatPresenterImpl implements ChatContract.PresenterApi {

    private final ChatContract.ViewApi view;

    public ChatPresenterImpl(ChatContract.ViewApi view) {
        this.view = view;
    }

    @Override
    public void loadOrderInfo(String doctorId) {
        InquisitionApi.fetchOrderInfo(null, doctorId, new ResultCallback<OrderInfo>() {
            @Override
            public void onSuccess(OrderInfo result) {
                if (view.isAdded()) view.onOrderInfoLoaded(result);
            }

            @Override
            public void onError(ApiException e) {
                if (view.isAdded()) view.showToast(e.getMessage());
            }
        });
    }

    @Override
    public void sendOrderStatus(final String orderId, final String orderName) {
        OrderApi.applyIllness(null, orderId, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                if (view.isAdded()) view.onInquiryFormSent(orderId, orderName);
            }

            @Override
            public void onError(ApiException e) {
                if (view.isAdded()) view.showToast(e.getMessage());
            }
        });
    }

    @Override
    public void endInquiry(final String orderId, final String orderName) {
        OrderApi.launchFinish(null, orderId, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                if (view.isAdded()) view.onInquiryEnded(orderId, orderName);
            }

            @Override
            public void onError(ApiException e) {
                if (view.isAdded()) view.showToast(e.getMessage());
            }
        });
    }
}
