/*
 * Declares the password-login presenter, which logs in and loads the IM account, and its view. The
 * view gets onLoginSuccess after both login and the user-info fetch succeed.
 */
package com.zenmeria.cloudclinic.patient.contract;

import com.zenmeria.base.ui.BasePresenter;
import com.zenmeria.base.ui.BaseView;

public class PasswordLoginContract {
    public interface PasswordLoginPresenter extends BasePresenter {
        /**
         * 密码登录.
         *
         * @param loginFlag 登录标识
         * @param password  密码
         * @param phone     手机号
         */
        void loginWithPassword(String loginFlag, String password, String phone);

        void loadImAccount();
    }

    public interface PasswordLoginView extends BaseView {
        void onLoginSuccess();
    }
}
