/*
 * Builds drug-order-info presenters for one order number, which the constructor captures along
 * with the view and the provider passes through unchanged.
 */
package com.zenmeria.cloudclinic.order.injection;

import com.zenmeria.cloudclinic.order.mvp.DrugOrderInfoContract;
import com.zenmeria.cloudclinic.order.mvp.presenter.DrugOrderInfoPresenterImpl;

import dagger.Provides;

public class PaymentModule {

    DrugOrderInfoContract.DrugOrderInfoView view;
    private String orderNo;

    public PaymentModule(DrugOrderInfoContract.DrugOrderInfoView view, String orderNo) {
        this.view = view;
        this.orderNo = orderNo;
    }

    @Provides
    public DrugOrderInfoContract.DrugOrderInfoPresenter providePaymentPresenter() {
        // A new presenter is created on every call, all sharing the same view and order number.
        return new DrugOrderInfoPresenterImpl(view, orderNo);
    }
}
