/*
 * Retrofit declarations for consultation-order endpoints. Each is a POST with a ReqBase body and
 * returns an RxJava Observable. Single objects and empty replies arrive as ResData, and the order
 * list as ResList. Most paths sit under api/user/userOrder, while launchFinish and payCallback use
 * api/info/infoOrder.
 */
package com.zenmeria.cloudclinic.api.service;

import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.api.ResData;
import com.zenmeria.cloudclinic.api.ResList;
import com.zenmeria.cloudclinic.order.entity.ConfirmOrder;
import com.zenmeria.cloudclinic.order.entity.ExpressType;
import com.zenmeria.cloudclinic.order.entity.OrderDetailInfo;
import com.zenmeria.cloudclinic.order.entity.OrderListInfo;
import com.zenmeria.pay.PayDataInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * OrderApi builds the request maps for these endpoints. getOrderById is declared with Map<String,
 * String> while the others take Map<String, Object>, so OrderApi.getOrderDetail passes it a raw
 * HashMap. Retrofit generates the implementation from these annotations at runtime, so a path or
 * key mismatch with the server shows up only as a failed request.
 */
public interface OrderService {

    /**
     * 获取确认订单信息
     */
    @POST("api/user/userOrder/getConfirmOrder")
    Observable<ResData<ConfirmOrder>> getConfirmOrder(@Body ReqBase<Map<String, Object>> reqData);

    /**
     * 已确认诊断结束问诊
     * @param data { "id": ... } // 问诊ID
     */
    @POST("api/info/infoOrder/launchFinish")
    Observable<ResData<Void>> launchFinish(@Body ReqBase<Map<String, Object>> data);

    /**
     * 申请退款
     * @param data
     * {
     *     "orderId": ""// 订单id
     *     "reason":"" // 退款原因
     * }
     */
    @POST("api/user/userOrder/refund")
    Observable<ResData<Void> > refundOrder(@Body ReqBase<Map<String, Object>> data);

    /**
     * 追加问诊时长
     * @param data {
     *     "orderId": "" //订单ID
     *     "time": //时长
     * }
     */
    @POST("api/user/userOrder/addDurationUse")
    Observable<ResData<Void> > addDurationUse(@Body ReqBase<Map<String, Object>> data);

    /**
     * 支付订单
     *
     * @param reqData { "businessId", "businessType", "payType", "price" }
     */
    @POST("api/user/userOrder/pay")
    Observable<ResData<PayDataInfo>> payOrder(@Body ReqBase<Map<String, Object>> reqData);

    /**
     * 支付回调
     * @param data { "businessId", "businessType", "payType", "resultStr", "success" }
     */
    @POST("api/info/infoOrder/payCallback")
    Observable<ResData<Void>> payCallback(@Body ReqBase<Map<String, Object>> data);

    /**
     * 申请诊断
     * @param data { "id": ... } // 问诊ID
     */
    @POST("api/user/userOrder/applyIllness")
    Observable<ResData<Void>> applyIllness(@Body ReqBase<Map<String, Object>> data);


    /**
     * 订单列表
     */
    @POST("api/user/userOrder/list")
    Observable<ResList<OrderListInfo>> listOrders(@Body ReqBase<Map<String, Object>> data);


    /**
     * 订单详情
     *
     * @param reqData { "id": "" } //订单号
     */
    @POST("api/user/userOrder/getById")
    Observable<ResData<OrderDetailInfo>> getOrderById(@Body ReqBase<Map<String, String>> reqData);


    /**
     * 获取所有药品支持的配送方式（所有订单）
     * @param reqData {
     *                "recipeIds": [], " 处方单ID "
     *                }
     */
    @POST("api/user/userOrder/getSupportWay")
    Observable<ResData<ExpressType>> getSupportWay(@Body ReqBase<Map<String, Object>> reqData);
}
