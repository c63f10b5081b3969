/*
 * Supplies the doctor-detail presenter and an image adapter, both built from the one
 * DoctorDetailView given to the constructor.
 */
package com.zenmeria.cloudclinic.home.inject;

import com.zenmeria.cloudclinic.home.contract.DoctorDetailContract;
import com.zenmeria.cloudclinic.home.presenter.DocDetailPresenter;
import com.zenmeria.cloudclinic.home.ui.adapter.ImageViewAdapter;

import dagger.Provides;

public class ImageViewModule {
    DoctorDetailContract.DoctorDetailView view;

    public ImageViewModule(DoctorDetailContract.DoctorDetailView view) {
        this.view = view;
    }

    @Provides
    public DoctorDetailContract.DoctorDetailPresenter providePresenter() {
        return new DocDetailPresenter(view);
    }

    @Provides
    public ImageViewAdapter provideAdapter() {
        // Passes false, unlike ImageListModule and InterrogationTableModule, which pass true for
        // the same adapter.
        return new ImageViewAdapter(view.getActivity2(), false);
    }
}
