/*
 * Builds drug-instruction presenters from a view plus an order id and order status captured at
 * construction, passing the three values in the same order the constructor takes them.
 */
package com.zenmeria.cloudclinic.order.injection;

import com.zenmeria.cloudclinic.order.mvp.DrugInstructionContract;

import dagger.Provides;

public class OrderDetailModule {

    DrugInstructionContract.DrugInstructionView view;
    private String orderId;
    private String orderStatus;

    public OrderDetailModule(DrugInstructionContract.DrugInstructionView view, String orderId, String orderStatus) {
        this.view = view;
        this.orderId = orderId;
        this.orderStatus = orderStatus;
    }

    @Provides
    public DrugInstructionContract.DrugInstructionPresenter providePresenter() {
        // The module has no setters, so every presenter it builds sees the same id and status;
        // each call still creates a new presenter.
        return new com.zenmeria.cloudclinic.order.mvp.presenter.DrugInstructionPresenterImpl(view, orderId, orderStatus);
    }
}
