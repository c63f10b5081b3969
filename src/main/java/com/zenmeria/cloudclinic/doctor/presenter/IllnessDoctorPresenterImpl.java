/*
 * Supplies the paging request for the IllnessDoctor list, building getIllnessDoctors from the
 * inherited paging field.
 */
package com.zenmeria.cloudclinic.doctor.presenter;

import com.zenmeria.base.ui.BaseListPresenter;
import com.zenmeria.base.ui.ListView;
import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.api.ResList;
import com.zenmeria.cloudclinic.doctor.api.DoctorApiProvider;
import com.zenmeria.cloudclinic.doctor.contract.IllnessDoctorContract;
import com.zenmeria.cloudclinic.doctor.entity.IllnessDoctor;

import io.reactivex.Observable;

/**
 * 我的医生Presenter
 */
public class IllnessDoctorPresenterImpl extends BaseListPresenter<IllnessDoctor> implements IllnessDoctorContract.IllnessDoctorView {

    IllnessDoctorContract.IllnessDoctorPresenter illnessDoctorView;

    /**
     * Casting throws ClassCastException if the given view does not also implement
     * IllnessDoctorPresenter.
     */
    public IllnessDoctorPresenterImpl(ListView<IllnessDoctor> view) {
        super(view);
        this.illnessDoctorView = (IllnessDoctorContract.IllnessDoctorPresenter) view;
    }

    @Override
    public Observable<ResList<IllnessDoctor>> createObservable() {
        // Each call creates a new request from paging as it stands at call time.
        return DoctorApiProvider.getDoctorApi().getIllnessDoctors(ReqBase.createList(paging));
    }
}
