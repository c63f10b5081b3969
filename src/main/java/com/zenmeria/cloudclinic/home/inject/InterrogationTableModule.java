/*
 * Builds the order-submit presenter and an ImageViewAdapter for one
 * HomeInterrogationTableActivity. Both providers read the same activity field.
 */
package com.zenmeria.cloudclinic.home.inject;

import com.zenmeria.cloudclinic.home.contract.OrderSubmitContract;
import com.zenmeria.cloudclinic.home.presenter.InterrogationTablePresenter;
import com.zenmeria.cloudclinic.home.ui.activity.HomeInterrogationTableActivity;
import com.zenmeria.cloudclinic.home.ui.adapter.ImageViewAdapter;

import dagger.Provides;

public class InterrogationTableModule {
    HomeInterrogationTableActivity activity;

    public InterrogationTableModule(HomeInterrogationTableActivity activity) {
        this.activity = activity;
    }

    @Provides
    public OrderSubmitContract.OrderSubmitPresenter providePresenter() {
        return new InterrogationTablePresenter(activity);
    }

    @Provides
    public ImageViewAdapter provideAdapter() {
        // The adapter receives activity.getActivity2() rather than the activity itself, with true
        // as in ImageListModule.
        return new ImageViewAdapter(activity.getActivity2(), true);
    }
}
