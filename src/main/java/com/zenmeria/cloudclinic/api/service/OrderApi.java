/*
 * Static helpers for consultation orders: confirming an order, paying and reporting payment
 * results, refunds, extra consultation time, ending a consultation, requesting a diagnosis, order
 * details and delivery options. Each builds a map payload and wraps it in a ReqBase whose header
 * gets a fresh random tid. It then calls the matching OrderService endpoint and hands the
 * Observable to ApiClient, adding the view's bindUntilDestroy() transformer when a view is given.
 * payCallback sends the same businessId, businessType and payType keys as payOrder, plus the
 * payment result.
 */
package com.zenmeria.cloudclinic.api.service;

import android.support.v4.util.ArrayMap;

import com.zenmeria.base.net.ApiClient;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.base.ui.BaseView;
import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.order.entity.ConfirmOrder;
import com.zenmeria.cloudclinic.order.entity.ExpressType;
import com.zenmeria.cloudclinic.order.entity.OrderDetailInfo;
import com.zenmeria.pay.PayDataInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderApi {

    /**
     * Fetches the OrderService proxy from ApiClient for each request.
     */
    public static OrderService getOrderService() {
        return ApiClient.getService(OrderService.class);
    }

    /**
     * 获取确认订单信息
     */
    public static void getConfirmOrder(double lat, double lon, ArrayList<String> recipeIds, BaseView view,
                                       ResultCallback<ConfirmOrder> callback) {
        Map<String, Object> reqData = new ArrayMap<>();
        // Coordinates are sent only when both are non-zero. For example, lat 30.5 with lon 0 fails
        // the check and omits location entirely. lon goes out under the key "lng".
        if (lat != 0 && lon != 0) {
            reqData.put("lat", lat);
            reqData.put("lng", lon);
        }
        // recipeIds is sent whether or not location was added.
        reqData.put("recipeIds", recipeIds);
        // A null view gives a plain request; otherwise the request is bound with
        // bindUntilDestroy().
        if (view == null) {
            ApiClient.request(getOrderService().getConfirmOrder(ReqBase.create(reqData)), callback);
        } else {
            ApiClient.requestWithTransformer(getOrderService().getConfirmOrder(ReqBase.create(reqData)),
                    view.bindUntilDestroy(), callback);
        }
    }

    /**
     * 结束问诊
     * @param id  问诊id
     */
    public static void launchFinish(BaseView view, String id, ResultCallback<Void> callback) {
        Map<String, Object> reqData = new ArrayMap<>();
        // id names the consultation to end; this endpoint sits under api/info rather than
        // api/user.
        reqData.put("id", id);
        if (view == null) {
            ApiClient.request(getOrderService().launchFinish(ReqBase.create(reqData)), callback);
        } else {
            ApiClient.requestWithTransformer(getOrderService().launchFinish(ReqBase.create(reqData)),
                    view.bindUntilDestroy(), callback);
        }
    }

    /**
     * 申请退款
     */
    public static void refundOrder(BaseView view, String orderId, String reason, ResultCallback<Void> callback) {
        Map<String, Object> reqData = new ArrayMap<>();
        // orderId and reason are put into the map as given, including null values.
        reqData.put("orderId", orderId);
        reqData.put("reason", reason);
        if (view == null) {
            ApiClient.request(getOrderService().refundOrder(ReqBase.create(reqData)), callback);
        } else {
            ApiClient.requestWithTransformer(getOrderService().refundOrder(ReqBase.create(reqData)),
                    view.bindUntilDestroy(), callback);
        }
    }

    /**
     * 追加时长问诊
     * @param orderId 订单ID
     * @param time 时长
     */
    public static void addDurationUse(BaseView view, String orderId, int time, ResultCallback<Void> callback) {
        Map<String, Object> reqData = new ArrayMap<>();
        reqData.put("orderId", orderId);
        // Keys follow the orderId and time shape documented on OrderService.addDurationUse.
        reqData.put("time", time);
        if (view == null) {
            ApiClient.request(getOrderService().addDurationUse(ReqBase.create(reqData)), callback);
        } else {
            ApiClient.requestWithTransformer(getOrderService().addDurationUse(ReqBase.create(reqData)),
                    view.bindUntilDestroy(), callback);
        }
    }

    /**
     * 支付回调
     */
    public static void payCallback(BaseView view, String businessId, int businessType, int payType, String resultStr,
                                   boolean success, ResultCallback<Void> callback) {
        // resultStr and success are forwarded unchanged alongside the same identifiers that
        // payOrder sends.
        Map<String, Object> reqData = new ArrayMap<>();
        reqData.put("businessId", businessId);
        reqData.put("businessType", businessType);
        reqData.put("payType", payType);
        reqData.put("resultStr", resultStr);
        reqData.put("success", success);
        if (view == null) {
            ApiClient.request(getOrderService().payCallback(ReqBase.create(reqData)), callback);
        } else {
            ApiClient.requestWithTransformer(getOrderService().payCallback(ReqBase.create(reqData)),
                    view.bindUntilDestroy(), callback);
        }
    }

    /**
     * 支付订单
     * @param businessId 业务ID
     * @param businessType 业务类型
     * @param payType 支付类型
     * @param price 金额
     */
    public static void payOrder(BaseView view, String businessId, int businessType, int payType, int price,
                                ResultCallback<PayDataInfo> callback) {
        // Same businessId, businessType and payType keys as payCallback; the int price goes out
        // under "price".
        Map<String, Object> reqData = new ArrayMap<>();
        reqData.put("businessId", businessId);
        reqData.put("businessType", businessType);
        reqData.put("payType", payType);
        reqData.put("price", price);
        if (view == null) {
            ApiClient.request(getOrderService().payOrder(ReqBase.create(reqData)), callback);
        } else {
            ApiClient.requestWithTransformer(getOrderService().payOrder(ReqBase.create(reqData)),
                    view.bindUntilDestroy(), callback);
        }
    }

    //申请诊断
    public static void applyIllness(BaseView view, String id, ResultCallback<Void> callback) {
        // Sends only the consultation id; the server's reply carries no payload (Void).
        Map<String, Object> reqData = new ArrayMap<>();
        reqData.put("id", id);
        if (view == null) {
            ApiClient.request(getOrderService().applyIllness(ReqBase.create(reqData)), callback);
        } else {
            ApiClient.requestWithTransformer(getOrderService().applyIllness(ReqBase.create(reqData)),
                    view.bindUntilDestroy(), callback);
        }
    }

    /**
     * 获取订单详情
     */
    public static void getOrderDetail(String id, BaseView view, ResultCallback<OrderDetailInfo> callback) {
        // Declared raw, so it fits getOrderById's Map<String, String> parameter. id is added only
        // when non-null, so a null id sends an empty map.
        Map reqData = new HashMap<>();
        if (id != null) {
            reqData.put("id", id);
        }
        if (view == null) {
            // Builds the envelope with the constructor directly; the result is the same as
            // ReqBase.create.
            ApiClient.request(getOrderService().getOrderById(new ReqBase<>(reqData)), callback);
        } else {
            ApiClient.requestWithTransformer(getOrderService().getOrderById(new ReqBase<>(reqData)), view.bindUntilDestroy(), callback);
        }
    }

    /**
     * 获取所有药品支持的配送方式（所有订单）
     */
    public static void getSupportWay(ArrayList<String> recipeIds, BaseView view, ResultCallback<ExpressType> callback) {
        // Takes the same recipeIds list as getConfirmOrder, without coordinates.
        Map<String, Object> reqData = new ArrayMap<>();
        reqData.put("recipeIds", recipeIds);
        if (view == null) {
            ApiClient.request(getOrderService().getSupportWay(ReqBase.create(reqData)), callback);
        } else {
            ApiClient.requestWithTransformer(getOrderService().getSupportWay(ReqBase.create(reqData)),
                    view.bindUntilDestroy(), callback);
        }
    }
}
