package com.zenmeria.cloudclinic.order.api;

import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.api.ResData;
import com.zenmeria.cloudclinic.api.ResList;
import com.zenmeria.cloudclinic.order.entity.DiagnoseDetailsInfo;
import com.zenmeria.cloudclinic.order.entity.IllnessUpdate;
import com.zenmeria.cloudclinic.order.entity.OrderInfo;
import com.zenmeria.cloudclinic.order.entity.RecipeInfo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 订单相关接口
 */
public interface InquisitionService {

    // 获取订单信息
    @POST("api/info/infoOrder/selectInquisition")
    Observable<ResData<OrderInfo>> queryInquisition(@Body ReqBase<Map<String, Object>> params);

    // 提交疾病描述
    @POST("api/info/infoIllness/update")
    Observable<ResData<Void>> submitIllnessUpdate(@Body ReqBase<IllnessUpdate> params);

    // 历史处方列表
    @POST("api/info/recipe/list")
    Observable<ResList<RecipeInfo>> listRecipes(@Body ReqBase<Map<String, Object>> params);

    // 获取药方详情
    @POST("api/info/recipe/detail")
    Observable<ResData<ArrayList<DiagnoseDetailsInfo>>> listRecipeDetails(@Body ReqBase<Map<String, Object>> params);
}
