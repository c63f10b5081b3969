package com.zenmeria.cloudclinic.home.api;

import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.api.ResData;
import com.zenmeria.cloudclinic.api.ResList;
import com.zenmeria.cloudclinic.entity.DocDetailInfo;
import com.zenmeria.cloudclinic.entity.DocInfo;
import com.zenmeria.cloudclinic.home.entity.DoctorDept;
import com.zenmeria.cloudclinic.home.entity.OrderInfo;
import com.zenmeria.cloudclinic.home.entity.ReqOrderInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 医生相关接口
 */
public interface DoctorApi {

    /**
     * 查询医生
     *
     * @param params 请求参数
     * @return 医生集合
     */
    @POST("api/user/userDoctor/searchDoc")
    Observable<ResList<DocInfo>> searchDoctors(@Body ReqBase<Map<String, Object>> params);

    /**
     * 获取医生详细信息
     *
     * @param params 请求参数
     * @return 医生信息
     */
    @POST("api/user/userDoctor/getDocDetail")
    Observable<ResData<DocDetailInfo>> getDocDetail(@Body ReqBase<Map<String, String>> params);

    /**
     * 保存订单对象
     *
     * @param params 订单信息
     * @return 保存结果
     */
    @POST("api/user/userOrder/saveOrder")
    Observable<ResData<OrderInfo>> saveOrder(@Body ReqBase<ReqOrderInfo> params);

    /**
     * 获取科室一级列表
     *
     * @param params 请求参数
     * @return 科室列表
     */
    @POST("api/user/userDoctor/getFirstDept")
    Observable<ResList<DoctorDept>> getFirstDepts(@Body ReqBase<Map<String, Object>> params);

    /**
     * 获取二级科室列表
     *
     * @param params 请求参数
     * @return 科室列表
     */
    @POST("api/user/userDoctor/getSecondDept")
    Observable<ResList<DoctorDept>> getSecondDepts(@Body ReqBase<Map<String, Object>> params);

    /**
     * 添加关注接口
     *
     * @param params 请求参数
     * @return Void
     */
    @POST("api/user/userAttention/add")
    Observable<ResData<Void>> addAttention(@Body ReqBase<Map<String, Object>> params);

    /**
     * 删除关注接口
     *
     * @param params 请求参数
     * @return Void
     */
    @POST("api/user/userAttention/cancel")
    Observable<ResData<Void>> cancelAttention(@Body ReqBase<Map<String, Object>> params);


}
