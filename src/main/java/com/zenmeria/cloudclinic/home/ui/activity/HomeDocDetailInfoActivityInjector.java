/*
 * Dagger members injector for the doctor-detail activity that stores a presenter provider and an
 * image-adapter provider. inject passes the presenter provider to the base activity helper, then
 * sets awardImageAdapter from the adapter provider.
 */
package com.zenmeria.cloudclinic.home.ui.activity;

import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;
import com.zenmeria.cloudclinic.home.contract.DoctorDetailContract;
import com.zenmeria.cloudclinic.home.ui.adapter.ImageViewAdapter;

public final class HomeDocDetailInfoActivityInjector implements dagger.MembersInjector {
    private final javax.inject.Provider<DoctorDetailContract.DoctorDetailPresenter> presenter;

    private final javax.inject.Provider<ImageViewAdapter> imageAdapter;

    @Override
    public void injectMembers(Object instance) {
        inject((HomeDocDetailInfoActivity) instance);
    }

    public HomeDocDetailInfoActivityInjector(
            javax.inject.Provider<DoctorDetailContract.DoctorDetailPresenter> presenter,
            javax.inject.Provider<ImageViewAdapter> imageAdapter) {
        // These asserts check only when assertions are enabled; otherwise a null provider is
        // accepted here and fails later, at inject time.
        assert presenter != null;
        this.presenter = presenter;
        assert imageAdapter != null;
        this.imageAdapter = imageAdapter;
    }

    public static dagger.MembersInjector<HomeDocDetailInfoActivity> create(
            javax.inject.Provider<DoctorDetailContract.DoctorDetailPresenter> presenter,
            javax.inject.Provider<ImageViewAdapter> imageAdapter) {
        return new HomeDocDetailInfoActivityInjector(presenter, imageAdapter);
    }

    public void inject(HomeDocDetailInfoActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectProvider(instance, presenter);
        // get() is called once per inject call and the result is assigned directly. Whether each
        // call yields a fresh adapter depends on the provider's binding.
        instance.awardImageAdapter = imageAdapter.get();
    }
}
