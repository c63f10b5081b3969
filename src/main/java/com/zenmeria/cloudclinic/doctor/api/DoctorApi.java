package com.zenmeria.cloudclinic.doctor.api;

import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.api.ResList;
import com.zenmeria.cloudclinic.doctor.entity.CollectDoctorInfo;
import com.zenmeria.cloudclinic.doctor.entity.IllnessDoctor;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 医生相关接口
 */
public interface DoctorApi {

    /**
     * 获取我的医生
     */
    @POST("api/user/userDoctor/getUserIllnessDoctor")
    Observable<ResList<IllnessDoctor>> getIllnessDoctors(@Body ReqBase<Map<String, Object>> params);

    /**
     * 获取我收藏的医生的数据
     */
    @POST("api/user/userAttention/list")
    Observable<ResList<CollectDoctorInfo>> getCollectDoctors(@Body ReqBase<Map<String, Object>> params);

}
