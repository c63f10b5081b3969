/*
 * Retrofit declarations for the two drug instruction endpoints. Each is a POST with a ReqBase body
 * holding the drugId and providerId map, and each emits a single ResData<DrugInstructionInfo>.
 */
package com.zenmeria.cloudclinic.api.service;

import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.api.ResData;
import com.zenmeria.cloudclinic.order.entity.DrugInstructionInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * DrugInstructionApi builds proxies of this interface through ApiClient.getService.
 */
public interface DrugInstructionService {

    /**
     * 获取中药说明书
     */
    @POST("api/user/userDrug/getDrugChineseById")
    Observable<ResData<DrugInstructionInfo>> getDrugChineseById(@Body ReqBase<Map<String, Object>> data);

    /**
     * 获取药品西药说明
     */
    @POST("api/user/userDrug/getDrugWesternInstructionById")
    Observable<ResData<DrugInstructionInfo>> getDrugWesternInstructionById(@Body ReqBase<Map<String, Object>> data);
}
