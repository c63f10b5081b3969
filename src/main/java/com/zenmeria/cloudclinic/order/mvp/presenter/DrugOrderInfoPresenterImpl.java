/*
 * Loads one drug order by the id given at construction and shows one of three page states. These
 * are the order itself, a no-data page when the order has no recipes, or a network-error page when
 * the request fails. Each state other than the order offers a retry that calls loadDrugOrderInfo
 * again with the same id.
 */
package com.zenmeria.cloudclinic.order.mvp.presenter;

import com.zenmeria.base.net.ApiException;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.base.widget.EmptyLayout;
import com.zenmeria.cloudclinic.api.service.DrugOrderApi;
import com.zenmeria.cloudclinic.order.mvp.DrugOrderInfoContract;
import com.zenmeria.cloudclinic.order.entity.DrugOrderListInfo;

public class DrugOrderInfoPresenterImpl implements DrugOrderInfoContract.DrugOrderInfoPresenter {

    private final DrugOrderInfoContract.DrugOrderInfoView view;

    /**
     * Set once in the constructor and read on every load and retry.
     */
    private String orderId;

    public DrugOrderInfoPresenterImpl(DrugOrderInfoContract.DrugOrderInfoView view, String orderId) {
        this.view = view;
        this.orderId = orderId;
    }


    @Override
    public void loadDrugOrderInfo() {
        DrugOrderApi.getDrugOrderById(orderId, view, new ResultCallback<DrugOrderListInfo>() {
            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }

            // A successful response can still end on the no-data page: an order whose recipes list
            // EmptyUtils finds empty is not shown.
            @Override
            public void onSuccess(DrugOrderListInfo drugOrderListInfo) {
                // 判断是否有列表
                if (EmptyUtils.isEmpty(drugOrderListInfo.recipes)) {
                    // 无数据提示页面
                    view.showNoData(new EmptyLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            loadDrugOrderInfo();
                        }
                    });
                } else {
                    view.showDrugOrderInfo(drugOrderListInfo);
                    view.showContent();
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // 错误展示
                view.showContent();
                // Every failure shows the same network-error page; the message in e is not shown.
                view.showNetError(new EmptyLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        loadDrugOrderInfo();
                    }
                });
            }
        });
    }
}
