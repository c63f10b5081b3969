/*
 * Submits an illness update for an order whose detail was already loaded by the inherited
 * refreshOrderDetail. submitIllnessUpdate splits the attached files into local ones, which are
 * uploaded first, and remote ones, whose paths are kept. saveIllnessUpdate then joins all paths
 * into base.images, sends the update and opens a chat with the order's doctor on success. The
 * loading dialog is shown when each request starts, and hidden on errors and after the final save
 * succeeds.
 */
package com.zenmeria.cloudclinic.doctor.presenter;

import android.text.TextUtils;

import com.zenmeria.base.net.ApiException;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.chat.ChatInfo;
import com.zenmeria.chat.ui.ChatActivity;
import com.zenmeria.cloudclinic.api.service.CommonApi;
import com.zenmeria.cloudclinic.doctor.contract.IllnessUpdateContract;
import com.zenmeria.cloudclinic.entity.ResFile;
import com.zenmeria.cloudclinic.entity.ResImage;
import com.zenmeria.cloudclinic.order.api.InquisitionApi;
import com.zenmeria.cloudclinic.order.entity.IllnessUpdate;

import java.util.ArrayList;
import java.util.List;

public class IllnessUpdatePresenterImpl extends OrderDetailPresenterImpl implements IllnessUpdateContract.IllnessUpdateView {

    IllnessUpdateContract.IllnessUpdatePresenter illnessUpdateView;

    public IllnessUpdatePresenterImpl(IllnessUpdateContract.IllnessUpdatePresenter view, String orderId) {
        super(view, orderId);
        illnessUpdateView = view;
    }

    @Override
    public void submitIllnessUpdate(final IllnessUpdate base, List<ResFile> resFiles) {
        // Needs a successful refreshOrderDetail first. Before that, orderDetail is null and nothing
        // is submitted.
        if (orderDetail == null || orderDetail.illnessInfo == null) {
            return;
        }
        // Mutates the caller's object, tying the update to the illness record of the loaded order.
        base.id = orderDetail.illnessInfo.id;
        final List<String> imagePaths = new ArrayList<>();
        if (!EmptyUtils.isEmpty(resFiles)) {
            final List<String> images = new ArrayList<>();
            for (ResFile resFile : resFiles) {
                if (TextUtils.isEmpty(resFile.url)
                        || !(resFile.url.startsWith("http://")
                        || resFile.url.startsWith("https://"))) {
                    images.add(resFile.path);
                } else {
                    imagePaths.add(resFile.path);
                }
            }
            // All files remote: no upload, and the kept paths are saved at once.
            if (EmptyUtils.isEmpty(images)) {
                saveIllnessUpdate(base, imagePaths);
            } else {
                CommonApi.uploadImages(illnessUpdateView, images, new ResultCallback<List<ResImage>>() {
                    @Override
                    public void onSuccess(List<ResImage> result) {
                        // Uploaded paths are appended after the remote ones, so with one remote
                        // path r and an upload returning p, the saved order is r then p.
                        for (ResImage image : result) {
                            imagePaths.add(image.path);
                        }
                        saveIllnessUpdate(base, imagePaths);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The dialog shown here is not hidden on upload success; it stays up until
                        // the save request finishes.
                        illnessUpdateView.showLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException ex) {
                        super.onError(ex);
                        illnessUpdateView.hideLoadingDialog();
                        illnessUpdateView.showToast(ex.getMessage());
                    }
                });
            }
        } else {
            // No files at all: null paths, which saveIllnessUpdate turns into an empty images
            // string.
            saveIllnessUpdate(base, null);
        }
    }

    public void saveIllnessUpdate(IllnessUpdate base, List<String> imagePaths) {
        if (EmptyUtils.isEmpty(imagePaths)) {
            base.images = "";
        } else {
            // Joins with semicolons and no trailing separator, so paths a and b give a;b.
            StringBuffer images = new StringBuffer();
            for (String path : imagePaths) {
                if (images.length() > 0) {
                    images.append(";");
                }
                images.append(path);
            }
            base.images = images.toString();
        }
        InquisitionApi.updateIllness(illnessUpdateView, base, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                illnessUpdateView.hideLoadingDialog();
                // Guarded because saveIllnessUpdate is public and may be called before any detail
                // was loaded.
                if (orderDetail != null) {
                    ChatInfo chatInfo = new ChatInfo(orderDetail.doctorImId, orderDetail.doctorId);
                    chatInfo.orderType = 2;
                    chatInfo.orderId = orderId;
                    chatInfo.userName = orderDetail.doctorName;
                    chatInfo.portrait = orderDetail.portrait;
                    ChatActivity.start(illnessUpdateView.getActivity2(), chatInfo);
                }
            }

            @Override
            public void onError(ApiException ex) {
                super.onError(ex);
                illnessUpdateView.hideLoadingDialog();
                illnessUpdateView.showToast(ex.getMessage());
            }

            @Override
            public void onStart() {
                super.onStart();
                illnessUpdateView.showLoadingDialog();
            }
        });
    }
}
