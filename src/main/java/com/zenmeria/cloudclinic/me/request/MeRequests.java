/*
 * Builds request bodies for the personal-area endpoints and sends them through ApiClient. Each
 * method packs its arguments into an ArrayMap under the field names the server expects, wraps the
 * map in ReqBase, and gets the Observable from the MeService proxy returned by api(). Every method
 * branches on the view: with null it calls ApiClient.request; otherwise it calls
 * ApiClient.requestWithTransformer with the view's bindUntilDestroy() transformer. Callers without
 * a screen can therefore still send requests. Results and failures reach the caller only through
 * the ResultCallback.
 */
package com.zenmeria.cloudclinic.me.request;

import android.support.v4.util.ArrayMap;

import com.zenmeria.base.net.ApiClient;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.base.ui.BaseView;
import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.me.entity.AboutMeInfo;
import com.zenmeria.cloudclinic.me.entity.MessageDetailInfo;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MeRequests {

    /**
     * ApiClient.getService is called on every invocation. The list presenters also use this method
     * directly in createObservable, to get Observables without a callback.
     */
    public static MeService api() {
        return ApiClient.getService(MeService.class);
    }

    /**
     * The keys idCard, name and sex are the field names the update endpoint reads; the values are
     * put into the map unchanged.
     */
    public static void updateUserInfo(String idCard, String name, String sex, BaseView view, ResultCallback<Void> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("idCard", idCard);
        map.put("name", name);
        map.put("sex", sex);

        if (view == null) {
            ApiClient.request(api().updateUserInfo(new ReqBase<>(map)), callback);
        } else {
            ApiClient.requestWithTransformer(api().updateUserInfo(new ReqBase<>(map)), view.bindUntilDestroy(), callback);
        }
    }

    /**
     * The path is not checked here. OkHttp opens the file only when it writes the request body, so
     * a bad path is not detected at this call. The part is always labelled image/jpeg, whatever
     * the file's real type.
     */
    public static void uploadHeadPic(BaseView view, String headPicPath, ResultCallback<Void> callback) {
        final File file = new File(headPicPath);
        // 创建 RequestBody，用于封装构建RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // MultipartBody.Part，这里的part name是file
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        if (view == null) {
            ApiClient.request(api().uploadHeadPic(part), callback);
        } else {
            ApiClient.requestWithTransformer(api().uploadHeadPic(part), view.bindUntilDestroy(), callback);
        }

    }

    /**
     * The key is sent as the single entry "key" to the shared getParam endpoint, which chooses
     * what to return based on it.
     */
    public static void getAboutMe(String key,BaseView view, ResultCallback<AboutMeInfo> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("key", key);

        if (view == null) {
            ApiClient.request(api().getAboutMe(new ReqBase<>(map)), callback);
        } else {
            ApiClient.requestWithTransformer(api().getAboutMe(new ReqBase<>(map)), view.bindUntilDestroy(), callback);
        }
    }

    /**
     * The inFormId argument is sent under the plain field name "id".
     */
    public static void markMessageRead(String inFormId, BaseView view, ResultCallback<Void> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("id", inFormId);

        if (view == null) {
            ApiClient.request(api().markMessageRead(new ReqBase<>(map)), callback);
        } else {
            ApiClient.requestWithTransformer(api().markMessageRead(new ReqBase<>(map)), view.bindUntilDestroy(), callback);
        }
    }

    public static void getMessageDetail(String id, BaseView view, ResultCallback<MessageDetailInfo> callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("id", id);

        if (view == null) {
            ApiClient.request(api().getMessageDetail(new ReqBase<>(map)), callback);
        } else {
            ApiClient.requestWithTransformer(api().getMessageDetail(new ReqBase<>(map)), view.bindUntilDestroy(), callback);
        }
    }

    /**
     * The map is typed Map<String, Object> so that flag keeps its int type in the body instead of
     * becoming a string. detailAddress is sent under the shorter key "detailAddr", matching
     * AddressInfo.detailAddr.
     */
    public static void saveAddress(String receiver, String telephone, String regionId, String detailAddress, int flag, BaseView view, ResultCallback<Void> callback) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("receiver", receiver);
        map.put("telephone", telephone);
        map.put("regionId", regionId);
        map.put("detailAddr", detailAddress);
        map.put("flag", flag);

        if (view == null) {
            ApiClient.request(api().saveAddress(new ReqBase<>(map)), callback);
        } else {
            ApiClient.requestWithTransformer(api().saveAddress(new ReqBase<>(map)), view.bindUntilDestroy(), callback);
        }
    }

    /**
     * The body is the same as in saveAddress plus "id"; the two methods differ only in that field
     * and in the endpoint.
     */
    public static void updateAddress(String receiver, String telephone, String regionId, String detailAddress, int flag, String id, BaseView view, ResultCallback<Void> callback) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("receiver", receiver);
        map.put("telephone", telephone);
        map.put("regionId", regionId);
        map.put("detailAddr", detailAddress);
        map.put("flag", flag);
        map.put("id", id);
        if (view == null) {
            ApiClient.request(api().updateAddress(new ReqBase<>(map)), callback);
        } else {
            ApiClient.requestWithTransformer(api().updateAddress(new ReqBase<>(map)), view.bindUntilDestroy(), callback);
        }
    }

    /**
     * Only the address id is sent, and, as in the other methods, nothing is validated before the
     * request.
     */
    public static void deleteAddress(String id, BaseView view, ResultCallback<Void> callback) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("id", id);
        if (view == null) {
            ApiClient.request(api().deleteAddress(new ReqBase<>(map)), callback);
        } else {
            ApiClient.requestWithTransformer(api().deleteAddress(new ReqBase<>(map)), view.bindUntilDestroy(), callback);
        }
    }
}
