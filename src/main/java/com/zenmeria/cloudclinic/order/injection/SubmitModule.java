/*
 * Supplies diagnose-details presenters for one order number and one patient id. The constructor
 * takes orderNo before patientId, the reverse of the field order, and the provider passes them on
 * in the constructor's order.
 */
package com.zenmeria.cloudclinic.order.injection;

import com.zenmeria.cloudclinic.order.mvp.DiagnoseDetailsContract.DiagnoseDetailsPresenter;
import com.zenmeria.cloudclinic.order.mvp.DiagnoseDetailsContract.DiagnoseDetailsView;
import com.zenmeria.cloudclinic.order.mvp.presenter.DiagnoseDetailsPresenterImpl;

import dagger.Provides;

public class SubmitModule {
    final DiagnoseDetailsView view;
    final String patientId;
    final String orderNo;

    /**
     * Both ids are Strings, so swapping them at a call site compiles without error and silently
     * sends the wrong values to the presenter.
     */
    public SubmitModule(DiagnoseDetailsView view, String orderNo, String patientId) {
        this.view = view;
        this.patientId = patientId;
        this.orderNo = orderNo;
    }

    @Provides
    public DiagnoseDetailsPresenter provideSubmitPresenter() {
        return new DiagnoseDetailsPresenterImpl(view, orderNo, patientId);
    }
}
