/*
 * Supplies illness-update presenters bound to one view and one address id, both captured by the
 * constructor and passed unchanged to every presenter the provider builds.
 */
package com.zenmeria.cloudclinic.order.injection;

import com.zenmeria.cloudclinic.order.mvp.IllnessUpdateContract.IllnessUpdatePresenter;
import com.zenmeria.cloudclinic.order.mvp.IllnessUpdateContract.IllnessUpdateView;
import com.zenmeria.cloudclinic.order.mvp.presenter.IllnessUpdatePresenterImpl;

import dagger.Provides;

public class AddressModule {
    IllnessUpdateView view;
    String addressId;
    public AddressModule(IllnessUpdateView view, String addressId) {
        this.view = view;
        this.addressId = addressId;
    }

    @Provides
    public IllnessUpdatePresenter provideAddressPresenter() {
        // A new presenter is built on each call, so a caller that needs one shared instance must
        // keep the first result.
        return new IllnessUpdatePresenterImpl(view,addressId);
    }
}
