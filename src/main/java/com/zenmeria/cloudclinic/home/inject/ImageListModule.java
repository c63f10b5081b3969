/*
 * Supplies the order-price presenter and an ImageViewAdapter for the OrderPriceView kept in the
 * view field.
 */
package com.zenmeria.cloudclinic.home.inject;

import com.zenmeria.cloudclinic.home.contract.OrderPriceContract;
import com.zenmeria.cloudclinic.home.presenter.InterrogationPricePresenter;
import com.zenmeria.cloudclinic.home.ui.adapter.ImageViewAdapter;

import dagger.Provides;

public class ImageListModule {
    OrderPriceContract.OrderPriceView view;

    public ImageListModule(OrderPriceContract.OrderPriceView view) {
        this.view = view;
    }

    @Provides
    public OrderPriceContract.OrderPricePresenter providePresenter() {
        return new InterrogationPricePresenter(view);
    }

    @Provides
    public ImageViewAdapter provideAdapter() {
        // Passes true here, whereas ImageViewModule passes false for the same adapter type.
        return new ImageViewAdapter(view.getActivity2(), true);
    }
}
