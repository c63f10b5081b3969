/*
 * Feeds the address list screen through BaseListPresenter. It builds the request for the current
 * page, and refresh() forwards to the base class's refresh(true).
 */
package com.zenmeria.cloudclinic.me.contract.impl;

import com.zenmeria.base.ui.BaseListPresenter;
import com.zenmeria.base.ui.ListView;
import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.api.ResList;
import com.zenmeria.cloudclinic.me.contract.AddressListContract;
import com.zenmeria.cloudclinic.me.entity.AddressInfo;
import com.zenmeria.cloudclinic.me.request.MeRequests;

import io.reactivex.Observable;

public class AddressListPresenter extends BaseListPresenter<AddressInfo> implements AddressListContract.Presenter {

    AddressListContract.View2 view;

    public AddressListPresenter(ListView<AddressInfo> view, AddressListContract.View2 view2) {
        super(view);
        this.view = view2;
    }

    @Override
    public Observable<ResList<AddressInfo>> createObservable() {
        // paging comes from BaseListPresenter; ReqBase.createList turns its current value into the
        // request body, and a new Observable is built on every call.
        return MeRequests.api().listAddresses(ReqBase.createList(paging));
    }

    @Override
    public void refresh() {
        refresh(true);
    }
}
