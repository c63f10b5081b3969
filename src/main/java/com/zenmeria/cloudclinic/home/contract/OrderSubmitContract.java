/*
 * Pairs a presenter that submits an order together with its list of ResFile images and a view that
 * is told where to navigate once the order comes back as OrderInfo.
 */
package com.zenmeria.cloudclinic.home.contract;

import com.zenmeria.base.ui.BasePresenter;
import com.zenmeria.base.ui.BaseView;
import com.zenmeria.cloudclinic.entity.ResFile;
import com.zenmeria.cloudclinic.home.entity.OrderInfo;
import com.zenmeria.cloudclinic.home.entity.ReqOrderInfo;

import java.util.List;

/**
 * 订单提交契约类接口
 */
public class OrderSubmitContract {

    public interface OrderSubmitPresenter extends BasePresenter {

        /**
         * 提交订单操作
         *
         * @param orderInfo 订单对象
         * @param imgs      图片文件集合
         */
        void submitOrder(ReqOrderInfo orderInfo, List<ResFile> imgs);

    }

    public interface OrderSubmitView extends BaseView {

        /**
         * 订单提交成功后跳转
         *
         * @param info 订单信息
         */
        void navigateAfterOrder(OrderInfo info);
    }
}
