/*
 * Wraps the DoctorApi calls for doctor detail, order saving, department lists and following a
 * doctor in static helpers. Each helper builds the request body and hands the resulting Observable
 * to ApiClient. Every helper takes an optional BaseView: with null it calls ApiClient.request, and
 * otherwise it calls requestWithTransformer with view.bindUntilDestroy(). Results and failures
 * reach the caller only through the ResultCallback.
 */
package com.zenmeria.cloudclinic.home.api;

import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;

import com.zenmeria.base.net.ApiClient;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.base.ui.BaseView;
import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.entity.DocDetailInfo;
import com.zenmeria.cloudclinic.home.entity.DoctorDept;
import com.zenmeria.cloudclinic.home.entity.OrderInfo;
import com.zenmeria.cloudclinic.home.entity.ReqOrderInfo;

import java.util.List;
import java.util.Map;

/**
 * 医生业务请求类
 */
public class DoctorRequest {


    /**
     * Asks ApiClient for the DoctorApi implementation each time it is called, once per request
     * made by the helpers below.
     */
    public static DoctorApi getApi() {
        return ApiClient.getService(DoctorApi.class);
    }

    /**
     * 获取医生详细信息
     *
     * @param id   医生id
     * @param view view操作
     * @param cb   回调
     */
    public static void loadDocDetail(@NonNull String id, BaseView view, @NonNull ResultCallback<DocDetailInfo> cb) {
        // The body is a map with a single "id" key wrapped directly in a new ReqBase. The other
        // helpers build their bodies through ReqBase.create or ReqBase.createList instead.
        Map<String, String> params = new ArrayMap<>();
        params.put("id", id);
        // When no view is given there is no transformer to apply, so the plain request path is
        // used. The same two-way branch appears in every helper here.
        if (view == null) {
            ApiClient.request(getApi().getDocDetail(new ReqBase<>(params)), cb);
        } else {
            ApiClient.requestWithTransformer(getApi().getDocDetail(new ReqBase<>(params)),
                    view.bindUntilDestroy(),
                    cb);
        }

    }

    /**
     * 保存订单对象
     *
     * @param view   view
     * @param params 请求参数
     * @param cb     回调
     */
    public static void saveOrder(BaseView view,
                                 @NonNull ReqBase<ReqOrderInfo> params,
                                 @NonNull ResultCallback<OrderInfo> cb) {
        // The caller builds the whole ReqBase body, and this helper only chooses between the plain
        // request and the view-bound request.
        if (view == null) {
            ApiClient.request(getApi().saveOrder(params), cb);
        } else {
            ApiClient.requestWithTransformer(getApi().saveOrder(params), view.bindUntilDestroy(), cb);
        }
    }

    /**
     * 获取一级科室列表
     *
     * @param paging 分页参数
     * @param view   view操作
     * @param cb     回调
     */
    public static void loadFirstDepts(ReqBase.ReqPaging paging,
                                      BaseView view,
                                      @NonNull ResultCallback<List<DoctorDept>> cb) {
        if (view == null) {
            // ReqBase.createList builds the body from the paging argument alone, so no department
            // key is sent for the first level.
            ApiClient.request(getApi().getFirstDepts(ReqBase.createList(paging)),
                    cb);
        } else {
            ApiClient.requestWithTransformer(getApi().getFirstDepts(ReqBase.createList(paging)),
                    view.bindUntilDestroy(),
                    cb);
        }
    }

    /**
     * 获取二级科室列表
     *
     * @param params 请求参数
     * @param view   view操作
     * @param cb     回调
     */
    public static void loadSecondDepts(Map<String, Object> params,
                                       BaseView view,
                                       @NonNull ResultCallback<List<DoctorDept>> cb) {
        if (view == null) {
            // The caller's map is sent as is through ReqBase.create, so any keys the request needs
            // must already be in it.
            ApiClient.request(getApi().getSecondDepts(ReqBase.create(params)),
                    cb);
        } else {
            ApiClient.requestWithTransformer(getApi().getSecondDepts(ReqBase.create(params)),
                    view.bindUntilDestroy(),
                    cb);
        }
    }

    /**
     * 添加关注
     *
     * @param id   医生id
     * @param view view
     * @param cb   回调
     */
    public static void addAttention(@NonNull String id,
                                    BaseView view,
                                    @NonNull ResultCallback<Void> cb) {
        // The doctor is sent under the key "doctorId", not "id" as in loadDocDetail.
        // cancelAttention builds the same body.
        Map<String, Object> params = new ArrayMap<>();
        params.put("doctorId", id);
        if (view == null) {
            ApiClient.request(getApi().addAttention(ReqBase.create(params)),
                    cb);
        } else {
            ApiClient.requestWithTransformer(getApi().addAttention(ReqBase.create(params)),
                    view.bindUntilDestroy(),
                    cb);
        }

    }

    /**
     * 取消关注
     *
     * @param id   医生id
     * @param view view
     * @param cb   回调
     */
    public static void cancelAttention(@NonNull String id,
                                       BaseView view,
                                       @NonNull ResultCallback<Void> cb) {
        // Sends the same "doctorId" body as addAttention to the cancel endpoint. The callback is
        // typed Void, so only success or failure carries information.
        Map<String, Object> params = new ArrayMap<>();
        params.put("doctorId", id);
        if (view == null) {
            ApiClient.request(getApi().cancelAttention(ReqBase.create(params)),
                    cb);
        } else {
            ApiClient.requestWithTransformer(getApi().cancelAttention(ReqBase.create(params)),
                    view.bindUntilDestroy(),
                    cb);
        }
    }
}
