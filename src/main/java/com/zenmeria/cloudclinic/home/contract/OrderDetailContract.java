/*
 * Declares the presenter and view pair for an order detail screen. The presenter loads the order,
 * its drug orders and its diagnosis details by order number, and the view shows each result. The
 * view extends PayView and so also takes on PayView's members.
 */
package com.zenmeria.cloudclinic.home.contract;

import android.support.annotation.NonNull;

import com.zenmeria.base.ui.BasePresenter;
import com.zenmeria.cloudclinic.order.entity.DiagnoseDetailsInfo;
import com.zenmeria.cloudclinic.order.entity.DrugOrderListInfo;
import com.zenmeria.cloudclinic.order.entity.OrderDetailInfo;
import com.zenmeria.pay.PayView;

import java.util.List;

/**
 * 订单详细信息契约类
 */
public class OrderDetailContract {

    public interface OrderDetailPresenter extends BasePresenter {

        /**
         * 加载订单详细信息
         *
         * @param orderNo 订单号
         */
        void loadOrderDetail(@NonNull String orderNo);

        /**
         * 加载药品订单列表
         *
         * @param orderNo 订单号
         */
        void loadDrugOrderList(@NonNull String orderNo);

        /**
         * Unlike the other two loaders, this one's result reaches the view as a list, through
         * showDiagnoseDetails.
         */
        void loadDiagnoseDetails(@NonNull String orderNo);
    }

    public interface OrderDetailView extends PayView {

        void showOrderDetail(OrderDetailInfo info);

        void showDrugOrderList(DrugOrderListInfo info);

        void showDiagnoseDetails(List<DiagnoseDetailsInfo> result);
    }
}
