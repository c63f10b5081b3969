/*
 * Fills the injected members of a CollectDoctorFragment from two javax.inject providers, one for
 * the CollectDoctorContract.CollectDoctorView presenter and one for the BaseQuickAdapter of
 * CollectDoctorInfo. create is the static factory. injectMembers rejects a null fragment and
 * otherwise hands each provider to the matching static helper of the base-fragment injectors,
 * presenter first, then adapter.
 */
package com.zenmeria.cloudclinic.doctor.ui.fragment;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.base.ui.fragment.BaseFragment_MembersInjector;
import com.zenmeria.base.ui.fragment.BaseLoadMoreFragment_MembersInjector;
import com.zenmeria.cloudclinic.doctor.contract.CollectDoctorContract;
import com.zenmeria.cloudclinic.doctor.entity.CollectDoctorInfo;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CollectDoctorFragment_MembersInjector implements MembersInjector<CollectDoctorFragment> {
    private final Provider<CollectDoctorContract.CollectDoctorView> presenterProvider;
    private final Provider<BaseQuickAdapter<CollectDoctorInfo>> adapterProvider;

    public CollectDoctorFragment_MembersInjector(
            Provider<CollectDoctorContract.CollectDoctorView> presenterProvider,
            Provider<BaseQuickAdapter<CollectDoctorInfo>> adapterProvider) {
        // assert runs only when assertions are enabled; otherwise a null provider is stored
        // without complaint.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<CollectDoctorFragment> create(
            Provider<CollectDoctorContract.CollectDoctorView> presenterProvider,
            Provider<BaseQuickAdapter<CollectDoctorInfo>> adapterProvider) {
        return new CollectDoctorFragment_MembersInjector(presenterProvider, adapterProvider);
    }

    @Override
    public void injectMembers(CollectDoctorFragment instance) {
        // A null target fails at once with a NullPointerException instead of reaching the base
        // helpers.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
            BaseLoadMoreFragment_MembersInjector.injectAdapter(instance, adapterProvider);
        }
    }
}
