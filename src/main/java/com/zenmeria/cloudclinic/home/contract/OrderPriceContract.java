/*
 * Declares the presenter and view for an order price step as nested interfaces of an interface,
 * which makes them implicitly public and static. The presenter loads the price and submits an
 * order with its image files. The view receives the amount as a double and the saved OrderInfo.
 */
package com.zenmeria.cloudclinic.home.contract;

import com.zenmeria.base.ui.BasePresenter;
import com.zenmeria.base.ui.BaseView;
import com.zenmeria.cloudclinic.entity.ResFile;
import com.zenmeria.cloudclinic.home.entity.OrderInfo;
import com.zenmeria.cloudclinic.home.entity.ReqOrderInfo;

import java.util.List;

/**
 * 订单价格契约类接口
 */
public interface OrderPriceContract {

    interface OrderPricePresenter extends BasePresenter {

        /**
         * 加载订单价格
         */
        void loadOrderPrice();

        /**
         * 进行订单提交操作
         *
         * @param orderInfo 订单对象
         * @param imgs      图片文件集合
         */
        void submitOrder(ReqOrderInfo orderInfo, List<ResFile> imgs);

    }

    interface OrderPriceView extends BaseView {

        /**
         * 显示订单价格
         *
         * @param result 订单价格
         */
        void showPayAmount(double result);

        /**
         * 显示订单提交结果
         *
         * @param orderInfo 订单信息
         */
        void showOrderInfo(OrderInfo orderInfo);
    }
}
