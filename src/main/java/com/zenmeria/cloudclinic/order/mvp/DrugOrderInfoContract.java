/*
 * Contract for the drug order screen: the presenter loads one drug order and passes it to
 * showDrugOrderInfo.
 */
package com.zenmeria.cloudclinic.order.mvp;

import com.zenmeria.base.ui.BasePresenter;
import com.zenmeria.base.ui.BaseView;
import com.zenmeria.cloudclinic.order.entity.DrugOrderListInfo;

public class DrugOrderInfoContract {

    public interface DrugOrderInfoView extends BaseView {

        // 显示详情
        void showDrugOrderInfo(DrugOrderListInfo drugOrderListInfo);
    }

    /**
     * DrugOrderInfoPresenterImpl takes the order id at construction, so this method needs no
     * arguments.
     */
    public interface DrugOrderInfoPresenter extends BasePresenter {

        // 加载详情
        void loadDrugOrderInfo();
    }
}
