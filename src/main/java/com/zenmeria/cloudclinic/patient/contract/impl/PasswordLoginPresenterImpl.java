/*
 * Drives password login with the same two-step chain as the code login presenter. It logs in,
 * saves the token and voucher, then fetches and saves the user info before calling onLoginSuccess.
 * Unlike that presenter, it runs the password through EncryptUtils.encrypt before sending it. One
 * loading dialog, opened in the login request's onStart, spans both requests and is closed by
 * whichever step succeeds last or fails. loadImAccount stores the IM id and password via SpUtils
 * and shows a toast only on error.
 */
package com.zenmeria.cloudclinic.patient.contract.impl;

import com.zenmeria.base.BaseApplication;
import com.zenmeria.base.net.ApiException;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.base.utils.EncryptUtils;
import com.zenmeria.base.utils.SpUtils;
import com.zenmeria.cloudclinic.api.service.CommonApi;
import com.zenmeria.cloudclinic.entity.ImAccountInfo;
import com.zenmeria.cloudclinic.entity.LoginUser;
import com.zenmeria.cloudclinic.entity.RegisterInfo;
import com.zenmeria.cloudclinic.patient.account.UserApi;
import com.zenmeria.cloudclinic.patient.contract.PasswordLoginContract;

public class PasswordLoginPresenterImpl implements PasswordLoginContract.PasswordLoginPresenter {

    PasswordLoginContract.PasswordLoginView view;

    public PasswordLoginPresenterImpl(PasswordLoginContract.PasswordLoginView view) {
        this.view = view;
    }

    @Override
    public void loginWithPassword(String loginFlag, String password, String phone) {
        // loginFlag is passed through unchanged and ends up under the actFlag key in
        // UserApi.login.
        UserApi.login(loginFlag, EncryptUtils.encrypt(password), phone, view, new ResultCallback<RegisterInfo>() {
            @Override
            public void onSuccess(RegisterInfo response) {
                // This must run before getUserInfo, whose request body is empty.
                BaseApplication.getInstance().saveAuthToken(response.token, response.voucher);
                UserApi.getUserInfo(view, new ResultCallback<LoginUser>() {
                    @Override
                    public void onSuccess(LoginUser response) {
                        // This closes the dialog opened by the outer login request's onStart.
                        view.hideLoadingDialog();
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
            public void onError(ApiException e) {
                super.onError(e);
                // A failure in the first step ends the chain, and getUserInfo is never called.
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
