/*
 * Retrofit declaration for one POST call that sends a ReqBase-wrapped parameter map and emits the
 * returned ShopInfo list as an RxJava Observable.
 */
package com.zenmeria.cloudclinic.api.service;

import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.api.ResList;
import com.zenmeria.cloudclinic.order.entity.ShopInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ShopApi {

    @POST("api/user/userProvider/shopList")
    Observable<ResList<ShopInfo>> listShops(@Body ReqBase<Map<String, Object>> parms);
}
