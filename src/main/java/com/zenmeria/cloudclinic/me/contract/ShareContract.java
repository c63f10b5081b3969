/*
 * Pairs a view that receives the share URL as a plain string with a presenter whose loadShareInfo
 * fetches that URL.
 */
package com.zenmeria.cloudclinic.me.contract;

import com.zenmeria.base.ui.BasePresenter;
import com.zenmeria.base.ui.BaseView;

public class ShareContract {

    public interface View2 extends BaseView {

        void showShareUrl(String shareUrl);
    }

    public interface Presenter extends BasePresenter {

        void loadShareInfo();
    }
}
