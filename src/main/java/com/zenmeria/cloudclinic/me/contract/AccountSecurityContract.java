package com.zenmeria.cloudclinic.me.contract;

import com.zenmeria.base.ui.BasePresenter;
import com.zenmeria.base.ui.BaseView;

public class AccountSecurityContract {

    public interface View2 extends BaseView {
        void onPhoneBound();
        void onPasswordChanged();
    }

    public interface Presenter extends BasePresenter {
        void sendCode(String phone);
        /**
         * phone is passed unencoded; the presenter encodes it before sending.
         */
        void bindPhone(String phone, String password, String code);
    }
}
