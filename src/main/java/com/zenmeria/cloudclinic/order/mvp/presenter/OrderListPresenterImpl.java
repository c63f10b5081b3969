/*
 * Paged list presenter for orders of one type. The type is fixed at construction and sent with the
 * inherited paging value on every page request.
 */
package com.zenmeria.cloudclinic.order.mvp.presenter;

import com.zenmeria.base.ui.BaseListPresenter;
import com.zenmeria.base.ui.ListView;
import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.api.ResList;
import com.zenmeria.cloudclinic.api.service.OrderApi;
import com.zenmeria.cloudclinic.order.mvp.OrderListContract;
import com.zenmeria.cloudclinic.order.entity.OrderListInfo;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class OrderListPresenterImpl extends BaseListPresenter<OrderListInfo> implements OrderListContract.OrderListPresenter {

    /**
     * The initial value 1 is always replaced, because the only constructor assigns the caller's
     * orderType.
     */
    private int orderType = 1;

    public OrderListPresenterImpl(ListView<OrderListInfo> orderListInfoListView, int orderType) {
        super(orderListInfoListView);
        this.orderType = orderType;
    }

    @Override
    public Observable<ResList<OrderListInfo>> createObservable() {
        // Unlike the drug and recipe lists, which send paging through ReqBase.createList, this
        // puts paging under a paging key next to orderType and passes the map to ReqBase.create.
        Map<String, Object> params = new HashMap<>();
        params.put("orderType", orderType);
        params.put("paging", paging);
        return OrderApi.getOrderService().listOrders(ReqBase.create(params));
    }
}
