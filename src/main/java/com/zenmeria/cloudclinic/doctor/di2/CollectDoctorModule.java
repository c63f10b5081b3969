/*
 * Holds one list view and builds the two objects the collected-doctor screen needs from it: a
 * presenter bound to that view and an adapter bound to the view's activity. Each provider call
 * creates a new object, so nothing is shared between callers.
 */
package com.zenmeria.cloudclinic.doctor.di2;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.base.ui.ListView;
import com.zenmeria.cloudclinic.doctor.contract.CollectDoctorContract;
import com.zenmeria.cloudclinic.doctor.presenter.CollectDoctorPresenterImpl;
import com.zenmeria.cloudclinic.doctor.entity.CollectDoctorInfo;
import com.zenmeria.cloudclinic.doctor.ui.adapter.CollectDoctorAdapter;

import dagger.Provides;

/**
 * Provides the presenter and the adapter of the collected doctor list.
 */
public class CollectDoctorModule {

    /**
     * Shared by both providers, so the presenter and the adapter always refer to the same view.
     */
    final ListView<CollectDoctorInfo> view;

    public CollectDoctorModule(ListView<CollectDoctorInfo> view){
        this.view = view;
    }

    @Provides
    public CollectDoctorContract.CollectDoctorView providePresenter(){
        return new CollectDoctorPresenterImpl(view);
    }
    @Provides
    public BaseQuickAdapter<CollectDoctorInfo> provideAdapter(){
        // The activity is read from the view when this runs, not when the module is built.
        return new CollectDoctorAdapter(view.getActivity());
    }
}
