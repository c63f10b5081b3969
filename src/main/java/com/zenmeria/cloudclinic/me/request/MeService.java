package com.zenmeria.cloudclinic.me.request;

import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.api.ResData;
import com.zenmeria.cloudclinic.api.ResList;
import com.zenmeria.cloudclinic.me.entity.AboutMeInfo;
import com.zenmeria.cloudclinic.me.entity.AddressInfo;
import com.zenmeria.cloudclinic.me.entity.MessageCenterInfo;
import com.zenmeria.cloudclinic.me.entity.MessageDetailInfo;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit interface for the "me" endpoints. Every call is a POST to a relative path, resolved
 * against the Retrofit base URL. All calls wrap their fields in ReqBase except uploadHeadPic,
 * which sends a single multipart part. The list calls return ResList and take Object maps so that
 * the paging values from ReqBase.createList fit. The other calls return ResData. getAboutMe uses
 * the common parameter endpoint, not a user path.
 */
public interface MeService {

    /**
     * 更新用户信息
     *
     * @param reqBase idCard 身份证号，name 姓名，sex 性别
     * @return 返回值
     */
    @POST("api/user/userInfo/update")
    Observable<ResData<Void>> updateUserInfo(@Body ReqBase<Map<String, String>> reqBase);

    /**
     * 上传头像
     *
     * @param part 头像文件
     * @return 返回值
     */
    @Multipart
    @POST("api/user/userInfo/headPicUpload")
    Observable<ResData<Void>> uploadHeadPic(@Part MultipartBody.Part part);

    /**
     * 消息列表
     *
     * @param reqBase 请求参数
     * @return 返回值
     */
    @POST("api/user/userInform/list")
    Observable<ResList<MessageCenterInfo>> listMessages(@Body ReqBase<Map<String, Object>> reqBase);

    /**
     * 消息详情
     *
     * @param reqBase 请求参数
     * @return 返回值
     */
    @POST("api/user/userInform/getById")
    Observable<ResData<MessageDetailInfo>> getMessageDetail(@Body ReqBase<Map<String, String>> reqBase);


    /**
     * 标记消息已读
     *
     * @param reqBase 请求参数
     * @return 返回值
     */
    @POST("api/user/userInform/read")
    Observable<ResData<Void>> markMessageRead(@Body ReqBase<Map<String, String>> reqBase);

    /**
     * 关于我们
     *
     * @param reqBase 请求参数
     * @return 返回值
     */
    @POST("api/common/dataManager/getParam")
    Observable<ResData<AboutMeInfo>> getAboutMe(@Body ReqBase<Map<String, String>> reqBase);

    /**
     * 收货地址列表
     *
     * @param reqBase 请求参数
     * @return 返回值
     */
    @POST("api/user/userAddress/list")
    Observable<ResList<AddressInfo>> listAddresses(@Body ReqBase<Map<String, Object>> reqBase);

    /**
     * 保存地址
     *
     * @param reqBase 请求参数
     * @return 返回值
     */
    @POST("api/user/userAddress/save")
    Observable<ResData<Void>> saveAddress(@Body ReqBase<Map<String, Object>> reqBase);

    /**
     * 更新地址
     *
     * @param reqBase 请求参数
     * @return 返回值
     */
    @POST("api/user/userAddress/update")
    Observable<ResData<Void>> updateAddress(@Body ReqBase<Map<String, Object>> reqBase);

    /**
     * 删除地址
     *
     * @param reqBase 请求参数
     * @return 返回值
     */
    @POST("api/user/userAddress/delete")
    Observable<ResData<Void>> deleteAddress(@Body ReqBase<Map<String, Object>> reqBase);

}
