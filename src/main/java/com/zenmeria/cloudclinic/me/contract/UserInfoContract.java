/*
 * Declares the profile screen's callbacks for showing a LoginUser and for confirming an edit,
 * along with the presenter calls that load the user, edit the ID card, name and sex, and upload an
 * avatar from a file path.
 */
package com.zenmeria.cloudclinic.me.contract;

import com.zenmeria.base.ui.BasePresenter;
import com.zenmeria.base.ui.BaseView;
import com.zenmeria.cloudclinic.entity.LoginUser;

public class UserInfoContract {

    public interface View2 extends BaseView {
        void showUserInfo(LoginUser loginUser);
        void onUpdateSuccess();
    }

    public interface Presenter extends BasePresenter {
        void updateUserInfo(String idCard, String name, String sex);
        void loadUserInfo();
        void uploadHeadPic(String headPicPath);
    }
}
