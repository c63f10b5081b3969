/*
 * Loads the recipe details for one screen. loadDiagnoseDetails passes the stored recipe id and
 * order id to InquisitionApi.fetchDiagnoseDetails and shows a loading dialog while the request
 * runs. On success it hides the dialog and passes the list to the view; on failure it hides the
 * dialog and shows the error message in a toast.
 */
package com.zenmeria.cloudclinic.order.mvp.presenter;

import com.zenmeria.base.net.ApiException;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.cloudclinic.order.api.InquisitionApi;
import com.zenmeria.cloudclinic.order.mvp.DiagnoseDetailsContract;
import com.zenmeria.cloudclinic.order.entity.DiagnoseDetailsInfo;

import java.util.ArrayList;

/**
 * 诊疗详情presenter
 */
public class DiagnoseDetailsPresenterImpl implements DiagnoseDetailsContract.DiagnoseDetailsPresenter {

    final DiagnoseDetailsContract.DiagnoseDetailsView view;

    final String orderId;

    final String recipeId;

    /**
     * recId comes before orderId here and in fetchDiagnoseDetails. Either one may be blank,
     * because only non-empty ids are sent.
     */
    public DiagnoseDetailsPresenterImpl(DiagnoseDetailsContract.DiagnoseDetailsView view, final String recId, final String orderId) {
        this.view = view;
        this.orderId = orderId;
        this.recipeId = recId;
    }

    @Override
    public void loadDiagnoseDetails() {
        // Passing the view, which is never null here, makes fetchDiagnoseDetails use the
        // transformer path and not the plain request.
        InquisitionApi.fetchDiagnoseDetails(view, recipeId, orderId, new ResultCallback<ArrayList<DiagnoseDetailsInfo>>() {
            @Override
            public void onSuccess(ArrayList<DiagnoseDetailsInfo> diagnoseDetailsInfos) {
                view.hideLoadingDialog();
                view.showDiagnoseDetails(diagnoseDetailsInfos);
            }

            @Override
            public void onStart() {
                super.onStart();
                view.showLoadingDialog();
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                view.hideLoadingDialog();
                view.showToast(e.getMessage());
            }
        });
    }
}
