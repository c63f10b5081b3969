/*
 * Keeps an illness update presenter and a tab type string, and builds from them an illness update
 * presenter object and an image adapter bound to the stored object's activity. Every provider call
 * returns a new object.
 */
package com.zenmeria.cloudclinic.doctor.di2;

import com.zenmeria.cloudclinic.doctor.contract.IllnessUpdateContract;
import com.zenmeria.cloudclinic.doctor.presenter.IllnessUpdatePresenterImpl;
import com.zenmeria.cloudclinic.home.ui.adapter.ImageViewAdapter;

import dagger.Provides;

/**
 * Provides the presenter and the video adapter of an inquiry tab.
 */
public class InquiryTabVideoModule {

    final IllnessUpdateContract.IllnessUpdatePresenter view;
    /**
     * Handed as is to the presenter and not read anywhere else in this module.
     */
    final String tabType;

    public InquiryTabVideoModule(IllnessUpdateContract.IllnessUpdatePresenter view,String type){
        this.view = view;
        this.tabType = type;
    }

    @Provides
    public IllnessUpdateContract.IllnessUpdateView providePresenter(){
        return new IllnessUpdatePresenterImpl(view,tabType);
    }
    @Provides
    public ImageViewAdapter provideAdapter(){
        // Passes true where the image tab module passes false; the activity is read when this
        // runs.
        return new ImageViewAdapter(view.getActivity(),true);
    }
}
