package com.zenmeria.cloudclinic.api.service;

import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.api.ResData;
import com.zenmeria.cloudclinic.api.ResList;
import com.zenmeria.cloudclinic.entity.ConsultInfo;
import com.zenmeria.cloudclinic.entity.ImAccountInfo;
import com.zenmeria.cloudclinic.entity.RegionInfo;
import com.zenmeria.cloudclinic.entity.ResImage;
import com.zenmeria.cloudclinic.entity.VersionInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 通用接口
 */
public interface CommonService {

    /**
     * 检查App版本
     */
    @POST("api/common/versionManager/appVersion")
    Observable<ResData<VersionInfo>> getAppVersion(@Body ReqBase<Map<String, Integer>> reqData);

    /**
     * (多文件，单文件)上传
     */
    @Multipart
    @POST("api/common/upload/images")
    Observable<ResList<ResImage>> uploadImages(@Part List<MultipartBody.Part> files);


    /**
     * 获取用户的IM账号
     */
    @POST("api/info/imAccount/getImAccount")
    Observable<ResData<ImAccountInfo>> getImAccount(@Body ReqBase<Map<String, Object>> data);

    /**
     * 发送验证码
     */
    @POST("api/common/checkCode/appsms")
    Observable<ResData<Void>> sendSmsCode(@Body ReqBase<Map<String, String>> data);

    /**
     * 自动登录
     */
    @POST("api/user/userLogin/autoLogin")
    Call<ResData<Map<String, String>>> autoLogin(@Body ReqBase<Map<String, String>> data);

    /**
     * 获取所有地区列表
     */
    @POST("api/common/regionManager/getAllRegion")
    Observable<ResList<RegionInfo>> getRegionList(@Body ReqBase<Object> reqData);

    /**
     * 获取资讯列表
     */
    @POST("api/info/infoArticle/list")
    Observable<ResList<ConsultInfo>> listInfoArticles(@Body ReqBase<Map<String, Object>> data);

    /**
     * 按 key 获取参数
     */
    @POST("api/common/dataManager/getParam")
    Observable<ResData<Map>> getParam(@Body ReqBase<Map<String, Object>> reqData);


    /**
     * 查询处方看诊费用
     */
    @POST("api/common/dataManager/getPrescribingClinicPrice")
    Observable<ResData<Map>> getPrescribingClinicPrice(@Body ReqBase<Object> map);
}
