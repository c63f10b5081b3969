/*
 * Contract for the order detail screen: the presenter loads one order by id and the view shows it.
 */
package com.zenmeria.cloudclinic.order.mvp;

import com.zenmeria.base.ui.BasePresenter;
import com.zenmeria.base.ui.BaseView;
import com.zenmeria.cloudclinic.order.entity.OrderDetailInfo;

public class OrderDetailContract {

    public interface OrderDetailView extends BaseView {

        // 显示详情
        void showOrderDetail(OrderDetailInfo orderDetailInfo);
    }

    /**
     * The argument goes straight to OrderApi.getOrderDetail; the presenter keeps no id of its own.
     */
    public interface OrderDetailPresenter extends BasePresenter {

        // 加载详情
        void loadOrderDetail(String probremId);
    }
}
