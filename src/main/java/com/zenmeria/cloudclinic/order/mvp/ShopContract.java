/*
 * Contract for the paged shop list; it adds a way to set the location used in the requests.
 */
package com.zenmeria.cloudclinic.order.mvp;

import com.zenmeria.base.ui.BaseView;
import com.zenmeria.base.ui.LoadMorePresenter;

/**
 * 店铺列表的MVP
 */
public interface ShopContract {

    interface ShopView extends BaseView {
    }

    interface ShopPresenter extends LoadMorePresenter {
        /**
         * ShopListPresenterImpl stores the coordinates and then refreshes the list.
         */
        void updateLocation(Double latitude, Double longitude);
    }
}
