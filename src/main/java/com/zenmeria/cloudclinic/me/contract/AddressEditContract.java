/*
 * Declares the address edit screen's single success callback and the presenter calls that save a
 * new address or update one identified by id; both calls take the same fields.
 */
package com.zenmeria.cloudclinic.me.contract;

import com.zenmeria.base.ui.BasePresenter;
import com.zenmeria.base.ui.BaseView;

public class AddressEditContract {

    public interface View2 extends BaseView {
        void onSaveSuccess();
    }

    public interface Presenter extends BasePresenter {
        void saveAddress(String receiver, String telephone, String regionId, String detailAddress, int flag);
        void updateAddress(String receiver, String telephone, String regionId, String detailAddress, int flag, String id);
    }
}
