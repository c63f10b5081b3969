/*
 * Feeds the message list through BaseListPresenter, building each page request from the inherited
 * paging state, and marks single messages as read. refresh() forwards to the base class's
 * refresh(true). markRead sends the id through MeRequests.markMessageRead. Its callbacks only
 * delegate to ResultCallback, so the view gets no dialog or message either way.
 */
package com.zenmeria.cloudclinic.me.contract.impl;

import com.zenmeria.base.net.ApiException;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.base.ui.BaseListPresenter;
import com.zenmeria.base.ui.ListView;
import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.api.ResList;
import com.zenmeria.cloudclinic.me.contract.MessageCenterContract;
import com.zenmeria.cloudclinic.me.entity.MessageCenterInfo;
import com.zenmeria.cloudclinic.me.request.MeRequests;

import io.reactivex.Observable;

public class MessageCenterPresenter extends BaseListPresenter<MessageCenterInfo> implements MessageCenterContract.Presenter {

    MessageCenterContract.View2 view;

    public MessageCenterPresenter(ListView<MessageCenterInfo> view, MessageCenterContract.View2 view2) {
        super(view);
        this.view = view2;
    }

    @Override
    public Observable<ResList<MessageCenterInfo>> createObservable() {
        // A new Observable is built on every call from the current paging value, through the same
        // MeService proxy that MeRequests uses.
        return MeRequests.api().listMessages(ReqBase.createList(paging));
    }

    @Override
    public void refresh() {
        refresh(true);
    }

    @Override
    public void markRead(String messageId) {
        // The view is passed only so the request can use its bindUntilDestroy transformer; none of
        // these callbacks calls back into the view.
        MeRequests.markMessageRead(messageId, view, new ResultCallback<Void>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(Void aVoid) {

            }

            @Override
            public void onError(ApiException error) {
                super.onError(error);
            }
        });
    }
}
