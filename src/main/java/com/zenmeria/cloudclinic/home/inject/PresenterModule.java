/*
 * Holds one order-detail view and wraps it in a new OrderPresenter on each providePresenter call.
 * No adapter is provided.
 */
package com.zenmeria.cloudclinic.home.inject;

import com.zenmeria.cloudclinic.home.contract.OrderDetailContract;
import com.zenmeria.cloudclinic.home.presenter.OrderPresenter;

import dagger.Provides;

public class PresenterModule {
    OrderDetailContract.OrderDetailView view;

    public PresenterModule(OrderDetailContract.OrderDetailView view) {
        this.view = view;
    }

    @Provides
    public OrderDetailContract.OrderDetailPresenter providePresenter() {
        return new OrderPresenter(view);
    }
}
