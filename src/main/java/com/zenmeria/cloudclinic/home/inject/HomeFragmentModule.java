/*
 * Provides the home screen's consult presenter and its ConsultListHomeAdapter, both tied to the
 * one HomeFragment passed in.
 */
package com.zenmeria.cloudclinic.home.inject;

import com.zenmeria.cloudclinic.home.contract.SimpleContract;
import com.zenmeria.cloudclinic.home.presenter.HomeConsultPresenter;
import com.zenmeria.cloudclinic.home.ui.adapter.ConsultListHomeAdapter;
import com.zenmeria.cloudclinic.home.ui.fragment.HomeFragment;

import dagger.Provides;

public class HomeFragmentModule {
    HomeFragment fragment;

    public HomeFragmentModule(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public SimpleContract.SimplePresenter providePresenter() {
        return new HomeConsultPresenter(fragment);
    }

    @Provides
    public ConsultListHomeAdapter provideAdapter() {
        // getContext() is read when the adapter is requested, so the fragment should be attached
        // by then, because a detached fragment returns a null context.
        return new ConsultListHomeAdapter(fragment.getContext());
    }
}
