/*
 * Builds and sends the order requests declared in InquisitionService. Each static method puts its
 * arguments into a ReqBase body with ReqBase.create, picks the matching service call and hands it
 * to ApiClient with the caller's ResultCallback. With a non-null BaseView the call goes through
 * ApiClient.requestWithTransformer and the view's bindUntilDestroy() transformer; with a null view
 * it goes through plain ApiClient.request. The class keeps no state, so its methods need no call
 * order.
 */
package com.zenmeria.cloudclinic.order.api;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.zenmeria.base.net.ApiClient;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.base.ui.BaseView;
import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.order.entity.DiagnoseDetailsInfo;
import com.zenmeria.cloudclinic.order.entity.IllnessUpdate;
import com.zenmeria.cloudclinic.order.entity.OrderInfo;

import java.util.ArrayList;
import java.util.Map;

/**
 * 订单api
 */
public class InquisitionApi {

    // 接口服务
    public static InquisitionService getInquisitionService() {
        // Gets the service from ApiClient on every call and caches nothing here;
        // RecipeListPresenterImpl also uses this to call listRecipes directly.
        return ApiClient.getService(InquisitionService.class);
    }

    /**
     * 获取当前订单
     *
     * @param view     视图
     * @param doctorId 医生id
     * @param callback 回调
     */
    public static void fetchOrderInfo(BaseView view, String doctorId, ResultCallback<OrderInfo> callback) {
        // The body holds only doctorId, and it is put even when doctorId is null or empty, unlike
        // fetchDiagnoseDetails, which drops blank ids.
        Map<String, Object> params = new ArrayMap<>();
        params.put("doctorId", doctorId);
        if (null == view) {
            // 无视图时直接请求
            ApiClient.request(getInquisitionService().queryInquisition(ReqBase.create(params)), callback);
        } else {
            ApiClient.requestWithTransformer(getInquisitionService().queryInquisition(ReqBase.create(params)),
                    view.bindUntilDestroy(), callback);
        }
    }

    /**
     * 修改疾病描述
     *
     * @param view     视图
     * @param update   参数
     * @param callback 回调函数
     */
    public static void updateIllness(BaseView view, IllnessUpdate update, ResultCallback<Void> callback) {
        if (null == view) {
            // 无视图时直接请求
            ApiClient.request(getInquisitionService().submitIllnessUpdate(ReqBase.create(update)), callback);
        } else {
            ApiClient.requestWithTransformer(getInquisitionService().submitIllnessUpdate(ReqBase.create(update)),
                    view.bindUntilDestroy(), callback);
        }
    }

    /**
     * 获取药方详情
     *
     * @param view     视图view
     * @param recId    药方ID
     * @param callback 请求回调
     */
    public static void fetchDiagnoseDetails(BaseView view, String recId, String orderId,
                                            ResultCallback<ArrayList<DiagnoseDetailsInfo>> callback) {
        Map<String, Object> params = new ArrayMap<>();
        // Each id is added only when TextUtils reports it non-empty. With a blank recId and
        // orderId 42, the body carries only orderId; with both blank, an empty map is sent.
        if (!TextUtils.isEmpty(recId)) {
            params.put("id", recId);
        }
        if (!TextUtils.isEmpty(orderId)) {
            params.put("orderId", orderId);
        }
        if (null == view) {
            // 无视图时直接请求
            ApiClient.request(getInquisitionService().listRecipeDetails(ReqBase.create(params)), callback);
        } else {
            ApiClient.requestWithTransformer(getInquisitionService().listRecipeDetails(ReqBase.create(params)),
                    view.bindUntilDestroy(), callback);
        }
    }

}
