/*
 * Dagger members injector for the interrogation-table activity, holding providers for an
 * order-submit presenter and an image adapter. inject passes the presenter provider to the base
 * activity helper, then sets imageAdapter to one value taken from the adapter provider.
 * injectMembers casts an untyped instance first.
 */
package com.zenmeria.cloudclinic.home.ui.activity;

import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;
import com.zenmeria.cloudclinic.home.contract.OrderSubmitContract;
import com.zenmeria.cloudclinic.home.ui.adapter.ImageViewAdapter;

public final class HomeInterrogationTableActivityInjector implements dagger.MembersInjector {
    private final javax.inject.Provider<OrderSubmitContract.OrderSubmitPresenter> presenter;

    private final javax.inject.Provider<ImageViewAdapter> imageAdapter;

    @Override
    public void injectMembers(Object instance) {
        inject((HomeInterrogationTableActivity) instance);
    }

    public HomeInterrogationTableActivityInjector(
            javax.inject.Provider<OrderSubmitContract.OrderSubmitPresenter> presenter,
            javax.inject.Provider<ImageViewAdapter> imageAdapter) {
        // The asserts check only with assertions enabled, so a null provider can otherwise be
        // stored.
        assert presenter != null;
        this.presenter = presenter;
        assert imageAdapter != null;
        this.imageAdapter = imageAdapter;
    }

    public static dagger.MembersInjector<HomeInterrogationTableActivity> create(
            javax.inject.Provider<OrderSubmitContract.OrderSubmitPresenter> presenter,
            javax.inject.Provider<ImageViewAdapter> imageAdapter) {
        return new HomeInterrogationTableActivityInjector(presenter, imageAdapter);
    }

    public void inject(HomeInterrogationTableActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectProvider(instance, presenter);
        // Unlike the presenter, the adapter is fetched here with get() and assigned directly, once
        // per inject call.
        instance.imageAdapter = imageAdapter.get();
    }
}
