/*
 * Static helpers for drug orders: saving an order, fetching it by id, paying, and looking up its
 * price. Each builds a string-keyed map, wraps it with ReqBase.create, calls the matching
 * DrugOrderService endpoint and hands the Observable to ApiClient. When a view is supplied, its
 * bindUntilDestroy() transformer is applied; otherwise the request is unbound. Results reach the
 * caller only through the ResultCallback.
 */
package com.zenmeria.cloudclinic.api.service;

import android.support.v4.util.ArrayMap;

import com.zenmeria.base.net.ApiClient;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.base.ui.BaseView;
import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.order.entity.DrugOrderListInfo;
import com.zenmeria.pay.PayDataInfo;

import java.util.ArrayList;
import java.util.Map;

public class DrugOrderApi {

    /**
     * Obtains the DrugOrderService proxy from ApiClient for each request.
     */
    public static DrugOrderService getDrugOrderService() {
        return ApiClient.getService(DrugOrderService.class);
    }


    /**
     * 保存药品订单
     *
     * @param providerId 供应商id
     * @param remark     备注
     * @param recipeIds  处方单Id集合
     */
    public static void saveDrugOrder(String providerId, String remark,
                                     int target, String targetId, ArrayList<String> recipeIds, BaseView view,
                                     ResultCallback<DrugOrderListInfo> callback) {
        // Keys match the save payload documented on DrugOrderService. recipeIds goes out as a
        // list, and target and targetId are passed through without interpretation.
        Map<String, Object> reqData = new ArrayMap<>();
        reqData.put("providerId", providerId);
        reqData.put("remark", remark);
        reqData.put("target", target);
        reqData.put("targetId", targetId);
        reqData.put("recipeIds", recipeIds);
        // The Observable is created inside the chosen branch, so only one request is built per
        // call.
        if (view == null) {
            ApiClient.request(getDrugOrderService().saveDrugOrder(ReqBase.create(reqData)), callback);
        } else {
            ApiClient.requestWithTransformer(getDrugOrderService().saveDrugOrder(ReqBase.create(reqData)),
                    view.bindUntilDestroy(), callback);
        }
    }

    /**
     * 获取药品订单详情
     *
     * @param id 药品订单id
     */
    public static void getDrugOrderById(String id, BaseView view, ResultCallback<DrugOrderListInfo> callback) {
        Map<String, Object> reqData = new ArrayMap<>();
        reqData.put("id", id);
        if (view == null) {
            ApiClient.request(getDrugOrderService().getDrugOrderById(ReqBase.create(reqData)), callback);
        } else {
            ApiClient.requestWithTransformer(getDrugOrderService().getDrugOrderById(ReqBase.create(reqData)),
                    view.bindUntilDestroy(), callback);
        }
    }

    /**
     * 支付订单
     *
     * @param id         订单ID
     * @param payType    支付类型
     * @param payPrice   支付金额
     */
    public static void payDrugOrder(String id, int payType, int payPrice, BaseView view, ResultCallback<PayDataInfo> callback) {
        // payPrice goes out under the key "price", not "payPrice". Because it is an int, no
        // fractional amount can be sent.
        Map<String, Object> reqData = new ArrayMap<>();
        reqData.put("id", id);
        reqData.put("payType", payType);
        reqData.put("price", payPrice);
        if (view == null) {
            ApiClient.request(getDrugOrderService().payDrugOrder(ReqBase.create(reqData)), callback);
        } else {
            ApiClient.requestWithTransformer(getDrugOrderService().payDrugOrder(ReqBase.create(reqData)),
                    view.bindUntilDestroy(), callback);
        }
    }

    /**
     * 获取药品订单价格
     *
     * @param id 订单ID
     */
    public static void getDrugOrderPrice(String id, BaseView view, ResultCallback<DrugOrderListInfo> callback) {
        // Same single-id payload as getDrugOrderById; only the endpoint differs, and both yield
        // DrugOrderListInfo.
        Map<String, Object> reqData = new ArrayMap<>();
        reqData.put("id", id);
        if (view == null) {
            ApiClient.request(getDrugOrderService().getDrugOrderPrice(ReqBase.create(reqData)), callback);
        } else {
            ApiClient.requestWithTransformer(getDrugOrderService().getDrugOrderPrice(ReqBase.create(reqData)),
                    view.bindUntilDestroy(), callback);
        }
    }
}
