package com.zenmeria.cloudclinic.patient.contract;

import com.zenmeria.base.ui.BasePresenter;
import com.zenmeria.base.ui.BaseView;

/**
 * Code login: call sendVerifyCode, then loginWithCode. The view hears back through onCodeSent and
 * onLoginSuccess.
 */
public class CodeLoginContract {

    public interface CodeLoginPresenter extends BasePresenter {
        /**
         * 验证码登录.
         *
         * @param loginFlag 登录标识
         * @param password  密码
         * @param phone     手机号
         */
        void loginWithCode(String loginFlag, String password, String phone);

        /**
         * 发送验证码.
         *
         * @param phone 手机号
         */
        void sendVerifyCode(String phone);

        void loadImAccount();
    }

    public interface CodeLoginView extends BaseView {
        void onLoginSuccess();

        void onCodeSent();
    }
}
