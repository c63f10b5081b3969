/*
 * Drives the user profile screen. It shows a cached LoginUser, refreshes it from the server, and
 * sends profile edits and avatar uploads. After a successful edit or upload it fetches the user
 * again. Each successful fetch stores the result through BaseApplication.saveLoginUser and in the
 * loginUser field, so later loadUserInfo calls start from the newest copy. In updateUserInfo the
 * loading dialog stays up from the first request's start until the follow-up fetch ends;
 * loadUserInfo never shows the dialog.
 */
package com.zenmeria.cloudclinic.me.contract.impl;

import com.zenmeria.base.BaseApplication;
import com.zenmeria.base.net.ApiException;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.cloudclinic.entity.LoginUser;
import com.zenmeria.cloudclinic.me.contract.UserInfoContract;
import com.zenmeria.cloudclinic.me.request.MeRequests;
import com.zenmeria.cloudclinic.patient.account.UserApi;

/**
 * loginUser starts as the user given at construction and is replaced by each user fetched later.
 */
public class UserInfoPresenter implements UserInfoContract.Presenter {

    UserInfoContract.View2 view;
    LoginUser loginUser;

    public UserInfoPresenter(UserInfoContract.View2 view, LoginUser loginUser) {
        this.view = view;
        this.loginUser = loginUser;
    }

    @Override
    public void updateUserInfo(String idCard, String name, String sex) {
        // The three values are passed to MeRequests.updateUserInfo as given, with no check here.
        MeRequests.updateUserInfo(idCard, name, sex, view, new ResultCallback<Void>() {

            @Override
            public void onStart() {
                super.onStart();
                view.showLoadingDialog();
            }

            @Override
            public void onSuccess(Void aVoid) {
                // The edit response carries no user, so the full profile is fetched again. The
                // dialog opened by the outer onStart stays open and is closed only by this inner
                // request's callbacks.
                UserApi.getUserInfo(view, new ResultCallback<LoginUser>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        view.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(LoginUser loginUser) {
                        // The application-wide copy is saved before the field is replaced;
                        // onUpdateSuccess fires only after both have been updated.
                        BaseApplication.getInstance().saveLoginUser(loginUser);
                        UserInfoPresenter.this.loginUser = loginUser;
                        view.onUpdateSuccess();
                        view.hideLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException error) {
                        // If this re-fetch fails, the edit has already succeeded on the server,
                        // yet neither onUpdateSuccess nor a toast reaches the view; only the
                        // dialog is closed.
                        super.onError(error);
                        view.hideLoadingDialog();
                    }
                });
            }

            @Override
            public void onError(ApiException error) {
                super.onError(error);
                // A failed edit skips the re-fetch entirely, so the field and the saved user stay
                // unchanged.
                view.showToast(error.getMessage());
                view.hideLoadingDialog();
            }
        });
    }

    @Override
    public void loadUserInfo() {
        // The newest known user is shown at once, including any from earlier refreshes.
        view.showUserInfo(loginUser);

        UserApi.getUserInfo(view, new ResultCallback<LoginUser>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            // The parameter shadows the field; the saved copy, the field and the screen get the
            // new user.
            @Override
            public void onSuccess(LoginUser loginUser) {
                BaseApplication.getInstance().saveLoginUser(loginUser);
                UserInfoPresenter.this.loginUser = loginUser;

                view.showUserInfo(loginUser);
            }

            // A failed refresh leaves the field, the saved user and the screen on the copy that
            // was shown before the request.
            @Override
            public void onError(ApiException error) {
                super.onError(error);
            }
        });
    }

    @Override
    public void uploadHeadPic(String headPicPath) {
        // The argument order here is view first, then path, unlike the other MeRequests helpers.
        MeRequests.uploadHeadPic(view, headPicPath, new ResultCallback<Void>() {

            @Override
            public void onStart() {
                super.onStart();
                view.showLoadingDialog();
            }

            @Override
            public void onSuccess(Void aVoid) {
                // The dialog is hidden before loadUserInfo runs. That call shows the cached user
                // at once and switches to the server's copy only when its own fetch succeeds.
                view.hideLoadingDialog();
                loadUserInfo();
            }

            @Override
            public void onError(ApiException error) {
                super.onError(error);
                view.hideLoadingDialog();
                view.showToast(error.getMessage());
            }
        });
    }
}
