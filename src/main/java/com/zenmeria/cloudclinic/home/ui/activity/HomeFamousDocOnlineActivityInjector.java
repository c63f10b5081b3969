/*
 * Dagger members injector for the famous-doctor list activity, holding providers for a doctor-list
 * presenter and a DocInfo list adapter. inject passes the presenter provider to the base activity
 * helper and the adapter provider to the load-more helper. injectMembers is the untyped entry
 * point, which casts before delegating.
 */
package com.zenmeria.cloudclinic.home.ui.activity;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.base.ui.activity.BaseLoadMoreActivityMembersInjector;
import com.zenmeria.base.ui.activity.BaseActivityMembersInjector;
import com.zenmeria.cloudclinic.entity.DocInfo;
import com.zenmeria.cloudclinic.home.contract.DoctorListContract;

public final class HomeFamousDocOnlineActivityInjector implements dagger.MembersInjector {
    private final javax.inject.Provider<DoctorListContract.DoctorListPresenter> presenter;

    private final javax.inject.Provider<BaseQuickAdapter<DocInfo>> adapter;

    @Override
    public void injectMembers(Object instance) {
        // A ClassCastException results if the instance is not a HomeFamousDocOnlineActivity.
        inject((HomeFamousDocOnlineActivity) instance);
    }

    public HomeFamousDocOnlineActivityInjector(
            javax.inject.Provider<DoctorListContract.DoctorListPresenter> presenter,
            javax.inject.Provider<BaseQuickAdapter<DocInfo>> adapter) {
        // These asserts fire only with assertions enabled; otherwise null providers pass through
        // to injection.
        assert presenter != null;
        this.presenter = presenter;
        assert adapter != null;
        this.adapter = adapter;
    }

    public static dagger.MembersInjector<HomeFamousDocOnlineActivity> create(
            javax.inject.Provider<DoctorListContract.DoctorListPresenter> presenter,
            javax.inject.Provider<BaseQuickAdapter<DocInfo>> adapter) {
        return new HomeFamousDocOnlineActivityInjector(presenter, adapter);
    }

    public void inject(HomeFamousDocOnlineActivity instance) {
        // A null instance is refused before either helper runs, so no provider is handed over for
        // it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectProvider(instance, presenter);
        BaseLoadMoreActivityMembersInjector.injectProvider(instance, adapter);
    }
}
