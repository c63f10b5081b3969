/*
 * Backs the two steps of the account security screen: sending an SMS code to a phone number, then
 * changing the password with that code. Each request shows the loading dialog when it starts. On
 * success it calls the view's completion method and hides the dialog; on failure it hides the
 * dialog and toasts the server's message. The presenter keeps no state between the two calls, so
 * the view must pass the phone and code again to changePassword.
 */
package com.zenmeria.cloudclinic.me.contract.impl;

import com.zenmeria.base.net.ApiException;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.base.utils.StringUtils;
import com.zenmeria.cloudclinic.api.service.CommonApi;
import com.zenmeria.cloudclinic.me.contract.AccountSecurityContract;
import com.zenmeria.cloudclinic.patient.account.UserApi;

public class AccountSecurityPresenter implements AccountSecurityContract.Presenter {

    AccountSecurityContract.View2 view;

    public AccountSecurityPresenter(AccountSecurityContract.View2 view) {
        this.view = view;
    }

    @Override
    public void sendCode(String phone) {
        // The phone goes to the shared CommonApi SMS endpoint together with a fixed type argument
        // of 2; the code that is sent is not kept here.
        CommonApi.sendSmsCode(phone, 2, view, new ResultCallback<Void>() {

            @Override
            public void onStart() {
                super.onStart();
                view.showLoadingDialog();
            }

            @Override
            public void onSuccess(Void aVoid) {
                view.onCodeSent();
                view.hideLoadingDialog();
            }

            @Override
            public void onError(ApiException error) {
                super.onError(error);
                view.showToast(error.getMessage());
                view.hideLoadingDialog();
            }
        });
    }

    /**
     * The password is encoded with StringUtils.encode before sending. The phone and the code are
     * sent as given.
     */
    @Override
    public void changePassword(String password, String phone, String code) {
        UserApi.changePassword(StringUtils.encode(password), phone, code, view, new ResultCallback<Void>() {

            @Override
            public void onStart() {
                super.onStart();
                view.showLoadingDialog();
            }

            @Override
            public void onSuccess(Void aVoid) {
                view.onPasswordChanged();
                view.hideLoadingDialog();
            }

            @Override
            public void onError(ApiException error) {
                super.onError(error);
                view.hideLoadingDialog();
                // On failure onPasswordChanged is never called, so only the hidden dialog and the
                // toast reach the view.
                view.showToast(error.getMessage());
            }
        });
    }
}
