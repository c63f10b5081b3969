/*
 * Keeps an order detail presenter and a tab type string, and builds from them an order detail
 * presenter object and an image adapter bound to the stored object's activity. Each provider call
 * creates a new object.
 */
package com.zenmeria.cloudclinic.doctor.di2;

import com.zenmeria.cloudclinic.doctor.contract.OrderDetailContract;
import com.zenmeria.cloudclinic.doctor.presenter.OrderDetailPresenterImpl;
import com.zenmeria.cloudclinic.home.ui.adapter.ImageViewAdapter;

import dagger.Provides;

/**
 * Provides the presenter and the image adapter of an inquiry tab.
 */
public class InquiryTabImageModule {

    final OrderDetailContract.OrderDetailPresenter view;
    /**
     * Passed unchanged to the presenter; this module never reads it otherwise.
     */
    final String tabType;

    public InquiryTabImageModule(OrderDetailContract.OrderDetailPresenter view,String type){
        this.view = view;
        this.tabType = type;
    }

    @Provides
    public OrderDetailContract.OrderDetailView providePresenter(){
        return new OrderDetailPresenterImpl(view,tabType);
    }
    @Provides
    public ImageViewAdapter provideAdapter(){
        // Passes false where the video tab module passes true, and reads the activity at call
        // time.
        return new ImageViewAdapter(view.getActivity(),false);
    }
}
