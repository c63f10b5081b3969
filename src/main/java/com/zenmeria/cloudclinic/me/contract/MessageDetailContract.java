/*
 * Declares a view that displays one MessageDetailInfo and a presenter that loads it by message id;
 * MessageDetailPresenter implements the presenter and calls showMessageDetail with the result.
 */
package com.zenmeria.cloudclinic.me.contract;

import com.zenmeria.base.ui.BasePresenter;
import com.zenmeria.base.ui.BaseView;
import com.zenmeria.cloudclinic.me.entity.MessageDetailInfo;

public class MessageDetailContract {

    public interface View2 extends BaseView {

        void showMessageDetail(MessageDetailInfo info);
    }

    public interface Presenter extends BasePresenter {

        void loadMessageDetail(String id);
    }
}
