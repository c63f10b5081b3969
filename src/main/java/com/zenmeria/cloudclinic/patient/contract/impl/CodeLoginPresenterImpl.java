/*
 * Drives the SMS-code login screen by calling UserApi and CommonApi and reporting back through the
 * view it was built with. Login is a two-step chain: a successful login saves the token and
 * voucher in BaseApplication. Only then is the user info requested and saved, after which the view
 * gets onLoginSuccess. sendVerifyCode shows and hides the loading dialog around the SMS request.
 * loadImAccount stores the returned IM id and password through SpUtils under im_id and im_pwd and
 * does not touch the dialog.
 */
package com.zenmeria.cloudclinic.patient.contract.impl;

import com.zenmeria.base.BaseApplication;
import com.zenmeria.base.net.ApiException;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.base.utils.SpUtils;
import com.zenmeria.cloudclinic.api.service.CommonApi;
import com.zenmeria.cloudclinic.entity.ImAccountInfo;
import com.zenmeria.cloudclinic.entity.LoginUser;
import com.zenmeria.cloudclinic.entity.RegisterInfo;
import com.zenmeria.cloudclinic.patient.account.UserApi;
import com.zenmeria.cloudclinic.patient.contract.CodeLoginContract;

public class CodeLoginPresenterImpl implements CodeLoginContract.CodeLoginPresenter {
    CodeLoginContract.CodeLoginView view;

    public CodeLoginPresenterImpl(CodeLoginContract.CodeLoginView view) {
        this.view = view;
    }

    @Override
    public void loginWithCode(String loginFlag, String password, String phone) {
        // The password argument is forwarded as given, with no EncryptUtils step, unlike the
        // password login presenter.
        UserApi.login(loginFlag, password, phone, view, new ResultCallback<RegisterInfo>() {
            @Override
            public void onSuccess(RegisterInfo response) {
                // This must run before the nested getUserInfo call, which sends an empty body.
                BaseApplication.getInstance().saveAuthToken(response.token, response.voucher);
                // The nested request reuses the same view, so it is also bound through
                // bindUntilDestroy. It has no onStart override, so no second dialog is opened.
                UserApi.getUserInfo(view, new ResultCallback<LoginUser>() {
                    @Override
                    public void onSuccess(LoginUser response) {
                        // The loading dialog opened in onStart stays open across both the login
                        // and the user-info request. It is hidden only here or in either
                        // onError.
                        view.hideLoadingDialog();
                        // The user is stored before onLoginSuccess, so it is already in
                        // BaseApplication when the view reacts.
                        BaseApplication.getInstance().saveLoginUser(response);
                        view.showToast("登录成功");
                        view.onLoginSuccess();
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        view.hideLoadingDialog();
                        view.showToast(e.getMessage());
                    }
                });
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

    @Override
    public void sendVerifyCode(String phone) {
        // The code type 3 is this screen's constant; the register and forgot-password presenters
        // send 1 and 2.
        CommonApi.sendSmsCode(phone, 3, view, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                // The view is notified before the dialog is hidden; the register presenter does
                // these two steps in the reverse order.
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
    public void loadImAccount() {
        CommonApi.getImAccount(view, new ResultCallback<ImAccountInfo>() {
            @Override
            public void onSuccess(ImAccountInfo response) {
                // Nothing is shown to the user on success; only an error produces a toast.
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
