/*
 * Runs the confirm-order screen in two steps. confirmOrder loads a ConfirmOrder for the given
 * coordinates and for the drug ids held since construction. submitDrugOrder saves the drug order
 * and passes the result to the view. The first step uses the view's full-page loading, error and
 * content states. The second uses a loading dialog and a toast, so a failed submit leaves the
 * confirmed order on screen.
 */
package com.zenmeria.cloudclinic.order.mvp.presenter;

import com.zenmeria.base.net.ApiException;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.base.widget.EmptyLayout;
import com.zenmeria.cloudclinic.api.service.DrugOrderApi;
import com.zenmeria.cloudclinic.api.service.OrderApi;
import com.zenmeria.cloudclinic.order.mvp.ConfirmOrderContract;
import com.zenmeria.cloudclinic.order.entity.ConfirmOrder;
import com.zenmeria.cloudclinic.order.entity.DrugOrderListInfo;

import java.util.ArrayList;

public class ConfirmOrderPresenterImpl implements ConfirmOrderContract.ConfirmOrderPresenter {

    private ConfirmOrderContract.ConfirmOrderView view;

    /**
     * Drug ids given at construction. Only confirmOrder reads this field, because
     * submitDrugOrder's parameter of the same name shadows it.
     */
    private ArrayList<String> drugIds;

    public ConfirmOrderPresenterImpl(ConfirmOrderContract.ConfirmOrderView view, ArrayList<String> drugIds) {
        this.view = view;
        this.drugIds = drugIds;
    }

    @Override
    public void confirmOrder(final double latitude, final double longitude) {
        OrderApi.getConfirmOrder(latitude, longitude, drugIds, view, new ResultCallback<ConfirmOrder>() {
            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                view.showError(e.getMessage(), new EmptyLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        // Retry runs confirmOrder again with the captured coordinates, which is
                        // why they are declared final for the anonymous class.
                        confirmOrder(latitude, longitude);
                    }
                });
            }

            @Override
            public void onSuccess(ConfirmOrder confirmOrder) {
                view.showContent();
                view.showConfirmOrder(confirmOrder);
            }
        });
    }

    /**
     * The drugIds sent here are the caller's argument and can differ from the list used to confirm
     * the order.
     */
    @Override
    public void submitDrugOrder(String doctorId, String patientId, int payType, String remark, ArrayList<String> drugIds) {
        // 创建
        DrugOrderApi.saveDrugOrder(doctorId, patientId, payType, remark, drugIds, view, new ResultCallback<DrugOrderListInfo>() {
            @Override
            public void onStart() {
                super.onStart();
                view.showLoadingDialog();
            }

            @Override
            public void onSuccess(DrugOrderListInfo drugOrderListInfo) {
                view.hideLoadingDialog();
                view.showDrugOrderInfo(drugOrderListInfo);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                view.hideLoadingDialog();
                // Only a toast is shown, with no retry; the caller must call submitDrugOrder
                // again.
                view.showToast(e.getMessage());
            }
        });
    }
}
