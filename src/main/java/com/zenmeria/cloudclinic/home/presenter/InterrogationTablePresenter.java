/*
 * Submits a filled-in consultation form as an order for HomeInterrogationTableActivity. Attached
 * images are uploaded first, their server paths are joined into info.illness.images, and the order
 * is then saved through DoctorRequest. With no attachments, the save starts at once. The upload
 * shows a loading dialog and the save shows the inline loading state, and after a successful save
 * the activity is asked to navigate with the returned order.
 */
package com.zenmeria.cloudclinic.home.presenter;

import com.zenmeria.base.net.ApiException;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.api.service.CommonApi;
import com.zenmeria.cloudclinic.entity.ResFile;
import com.zenmeria.cloudclinic.entity.ResImage;
import com.zenmeria.cloudclinic.home.contract.OrderSubmitContract;
import com.zenmeria.cloudclinic.home.entity.OrderInfo;
import com.zenmeria.cloudclinic.home.entity.ReqOrderInfo;
import com.zenmeria.cloudclinic.home.api.DoctorRequest;
import com.zenmeria.cloudclinic.home.ui.activity.HomeInterrogationTableActivity;

import java.util.ArrayList;
import java.util.List;

public class InterrogationTablePresenter implements OrderSubmitContract.OrderSubmitPresenter {

    /**
     * Held as the concrete activity; it is passed as the view to each API call and receives
     * navigateAfterOrder.
     */
    HomeInterrogationTableActivity view;

    public InterrogationTablePresenter(HomeInterrogationTableActivity view) {
        this.view = view;
    }

    @Override
    public void submitOrder(final ReqOrderInfo info, List<ResFile> fileInfos) {
        // Declared final so the upload callback can append to it; it stays empty when there are no
        // files.
        final List<String> imagePaths = new ArrayList<>();
        if (EmptyUtils.isEmpty(fileInfos)) {
            createOrder(info, imagePaths);
        } else {
            List<String> files = new ArrayList<>();
            for (ResFile file : fileInfos) {
                files.add(file.path);
            }
            CommonApi.uploadImages(view, files, new ResultCallback<List<ResImage>>() {
                @Override
                public void onStart() {
                    super.onStart();
                    view.showLoadingDialog();
                }

                @Override
                public void onSuccess(List<ResImage> paths) {
                    // Paths are added in the order the upload response lists them, then
                    // createOrder starts the save from inside this callback.
                    for (ResImage image : paths) {
                        imagePaths.add(image.path);
                    }
                    createOrder(info, imagePaths);
                }

                @Override
                public void onError(ApiException e) {
                    super.onError(e);
                    // On upload failure the dialog is hidden, a toast shows the message, and no
                    // order is saved.
                    view.hideLoadingDialog();
                    view.showToast(e.getMessage());
                }
            });
        }
    }

    /**
     * Overwrites info.illness.images on the caller's object before saving; an empty path list
     * stores "".
     */
    private void createOrder(ReqOrderInfo info, List<String> imagePaths) {
        if (EmptyUtils.isEmpty(imagePaths)) {
            info.illness.images = "";
        } else {
            StringBuffer sb = new StringBuffer();
            for (String s : imagePaths) {
                // The separator goes before every path except the first, so the paths x, y and z
                // give "x;y;z".
                if (sb.length() > 0) {
                    sb.append(";");
                }
                sb.append(s);
            }
            info.illness.images = sb.toString();
        }
        DoctorRequest.saveOrder(view, ReqBase.create(info), new ResultCallback<OrderInfo>() {
            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }

            @Override
            public void onSuccess(OrderInfo orderInfo) {
                // navigateAfterOrder receives the saved order before the loading state is hidden.
                view.navigateAfterOrder(orderInfo);
                view.hideLoading();
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                view.showToast(e.getMessage());
                view.hideLoading();
            }
        });
    }
}
