/*
 * Declares the account security screen's callbacks for a sent SMS code and a changed password, and
 * the presenter calls that lead to them: sendCode, then changePassword.
 */
package com.zenmeria.cloudclinic.me.contract;

import com.zenmeria.base.ui.BasePresenter;
import com.zenmeria.base.ui.BaseView;

public class AccountSecurityContract {

    public interface View2 extends BaseView {
        void onCodeSent();
        void onPasswordChanged();
    }

    public interface Presenter extends BasePresenter {
        void sendCode(String phone);
        /**
         * password is passed unencoded; the presenter encodes it before sending.
         */
        void changePassword(String password, String phone, String code);
    }
}
