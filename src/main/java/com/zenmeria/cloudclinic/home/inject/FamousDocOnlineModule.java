/*
 * Builds the doctor-list presenter and the famous-doctor adapter for one
 * HomeFamousDocOnlineActivity, which the module keeps for its whole lifetime and passes into both
 * objects.
 */
package com.zenmeria.cloudclinic.home.inject;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.cloudclinic.entity.DocInfo;
import com.zenmeria.cloudclinic.home.contract.DoctorListContract;
import com.zenmeria.cloudclinic.home.presenter.DoctorListPresenter;
import com.zenmeria.cloudclinic.home.ui.activity.HomeFamousDocOnlineActivity;
import com.zenmeria.cloudclinic.home.ui.adapter.FamousDocOnlineAdapter;

import dagger.Provides;

/**
 * 名医在线Module
 */
public class FamousDocOnlineModule {
    /**
     * Final and set only in the constructor, so both providers always see the same activity.
     */
    private final HomeFamousDocOnlineActivity activity;

    public FamousDocOnlineModule(HomeFamousDocOnlineActivity activity) {
        this.activity = activity;
    }

    @Provides
    public DoctorListContract.DoctorListPresenter providePresenter() {
        // The same activity fills both constructor parameters of DoctorListPresenter. Each call
        // returns a new presenter.
        return new DoctorListPresenter(activity, activity);
    }

    @Provides
    public BaseQuickAdapter<DocInfo> provideAdapter() {
        return new FamousDocOnlineAdapter(activity);
    }
}
