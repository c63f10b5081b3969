/*
 * Submits new illness text for the illness id given at construction. On success it closes the
 * screen with RESULT_OK so the screen that opened it gets a success result. A failure keeps the
 * screen open and shows the error in a toast.
 */
package com.zenmeria.cloudclinic.order.mvp.presenter;

import android.app.Activity;

import com.zenmeria.base.net.ApiException;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.cloudclinic.api.service.OrderApi;
import com.zenmeria.cloudclinic.order.mvp.IllnessUpdateContract;

/**
 * 病情修改的presenter
 */
public class IllnessUpdatePresenterImpl implements IllnessUpdateContract.IllnessUpdatePresenter {

    IllnessUpdateContract.IllnessUpdateView view;

    /**
     * Id sent with every submit; it stays the same after construction.
     */
    String illnessId;

    public IllnessUpdatePresenterImpl(IllnessUpdateContract.IllnessUpdateView view, String id) {
        this.view = view;
        this.illnessId = id;
    }

    @Override
    public void submitIllness(String illnessContent) {
        // 提交病情
        OrderApi.refundOrder(view, illnessId, illnessContent, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                view.hideLoadingDialog();
                view.showToast("");
                // setResult must run before finish, or RESULT_OK does not reach the calling
                // activity's onActivityResult.
                view.getActivity2().setResult(Activity.RESULT_OK);
                view.finish();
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
                // The view is not finished here, so the screen stays open after a failed submit.
                view.showToast(e.getMessage());
            }
        });
    }
}
