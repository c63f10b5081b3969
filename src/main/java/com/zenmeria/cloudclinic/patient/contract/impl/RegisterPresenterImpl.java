/*
 * Drives registration: register encrypts the password, sends the phone, password and code through
 * UserApi, and on success saves the returned token and voucher in BaseApplication. Unlike the
 * login presenters, it does not fetch user info afterwards, so only the token is stored when
 * onRegisterSuccess runs. sendVerifyCode requests an SMS code with type 1, and loadImAccount saves
 * the IM id and password through SpUtils. Each request that opens the loading dialog closes it on
 * both success and error.
 */
package com.zenmeria.cloudclinic.patient.contract.impl;

import com.zenmeria.base.BaseApplication;
import com.zenmeria.base.net.ApiException;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.base.utils.EncryptUtils;
import com.zenmeria.base.utils.SpUtils;
import com.zenmeria.cloudclinic.api.service.CommonApi;
import com.zenmeria.cloudclinic.entity.ImAccountInfo;
import com.zenmeria.cloudclinic.entity.RegisterInfo;
import com.zenmeria.cloudclinic.patient.account.UserApi;
import com.zenmeria.cloudclinic.patient.contract.RegisterContract;

public class RegisterPresenterImpl implements RegisterContract.RegisterPresenter {

    RegisterContract.RegisterView view;

    public RegisterPresenterImpl(RegisterContract.RegisterView view) {
        this.view = view;
    }

    @Override
    public void register(String phone, String pass, String code) {
        // The argument order here is phone, pass, code, which matches UserApi.register but differs
        // from resetPassword's pass, phone, code.
        UserApi.register(phone, EncryptUtils.encrypt(pass), code, view, new ResultCallback<RegisterInfo>() {
            @Override
            public void onSuccess(RegisterInfo response) {
                // The dialog is closed before the token is saved and the view is notified.
                view.hideLoadingDialog();
                BaseApplication.getInstance().saveAuthToken(response.token, response.voucher);
                view.showToast("注册成功");
                view.onRegisterSuccess();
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

    @Override
    public void sendVerifyCode(String phone) {
        // The constant 1 is this screen's code type; forgot-password and code login send 2 and 3.
        CommonApi.sendSmsCode(phone, 1, view, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                // The order is reversed compared with the other presenters: the dialog is hidden
                // before onCodeSent.
                view.hideLoadingDialog();
                view.onCodeSent();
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

    @Override
    public void loadImAccount() {
        CommonApi.getImAccount(view, new ResultCallback<ImAccountInfo>() {
            @Override
            public void onSuccess(ImAccountInfo response) {
                // The values are written only on success; an error writes nothing, leaves any
                // earlier im_id and im_pwd values in place, and shows a toast.
                SpUtils.put(BaseApplication.getInstance(), "im_id", response.imId);
                SpUtils.put(BaseApplication.getInstance(), "im_pwd", response.imPwd);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                view.showToast(e.getMessage());
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }
}
