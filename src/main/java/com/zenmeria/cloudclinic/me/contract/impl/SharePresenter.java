/*
 * Fetches the share link from a server parameter and hands it to the view as a string. The
 * parameter name is fixed, the response is read as a raw Map, and the entry under the key "value"
 * becomes the share URL.
 */
package com.zenmeria.cloudclinic.me.contract.impl;

import com.zenmeria.base.net.ApiException;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.cloudclinic.api.service.CommonApi;
import com.zenmeria.cloudclinic.me.contract.ShareContract;

import java.util.Map;

public class SharePresenter implements ShareContract.Presenter {

    ShareContract.View2 view;

    public SharePresenter(ShareContract.View2 view) {
        this.view = view;
    }

    @Override
    public void loadShareInfo() {
        CommonApi.getParam("sys.common:share_app_user", view, new ResultCallback<Map>() {

            @Override
            public void onStart() {
                super.onStart();
                view.showLoadingDialog();
            }

            @Override
            public void onSuccess(Map map) {
                view.hideLoadingDialog();
                // The response map must hold a non-null entry under "value". toString() turns it
                // into the URL, so a non-string value is also accepted.
                view.showShareUrl(map.get("value").toString());
            }

            @Override
            public void onError(ApiException error) {
                super.onError(error);
                view.hideLoadingDialog();
                com.a.a.f.b(error.getMessage(), error);
                // A fixed message is shown here instead of the server's text, after the dialog is
                // hidden.
                view.showToast("获取分享信息失败");
            }
        });
    }
}
