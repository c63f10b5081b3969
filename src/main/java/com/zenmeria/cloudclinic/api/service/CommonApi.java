/*
 * Static helpers for the common endpoints in CommonService: version check, IM account, SMS code,
 * image upload, article list and parameter lookups. Most build a payload and wrap it in a ReqBase
 * with a fresh random tid; uploadImages sends multipart parts instead, and listInfoArticles
 * forwards a ReqBase built by the caller. Each passes the service Observable to ApiClient and adds
 * the view's bindUntilDestroy() transformer when a view is given. With a null view the request
 * runs unbound. Results reach the caller only through the ResultCallback.
 */
package com.zenmeria.cloudclinic.api.service;

import android.support.v4.util.ArrayMap;

import com.zenmeria.base.net.ApiClient;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.base.ui.BaseView;
import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.entity.ConsultInfo;
import com.zenmeria.cloudclinic.entity.ResImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CommonApi {

    /**
     * Obtains the CommonService proxy from ApiClient; every helper below calls it once per
     * request.
     */
    public static CommonService getCommonService() {
        return ApiClient.getService(CommonService.class);
    }

    /**
     * 检查App版本
     */
    public static void checkAppVersion(BaseView view, ResultCallback callback) {
        Map<String, Integer> reqData = new ArrayMap<>();
        // appType is fixed at 2 for every version check.
        reqData.put("appType", 2);
        if (view == null) {
            ApiClient.request(getCommonService().getAppVersion(ReqBase.create(reqData)), callback);
        } else {
            ApiClient.requestWithTransformer(getCommonService().getAppVersion(ReqBase.create(reqData)),
                    view.bindUntilDestroy(), callback);
        }
    }

    /**
     * 获取用户IM账号
     */
    public static void getImAccount(BaseView view, ResultCallback callback) {
        // An empty parameter map is sent as data.
        ArrayMap<String, Object> param = new ArrayMap<>();
        if (view == null) {
            ApiClient.request(getCommonService().getImAccount(new ReqBase<>(param)), callback);
        } else {
            ApiClient.requestWithTransformer(getCommonService().getImAccount(new ReqBase<>(param)),
                    view.bindUntilDestroy(), callback);
        }
    }

    /**
     * 发送验证码
     *
     * @param phone 手机号
     * @param type  验证码类型
     */
    public static void sendSmsCode(String phone, int type, BaseView view, ResultCallback callback) {
        // Declared raw, so the int type can sit beside the String phone and still fit the
        // service's Map<String, String> parameter.
        Map reqData = new ArrayMap<>();
        reqData.put("phone", phone);
        reqData.put("type", type);
        if (view == null) {
            ApiClient.request(getCommonService().sendSmsCode(new ReqBase<>(reqData)), callback);
        } else {
            ApiClient.requestWithTransformer(getCommonService().sendSmsCode(new ReqBase<>(reqData)),
                    view.bindUntilDestroy(), callback);
        }
    }

    /**
     * 批量上传图片
     */
    public static void uploadImages(BaseView view, List<String> files, ResultCallback<List<ResImage>> callback) {
        List<MultipartBody.Part> fileList = new ArrayList<>();
        // Each path becomes one part named "files" that carries the file's name and an image/jpeg
        // body, whatever the real format. A null files list throws before any request is made.
        for (int i = 0, size = files.size(); i < size; i++) {
            File f = new File(files.get(i));
            // OkHttp opens the file only when the body is written, so an unreadable path fails
            // during the request rather than here.
            MultipartBody.Part fileBody = MultipartBody.Part.createFormData("files", f.getName(), RequestBody.create(MediaType.parse("image/jpeg"), f));
            fileList.add(fileBody);
        }
        if (view == null) {
            ApiClient.request(getCommonService().uploadImages(fileList), callback);
        } else {
            ApiClient.requestWithTransformer(getCommonService().uploadImages(fileList),
                    view.bindUntilDestroy(), callback);
        }
    }

    /**
     * 获取资讯列表
     */
    public static void listInfoArticles(BaseView view, ReqBase reqBase, ResultCallback<List<ConsultInfo>> callback) {
        // reqBase is forwarded unchanged, for example one built by ReqBase.createList(paging);
        // because it is raw, it fits the service's ReqBase<Map<String, Object>> parameter.
        if (view == null) {
            ApiClient.request(getCommonService().listInfoArticles(reqBase), callback);
        } else {
            ApiClient.requestWithTransformer(getCommonService().listInfoArticles(reqBase),
                    view.bindUntilDestroy(), callback);
        }
    }

    /**
     * 按 key 获取参数
     */
    public static void getParam(String key, BaseView view, ResultCallback<Map> callback) {
        Map<String, Object> reqData = new ArrayMap<>();
        reqData.put("key", key);
        if (view == null) {
            ApiClient.request(getCommonService().getParam(ReqBase.create(reqData)), callback);
        } else {
            ApiClient.requestWithTransformer(getCommonService().getParam(ReqBase.create(reqData)),
                    view.bindUntilDestroy(), callback);
        }
    }

    /**
     * 查询处方看诊费用
     */
    public static void getPrescribingClinicPrice(BaseView view, ResultCallback<Map> callback) {
        // ReqBase.create() supplies a plain Object as data, since this query takes no parameters.
        if (view == null) {
            ApiClient.request(getCommonService().getPrescribingClinicPrice(ReqBase.create()), callback);
        } else {
            ApiClient.requestWithTransformer(getCommonService().getPrescribingClinicPrice(ReqBase.create()),
                    view.bindUntilDestroy(), callback);
        }
    }
}
