/*
 * Paged list presenter for drug orders. It gives BaseListPresenter the request for the current
 * page and implements OrderListPresenter, the same contract OrderListPresenterImpl uses.
 */
package com.zenmeria.cloudclinic.order.mvp.presenter;

import com.zenmeria.base.ui.BaseListPresenter;
import com.zenmeria.base.ui.ListView;
import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.api.ResList;
import com.zenmeria.cloudclinic.api.service.DrugOrderApi;
import com.zenmeria.cloudclinic.order.mvp.OrderListContract;
import com.zenmeria.cloudclinic.order.entity.DrugOrderListInfo;

import io.reactivex.Observable;

public class DrugListPresenterImpl extends BaseListPresenter<DrugOrderListInfo> implements OrderListContract.OrderListPresenter {

    public DrugListPresenterImpl(ListView<DrugOrderListInfo> drugListView) {
        super(drugListView);
    }

    @Override
    public Observable<ResList<DrugOrderListInfo>> createObservable() {
        // Builds the body from the inherited paging value alone with ReqBase.createList and adds
        // no filters, unlike OrderListPresenterImpl, which sends paging in a map with orderType.
        return DrugOrderApi.getDrugOrderService().listDrugOrders(ReqBase.createList(paging));
    }
}
