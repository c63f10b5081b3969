/*
 * Drives the forgot-password screen. sendVerifyCode asks CommonApi for an SMS code, and
 * resetPassword sends the new password, phone and code through UserApi. Both calls open the
 * loading dialog in onStart and close it on success or error. They report to the view through
 * onCodeSent or onPasswordReset.
 */
package com.zenmeria.cloudclinic.patient.contract.impl;

import com.zenmeria.base.net.ApiException;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.base.utils.EncryptUtils;
import com.zenmeria.cloudclinic.api.service.CommonApi;
import com.zenmeria.cloudclinic.patient.account.UserApi;
import com.zenmeria.cloudclinic.patient.contract.ForgetPasswordContract;

public class ForgetPasswordPresenterImpl implements ForgetPasswordContract.ForgetPasswordPresenter {

    ForgetPasswordContract.ForgetPasswordView view;

    public ForgetPasswordPresenterImpl(ForgetPasswordContract.ForgetPasswordView view) {
        this.view = view;
    }

    @Override
    public void sendVerifyCode(String phone) {
        // The constant 2 is this screen's code type; register and code login send 1 and 3.
        CommonApi.sendSmsCode(phone, 2, view, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                view.onCodeSent();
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
    public void resetPassword(String pass, String phone, String code) {
        // The new password goes through EncryptUtils.encrypt before it is sent, the same step used
        // by register and password login.
        UserApi.resetPassword(EncryptUtils.encrypt(pass), phone, code, view, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                // The view is notified first, and the dialog is hidden after it.
                view.onPasswordReset();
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
}
