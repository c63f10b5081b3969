/*
 * Pairs the message list view with a LoadMorePresenter that adds refresh and a call that marks one
 * message as read by its id.
 */
package com.zenmeria.cloudclinic.me.contract;

import com.zenmeria.base.ui.BaseView;
import com.zenmeria.base.ui.LoadMorePresenter;

public class MessageCenterContract {

    public interface View2 extends BaseView {
    }

    public interface Presenter extends LoadMorePresenter {

        void refresh();
        void markRead(String id);
    }
}
