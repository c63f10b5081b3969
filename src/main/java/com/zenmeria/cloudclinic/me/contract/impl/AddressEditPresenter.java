/*
 * Sends new or edited delivery addresses and reports the outcome to the edit screen. Both
 * operations follow one pattern: show the loading dialog on start; on success call onSaveSuccess
 * and then hide the dialog; on error hide the dialog and toast the server's message. After a
 * successful update whose id is not empty, the presenter also posts an AddressSelection on the
 * RxBus injected at construction. That event carries an AddressInfo rebuilt from the arguments, so
 * subscribers receive the edited values.
 */
package com.zenmeria.cloudclinic.me.contract.impl;

import com.zenmeria.base.net.ApiException;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.base.rxbus.RxBus;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.cloudclinic.wxpay.AddressSelection;
import com.zenmeria.cloudclinic.me.contract.AddressEditContract;
import com.zenmeria.cloudclinic.me.entity.AddressInfo;
import com.zenmeria.cloudclinic.me.request.MeRequests;

public class AddressEditPresenter implements AddressEditContract.Presenter {

    AddressEditContract.View2 view;
    /**
     * The bus is supplied by the caller; only updateAddress posts to it.
     */
    private RxBus eventBus;

    public AddressEditPresenter(AddressEditContract.View2 view, RxBus eventBus) {
        this.view = view;
        this.eventBus = eventBus;
    }

    @Override
    public void saveAddress(String receiver, String telephone, String regionId, String detailAddress, int flag) {
        // Unlike updateAddress, a successful save posts nothing to the bus.
        MeRequests.saveAddress(receiver, telephone, regionId, detailAddress, flag, view, new ResultCallback<Void>() {

            @Override
            public void onStart() {
                super.onStart();
                // Calls are qualified with AddressEditPresenter.this so that they reach the
                // presenter's view field from inside the anonymous callback.
                AddressEditPresenter.this.view.showLoadingDialog();
            }

            @Override
            public void onSuccess(Void aVoid) {
                AddressEditPresenter.this.view.onSaveSuccess();
                AddressEditPresenter.this.view.hideLoadingDialog();
            }

            @Override
            public void onError(ApiException error) {
                super.onError(error);
                AddressEditPresenter.this.view.hideLoadingDialog();
                AddressEditPresenter.this.view.showToast(error.getMessage());
            }
        });
    }

    @Override
    public void updateAddress(String receiver, String telephone, String regionId, String detailAddress, int flag, String id) {
        MeRequests.updateAddress(receiver, telephone, regionId, detailAddress, flag,id,view, new ResultCallback<Void>() {

            @Override
            public void onStart() {
                super.onStart();
                AddressEditPresenter.this.view.showLoadingDialog();
            }

            @Override
            public void onSuccess(Void aVoid) {
                // The event is built from the method's own arguments, which the anonymous callback
                // captures, and not from server data, so it mirrors what was sent. An id that
                // EmptyUtils reports as empty skips the event, but success is still reported.
                if (!EmptyUtils.isEmpty(id)) {
                    AddressInfo addressInfo = new AddressInfo();
                    addressInfo.id = id;
                    addressInfo.receiver = receiver;
                    addressInfo.telephone = telephone;
                    addressInfo.regionId = regionId;
                    addressInfo.detailAddr = detailAddress;
                    addressInfo.flag = flag;

                    // 2: the address was updated
                    eventBus.post(new AddressSelection(2, addressInfo));
                }
                // The event is posted before onSaveSuccess is called.
                AddressEditPresenter.this.view.onSaveSuccess();
                AddressEditPresenter.this.view.hideLoadingDialog();
            }

            @Override
            public void onError(ApiException error) {
                super.onError(error);
                AddressEditPresenter.this.view.hideLoadingDialog();
                AddressEditPresenter.this.view.showToast(error.getMessage());
            }
        });
    }
}
