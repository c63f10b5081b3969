/*
 * Drives a doctor detail screen: it loads the doctor's details and follows or unfollows the doctor
 * through DoctorRequest, and reports each outcome to the one view passed in. Each request shows a
 * progress indicator in onStart and hides it on success or on error. The detail load uses the
 * inline loading state, while the follow and unfollow calls use a loading dialog. Errors appear as
 * a toast of the exception message.
 */
package com.zenmeria.cloudclinic.home.presenter;

import com.zenmeria.base.net.ApiException;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.cloudclinic.entity.DocDetailInfo;
import com.zenmeria.cloudclinic.home.contract.DoctorDetailContract;
import com.zenmeria.cloudclinic.home.api.DoctorRequest;

public class DocDetailPresenter implements DoctorDetailContract.DoctorDetailPresenter {

    /**
     * The single view that every callback writes to; it is also passed into each DoctorRequest
     * call.
     */
    DoctorDetailContract.DoctorDetailView view;

    public DocDetailPresenter(DoctorDetailContract.DoctorDetailView view) {
        this.view = view;
    }

    @Override
    public void loadDocDetail(String docId) {
        // The super.onStart and super.onError calls keep the ResultCallback base behaviour before
        // the view is updated, and success shows the detail before hiding the loading state.
        DoctorRequest.loadDocDetail(docId, view, new ResultCallback<DocDetailInfo>() {
            @Override
            public void onSuccess(DocDetailInfo docDetailInfo) {
                // 展示医生信息
                view.showDocDetail(docDetailInfo);
                view.hideLoading();
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                view.showToast(e.getMessage());
                view.hideLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }
        });
    }

    @Override
    public void addAttention(String doctorCode) {
        DoctorRequest.addAttention(doctorCode, view, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // Passes true to showAddAttentionResult once the follow request succeeds.
                view.showAddAttentionResult(true);
                view.hideLoadingDialog();
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                view.showToast(e.getMessage());
                view.hideLoadingDialog();
            }

            @Override
            public void onStart() {
                super.onStart();
                view.showLoadingDialog();
            }
        });
    }

    @Override
    public void cancelAttention(String doctorCode) {
        DoctorRequest.cancelAttention(doctorCode, view, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // Passes false once the unfollow succeeds; on error this path hides the dialog
                // before the toast, the reverse of the other two error paths.
                view.showCancelAttentionResult(false);
                view.hideLoadingDialog();
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                view.hideLoadingDialog();
                view.showToast(e.getMessage());
            }

            @Override
            public void onStart() {
                super.onStart();
                view.showLoadingDialog();
            }
        });
    }
}
