/*
 * Fetches one message by id and passes it to the view's showMessageDetail. Only onSuccess is
 * overridden, so start and error handling are left to ResultCallback, and this presenter shows the
 * view no loading dialog or toast.
 */
package com.zenmeria.cloudclinic.me.contract.impl;

import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.cloudclinic.me.contract.MessageDetailContract;
import com.zenmeria.cloudclinic.me.entity.MessageDetailInfo;
import com.zenmeria.cloudclinic.me.request.MeRequests;

public class MessageDetailPresenter implements MessageDetailContract.Presenter {

    MessageDetailContract.View2 view;

    public MessageDetailPresenter(MessageDetailContract.View2 view) {
        this.view = view;
    }

    @Override
    public void loadMessageDetail(String id) {
        MeRequests.getMessageDetail(id, view, new ResultCallback<MessageDetailInfo>() {
            @Override
            public void onSuccess(MessageDetailInfo messageDetailInfo) {
                view.showMessageDetail(messageDetailInfo);
            }
        });
    }
}
