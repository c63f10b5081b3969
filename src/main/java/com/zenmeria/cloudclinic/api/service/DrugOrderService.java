/*
 * Retrofit declarations for drug-order endpoints. Each is a POST with a ReqBase body and returns
 * an RxJava Observable. Single results come back as ResData and the order list as ResList, whose
 * data is a ListData with paging.
 */
package com.zenmeria.cloudclinic.api.service;

import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.api.ResData;
import com.zenmeria.cloudclinic.api.ResList;
import com.zenmeria.cloudclinic.order.entity.DrugOrderListInfo;
import com.zenmeria.pay.PayDataInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Paths are relative and Retrofit resolves them against the base URL ApiClient configures. A wrong
 * path is not caught at compile time, only when the request fails.
 */
public interface DrugOrderService {

    /**
     * 保存药品订单
     *
     * @param data { "providerId", "remark", "target", "targetId", "recipeIds" }
     */
    @POST("api/user/userOrderDrug/save")
    Observable<ResData<DrugOrderListInfo>> saveDrugOrder(@Body ReqBase<Map<String, Object>> data);

    /**
     * 药品订单列表
     */
    @POST("api/user/userOrderDrug/list")
    Observable<ResList<DrugOrderListInfo>> listDrugOrders(@Body ReqBase<Map<String, Object>> reqData);

    /**
     * 获取药品订单详情
     *
     * @param data {"id": ""} // 药品订单id
     */
    @POST("api/user/userOrderDrug/getById")
    Observable<ResData<DrugOrderListInfo>> getDrugOrderById(@Body ReqBase<Map<String, Object>> data);

    /**
     * 支付订单
     *
     * @param reqData { "id", "payType", "price" }
     */
    @POST("api/user/userOrderDrug/pay")
    Observable<ResData<PayDataInfo>> payDrugOrder(@Body ReqBase<Map<String, Object>> reqData);

    /**
     * 获取药品订单价格
     *
     * @param data {"id": ""} //订单id
     */
    @POST("api/user/userOrderDrug/getOrderPrice")
    Observable<ResData<DrugOrderListInfo>> getDrugOrderPrice(@Body ReqBase<Map<String, Object>> data);


}
