/*
 * Pairs the confirm-order screen with its presenter: the presenter loads a ConfirmOrder for a
 * location and passes it to showConfirmOrder, then creates the drug order and passes the result to
 * showDrugOrderInfo.
 */
package com.zenmeria.cloudclinic.order.mvp;

import com.zenmeria.base.ui.BasePresenter;
import com.zenmeria.base.ui.BaseView;
import com.zenmeria.cloudclinic.order.entity.ConfirmOrder;
import com.zenmeria.cloudclinic.order.entity.DrugOrderListInfo;

import java.util.ArrayList;

/**
 * 确认订单
 */
@SuppressWarnings("WeakerAccess")
public class ConfirmOrderContract {

    public interface ConfirmOrderView extends BaseView {
        // 显示订单详情
        void showConfirmOrder(ConfirmOrder confirmOrder);

        // 显示提交订单成功页面
        void showDrugOrderInfo(DrugOrderListInfo drugOrderListInfo);
    }

    /**
     * In ConfirmOrderPresenterImpl, submitDrugOrder uses the drugIds passed to it, not the list
     * given at construction.
     */
    public interface ConfirmOrderPresenter extends BasePresenter {

        // 确认订单
        void confirmOrder(double latitude, double longitude);

        // 提交订单 doctorId, patientId, payType, remark
        void submitDrugOrder(String doctorId, String patientId, int payType, String remark, ArrayList<String> drugIds);
    }
}
