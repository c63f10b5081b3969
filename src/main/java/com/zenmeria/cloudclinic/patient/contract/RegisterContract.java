/*
 * Declares the registration presenter (register, send code, load IM account) and the view
 * callbacks it fires after registration or a sent code.
 */
package com.zenmeria.cloudclinic.patient.contract;

import com.zenmeria.base.ui.BasePresenter;
import com.zenmeria.base.ui.BaseView;

public class RegisterContract {
    public interface RegisterPresenter extends BasePresenter {
        void register(String phone, String pass, String code);

        void sendVerifyCode(String phone);

        void loadImAccount();
    }

    public interface RegisterView extends BaseView {
        void onRegisterSuccess();

        void onCodeSent();
    }
}
