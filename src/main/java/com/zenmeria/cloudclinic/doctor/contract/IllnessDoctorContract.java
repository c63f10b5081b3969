/*
 * Empty pair of interfaces: IllnessDoctorPresenterImpl implements IllnessDoctorView and casts its
 * list view to IllnessDoctorPresenter.
 */
package com.zenmeria.cloudclinic.doctor.contract;

import com.zenmeria.base.ui.BaseView;
import com.zenmeria.base.ui.LoadMorePresenter;

/**
 * 我的医生Contract
 */
public interface IllnessDoctorContract {

    interface IllnessDoctorPresenter extends BaseView {

    }

    interface IllnessDoctorView extends LoadMorePresenter {

    }
}
