/*
 * Keeps one list view of illness doctors and builds from it a presenter for that view and an
 * adapter for its activity. Both providers create a new object on every call, and both read the
 * same view field.
 */
package com.zenmeria.cloudclinic.doctor.di2;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.base.ui.ListView;
import com.zenmeria.cloudclinic.doctor.contract.IllnessDoctorContract;
import com.zenmeria.cloudclinic.doctor.presenter.IllnessDoctorPresenterImpl;
import com.zenmeria.cloudclinic.doctor.entity.IllnessDoctor;
import com.zenmeria.cloudclinic.doctor.ui.adapter.InquiryDoctorAdapter;

import dagger.Provides;

/**
 * Provides the presenter and the adapter of the inquiry doctor list.
 */
public class InquiryDoctorModule {

    /**
     * Set once in the constructor and used by both providers.
     */
    final ListView<IllnessDoctor> view;

    public InquiryDoctorModule(ListView<IllnessDoctor> view){
        this.view = view;
    }

    @Provides
    public IllnessDoctorContract.IllnessDoctorView providePresenter(){
        return new IllnessDoctorPresenterImpl(view);
    }
    @Provides
    public BaseQuickAdapter<IllnessDoctor> provideAdapter(){
        // The view's activity is fetched at call time, so it reflects the view's state when the
        // adapter is requested.
        return new InquiryDoctorAdapter(view.getActivity());
    }
}
