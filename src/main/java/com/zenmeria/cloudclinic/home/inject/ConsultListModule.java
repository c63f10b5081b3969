/*
 * Supplies a consult-list presenter and a consult-list adapter, both built from the one list view
 * given to the constructor, and each provider call creates a new object.
 */
package com.zenmeria.cloudclinic.home.inject;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.base.ui.ListView;
import com.zenmeria.cloudclinic.entity.ConsultInfo;
import com.zenmeria.cloudclinic.home.contract.BaseContract;
import com.zenmeria.cloudclinic.home.presenter.ConsultListPresenter;
import com.zenmeria.cloudclinic.home.ui.adapter.ConsultListAdapter;

import dagger.Provides;

/**
 * 会诊列表Module
 */
public class ConsultListModule {
    /**
     * Shared by both providers: provideAdapter calls getActivity2 on it, so a null view fails
     * there, while providePresenter only passes it on.
     */
    ListView<ConsultInfo> view;

    public ConsultListModule(ListView<ConsultInfo> view) {
        this.view = view;
    }

    @Provides
    public BaseContract.BasePresenter providePresenter() {
        return new ConsultListPresenter(view);
    }

    @Provides
    public BaseQuickAdapter<ConsultInfo> provideAdapter() {
        return new ConsultListAdapter(view.getActivity2());
    }
}
