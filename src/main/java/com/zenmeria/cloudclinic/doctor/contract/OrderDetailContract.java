/*
 * OrderDetailPresenterImpl implements OrderDetailView to load an order by id, and passes the
 * result to showOrderDetail on the OrderDetailPresenter side.
 */
package com.zenmeria.cloudclinic.doctor.contract;

import com.zenmeria.base.ui.BasePresenter;
import com.zenmeria.base.ui.BaseView;
import com.zenmeria.cloudclinic.order.entity.OrderDetailInfo;

/**
 * 订单详情Contract
 */
public interface OrderDetailContract {
    interface OrderDetailPresenter extends BaseView {

        void showOrderDetail(OrderDetailInfo info);
    }

    interface OrderDetailView extends BasePresenter {

        void refreshOrderDetail();
    }
}
