/*
 * Loads three kinds of order data for an order detail view, each through a different API: an order
 * detail, a list of diagnosis details and a drug order list. The three loads are independent and
 * follow one pattern: a loading dialog is shown in onStart and hidden before the result or the
 * error toast is shown. Each public method's comment names the request it sends and the view
 * method that receives the result.
 */
package com.zenmeria.cloudclinic.home.presenter;

import com.zenmeria.base.net.ApiException;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.cloudclinic.api.service.DrugOrderApi;
import com.zenmeria.cloudclinic.api.service.OrderApi;
import com.zenmeria.cloudclinic.home.contract.OrderDetailContract;
import com.zenmeria.cloudclinic.order.entity.DiagnoseDetailsInfo;
import com.zenmeria.cloudclinic.order.entity.DrugOrderListInfo;
import com.zenmeria.cloudclinic.order.entity.OrderDetailInfo;
import com.zenmeria.cloudclinic.order.api.InquisitionApi;

import java.util.ArrayList;

public class OrderPresenter implements OrderDetailContract.OrderDetailPresenter {

    /**
     * Shared by all three loads and passed into each API call.
     */
    OrderDetailContract.OrderDetailView view;

    public OrderPresenter(OrderDetailContract.OrderDetailView view) {
        this.view = view;
    }

    /**
     * Sends orderSn to OrderApi.getOrderDetail and hands the OrderDetailInfo to showOrderDetail.
     */
    @Override
    public void loadDrugOrderList(String orderSn) {
        OrderApi.getOrderDetail(orderSn, view, new ResultCallback<OrderDetailInfo>() {
            @Override
            public void onStart() {
                super.onStart();
                view.showLoadingDialog();
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                view.hideLoadingDialog();
                view.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(OrderDetailInfo orderDetailInfo) {
                view.hideLoadingDialog();
                view.showOrderDetail(orderDetailInfo);
            }
        });
    }

    @Override
    public void loadOrderDetail(String orderSn) {
        // Sends orderSn to InquisitionApi.fetchDiagnoseDetails with null as the third argument,
        // and hands the returned list to showDiagnoseDetails.
        InquisitionApi.fetchDiagnoseDetails(view, orderSn, null,
                new ResultCallback<ArrayList<DiagnoseDetailsInfo>>() {
                    @Override
                    public void onSuccess(ArrayList<DiagnoseDetailsInfo> list) {
                        view.hideLoadingDialog();
                        view.showDiagnoseDetails(list);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        view.showLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        view.hideLoadingDialog();
                        view.showToast(e.getMessage());
                    }
                });
    }

    /**
     * Sends labeTestNum to DrugOrderApi.getDrugOrderPrice and hands the resulting
     * DrugOrderListInfo to showDrugOrderList.
     */
    @Override
    public void loadDiagnoseDetails(String labeTestNum) {
        DrugOrderApi.getDrugOrderPrice(labeTestNum, view, new ResultCallback<DrugOrderListInfo>() {
            @Override
            public void onStart() {
                super.onStart();
                view.showLoadingDialog();
            }

            @Override
            public void onSuccess(DrugOrderListInfo drugOrderList) {
                view.hideLoadingDialog();
                view.showDrugOrderList(drugOrderList);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                view.hideLoadingDialog();
                view.showToast(e.getMessage());
            }
        });
    }
}
