/*
 * Gives an order detail activity its presenter and image adapter. The constructor or create stores
 * two providers, and injectMembers calls injectActivity. injectActivity throws on a null activity,
 * passes the presenter provider itself to the base activity injector and sets imageAdapter from
 * one get() call.
 */
package com.zenmeria.cloudclinic.order.ui.activity;

import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;
import com.zenmeria.cloudclinic.order.mvp.OrderDetailContract;
import com.zenmeria.cloudclinic.order.ui.adapter.OrderImageAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailActivityMembersInjector implements MembersInjector<OrderDetailActivity> {
    private final Provider<OrderDetailContract.OrderDetailPresenter> presenter;
    private final Provider<OrderImageAdapter> imageAdapter;

    /**
     * The asserts only run with assertions enabled; without them a null provider is accepted here.
     */
    public OrderDetailActivityMembersInjector(Provider<OrderDetailContract.OrderDetailPresenter> presenter, Provider<OrderImageAdapter> imageAdapter) {
        assert presenter != null;
        this.presenter = presenter;
        assert imageAdapter != null;
        this.imageAdapter = imageAdapter;
    }

    @Override
    public void injectMembers(OrderDetailActivity orderDetailActivity) {
        injectActivity(orderDetailActivity);
    }

    public static MembersInjector<OrderDetailActivity> create(Provider<OrderDetailContract.OrderDetailPresenter> presenter, Provider<OrderImageAdapter> imageAdapter) {
        return new OrderDetailActivityMembersInjector(presenter, imageAdapter);
    }

    public void injectActivity(OrderDetailActivity orderDetailActivity) {
        // Rejecting null up front means neither provider is consulted for a missing target.
        if (orderDetailActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectProvider(orderDetailActivity, this.presenter);
            orderDetailActivity.imageAdapter = this.imageAdapter.get();
        }
    }
}
