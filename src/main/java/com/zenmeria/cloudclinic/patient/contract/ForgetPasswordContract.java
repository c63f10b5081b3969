/*
 * Pairs the forgot-password presenter, which sends a code and resets the password, with a view
 * told about each outcome.
 */
package com.zenmeria.cloudclinic.patient.contract;

import com.zenmeria.base.ui.BasePresenter;
import com.zenmeria.base.ui.BaseView;

public class ForgetPasswordContract {
    public interface ForgetPasswordPresenter extends BasePresenter {
        void sendVerifyCode(String phone);

        void resetPassword(String pass, String phone, String code);
    }

    public interface ForgetPasswordView extends BaseView {
        void onCodeSent();

        void onPasswordReset();
    }
}
