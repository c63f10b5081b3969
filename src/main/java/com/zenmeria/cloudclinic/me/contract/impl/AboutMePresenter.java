/*
 * Loads the about-me content named by a key and hands it to the view. The key is forwarded to
 * MeRequests.getAboutMe, which sends it to the shared getParam endpoint. The loading dialog opens
 * on start. On success the result is shown before the dialog is hidden; on failure the server's
 * message is toasted and then the dialog is hidden.
 */
package com.zenmeria.cloudclinic.me.contract.impl;

import com.zenmeria.base.net.ApiException;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.cloudclinic.me.contract.AboutMeContract;
import com.zenmeria.cloudclinic.me.entity.AboutMeInfo;
import com.zenmeria.cloudclinic.me.request.MeRequests;

public class AboutMePresenter implements AboutMeContract.Presenter {

    AboutMeContract.View2 view;

    public AboutMePresenter(AboutMeContract.View2 view) {
        this.view = view;
    }

    @Override
    public void loadAboutMe(String key) {
        MeRequests.getAboutMe(key, view, new ResultCallback<AboutMeInfo>() {

            @Override
            public void onStart() {
                super.onStart();
                view.showLoadingDialog();
            }

            @Override
            public void onSuccess(AboutMeInfo aboutMeInfo) {
                view.showAboutMe(aboutMeInfo);
                view.hideLoadingDialog();
            }

            @Override
            public void onError(ApiException error) {
                super.onError(error);
                view.showToast(error.getMessage());
                view.hideLoadingDialog();
            }
        });
    }
}
