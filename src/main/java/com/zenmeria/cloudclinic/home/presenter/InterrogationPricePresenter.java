/*
 * Submits a consultation order and loads the consultation price, reporting each step to an
 * OrderPriceView. submitOrder either calls createOrder directly or first uploads the attached
 * files and calls createOrder from the upload success callback, so the order is saved only after
 * the upload finishes. createOrder joins the uploaded paths into info.illness.images before
 * saving. The loading dialog shown at upload start is not hidden between the upload and the save;
 * it is hidden when the save succeeds or fails, or when the upload fails.
 */
package com.zenmeria.cloudclinic.home.presenter;

import com.zenmeria.base.net.ApiException;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.base.utils.LogUtils;
import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.api.service.CommonApi;
import com.zenmeria.cloudclinic.entity.ResFile;
import com.zenmeria.cloudclinic.entity.ResImage;
import com.zenmeria.cloudclinic.home.contract.OrderPriceContract;
import com.zenmeria.cloudclinic.home.entity.OrderInfo;
import com.zenmeria.cloudclinic.home.entity.ReqOrderInfo;
import com.zenmeria.cloudclinic.home.api.DoctorRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InterrogationPricePresenter implements OrderPriceContract.OrderPricePresenter {

    private OrderPriceContract.OrderPriceView view;

    public InterrogationPricePresenter(OrderPriceContract.OrderPriceView view) {
        this.view = view;
    }

    @Override
    public void submitOrder(final ReqOrderInfo info, List<ResFile> fileInfos) {
        // Declared final so the upload callback can fill it; with no files it stays empty and the
        // order is saved with images set to "".
        final List<String> imagePaths = new ArrayList<>();
        if (EmptyUtils.isEmpty(fileInfos)) {
            createOrder(info, imagePaths);
        } else {
            List<String> files = new ArrayList<>();
            // Only the local path of each ResFile is sent to uploadImages.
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
                    for (ResImage image : paths) {
                        // Collects the server path of each uploaded image in the order of the
                        // response, logging each one.
                        imagePaths.add(image.path);
                        LogUtils.logError("-----" + image.path);
                    }
                    createOrder(info, imagePaths);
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

    @Override
    public void loadOrderPrice() {
        CommonApi.getPrescribingClinicPrice(view, new ResultCallback<Map>() {
            @Override
            public void onStart() {
                super.onStart();
                view.showLoadingDialog();
            }

            @Override
            public void onSuccess(Map map) {
                view.hideLoadingDialog();
                // Expects "price" in the response map as a Double; a missing or empty value shows
                // a toast instead of an amount.
                if (!EmptyUtils.isEmpty(map.get("price"))) {
                    view.showPayAmount(((Double) map.get("price")).doubleValue());
                } else {
                    view.showToast("获取数据错误");
                }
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
     * Writes the image paths into info.illness.images, changing the caller's ReqOrderInfo, then
     * saves the order through DoctorRequest.
     */
    private void createOrder(ReqOrderInfo info, List<String> imagePaths) {
        if (EmptyUtils.isEmpty(imagePaths)) {
            info.illness.images = "";
        } else {
            // Joins the paths with ";" and no trailing separator: ["a.jpg", "b.jpg"] gives
            // "a.jpg;b.jpg", and a single path is stored as is.
            StringBuffer sb = new StringBuffer();
            for (String s : imagePaths) {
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
                view.showLoadingDialog();
            }

            @Override
            public void onSuccess(OrderInfo orderInfo) {
                // The saved order reaches showOrderInfo before the dialog is hidden.
                view.showOrderInfo(orderInfo);
                view.hideLoadingDialog();
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                view.showToast(e.getMessage());
                view.hideLoadingDialog();
            }
        });
    }
}
