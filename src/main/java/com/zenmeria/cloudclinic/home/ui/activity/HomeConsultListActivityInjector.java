/*
 * Dagger members injector that fills a consult-list activity's presenter and list adapter from two
 * providers. create or the constructor stores the providers. inject, or injectMembers with an
 * untyped instance, then passes the presenter provider to the base activity helper and the adapter
 * provider to the load-more helper.
 */
package com.zenmeria.cloudclinic.home.ui.activity;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;
import com.zenmeria.base.ui.activity.BaseLoadMoreActivityMembersInjector;
import com.zenmeria.cloudclinic.entity.ConsultInfo;
import com.zenmeria.cloudclinic.home.contract.BaseContract;

public final class HomeConsultListActivityInjector implements dagger.MembersInjector {
    private final javax.inject.Provider<BaseContract.BasePresenter> presenter;

    private final javax.inject.Provider<BaseQuickAdapter<ConsultInfo>> adapter;

    @Override
    public void injectMembers(Object instance) {
        // The cast throws ClassCastException if the injector is handed anything but a
        // HomeConsultListActivity.
        inject((HomeConsultListActivity) instance);
    }

    public HomeConsultListActivityInjector(javax.inject.Provider<BaseContract.BasePresenter> presenter,
            javax.inject.Provider<BaseQuickAdapter<ConsultInfo>> adapter) {
        // assert checks only when assertions are enabled; otherwise a null provider is stored here
        // and surfaces only once injection uses it.
        assert presenter != null;
        this.presenter = presenter;
        assert adapter != null;
        this.adapter = adapter;
    }

    public static dagger.MembersInjector<HomeConsultListActivity> create(
            javax.inject.Provider<BaseContract.BasePresenter> presenter,
            javax.inject.Provider<BaseQuickAdapter<ConsultInfo>> adapter) {
        return new HomeConsultListActivityInjector(presenter, adapter);
    }

    public void inject(HomeConsultListActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectProvider(instance, presenter);
        BaseLoadMoreActivityMembersInjector.injectProvider(instance, adapter);
    }
}
