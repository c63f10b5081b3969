/*
 * Supplies a prescription order detail activity with its presenter and image adapter from two
 * providers. create or the constructor stores the providers, and injectMembers delegates to
 * injectActivity. injectActivity rejects a null activity, hands the presenter provider to the base
 * activity injector and assigns one adapter from the other provider.
 */
package com.zenmeria.cloudclinic.order.ui.activity;

import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;
import com.zenmeria.cloudclinic.order.mvp.OrderDetailContract;
import com.zenmeria.cloudclinic.order.ui.adapter.OrderImageAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinePrescritptionOrderDetailActivityMembersInjector implements MembersInjector<LinePrescritptionOrderDetailActivity> {
    private final Provider<OrderDetailContract.OrderDetailPresenter> presenter;
    private final Provider<OrderImageAdapter> imageAdapter;

    /**
     * The assert checks run only when assertions are enabled. Otherwise a null imageAdapter
     * provider is stored and surfaces as a NullPointerException at the get() call in
     * injectActivity.
     */
    public LinePrescritptionOrderDetailActivityMembersInjector(Provider<OrderDetailContract.OrderDetailPresenter> presenter, Provider<OrderImageAdapter> imageAdapter) {
        assert presenter != null;
        this.presenter = presenter;
        assert imageAdapter != null;
        this.imageAdapter = imageAdapter;
    }

    @Override
    public void injectMembers(LinePrescritptionOrderDetailActivity linePrescritptionOrderDetailActivity) {
        injectActivity(linePrescritptionOrderDetailActivity);
    }

    public static MembersInjector<LinePrescritptionOrderDetailActivity> create(Provider<OrderDetailContract.OrderDetailPresenter> presenter, Provider<OrderImageAdapter> imageAdapter) {
        return new LinePrescritptionOrderDetailActivityMembersInjector(presenter, imageAdapter);
    }

    public void injectActivity(LinePrescritptionOrderDetailActivity linePrescritptionOrderDetailActivity) {
        if (linePrescritptionOrderDetailActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectProvider(linePrescritptionOrderDetailActivity, this.presenter);
            // get() runs once per injection; whether each call yields a new adapter depends on how
            // the provider is bound.
            linePrescritptionOrderDetailActivity.imageAdapter = this.imageAdapter.get();
        }
    }
}
