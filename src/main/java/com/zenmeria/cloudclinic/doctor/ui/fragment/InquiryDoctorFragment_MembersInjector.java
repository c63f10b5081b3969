/*
 * Fills the injected members of an InquiryDoctorFragment from two javax.inject providers, one for
 * the IllnessDoctorContract.IllnessDoctorView presenter and one for the BaseQuickAdapter of
 * IllnessDoctor. create is the static factory. injectMembers rejects a null fragment and otherwise
 * passes each provider to the matching base-injector helper, presenter before adapter.
 */
package com.zenmeria.cloudclinic.doctor.ui.fragment;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.base.ui.fragment.BaseFragment_MembersInjector;
import com.zenmeria.base.ui.fragment.BaseLoadMoreFragment_MembersInjector;
import com.zenmeria.cloudclinic.doctor.contract.IllnessDoctorContract;
import com.zenmeria.cloudclinic.doctor.entity.IllnessDoctor;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InquiryDoctorFragment_MembersInjector implements MembersInjector<InquiryDoctorFragment> {
    private final Provider<IllnessDoctorContract.IllnessDoctorView> presenterProvider;
    private final Provider<BaseQuickAdapter<IllnessDoctor>> adapterProvider;

    public InquiryDoctorFragment_MembersInjector(
            Provider<IllnessDoctorContract.IllnessDoctorView> presenterProvider,
            Provider<BaseQuickAdapter<IllnessDoctor>> adapterProvider) {
        // assert runs only when assertions are enabled; otherwise a null provider is stored
        // without complaint.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<InquiryDoctorFragment> create(
            Provider<IllnessDoctorContract.IllnessDoctorView> presenterProvider,
            Provider<BaseQuickAdapter<IllnessDoctor>> adapterProvider) {
        return new InquiryDoctorFragment_MembersInjector(presenterProvider, adapterProvider);
    }

    @Override
    public void injectMembers(InquiryDoctorFragment instance) {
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
