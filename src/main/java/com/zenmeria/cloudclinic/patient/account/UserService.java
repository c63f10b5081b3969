package com.zenmeria.cloudclinic.patient.account;

import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.api.ResData;
import com.zenmeria.cloudclinic.entity.LoginUser;
import com.zenmeria.cloudclinic.entity.RegisterInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 账户Api.
 */
public interface UserService {

    /**
     * 注册.
     *
     * @return result
     */
    @POST("api/user/userRegister/register")
    Observable<ResData<RegisterInfo>> register(@Body ReqBase<Map<String, String>> reqBase);

    /**
     * 登录.
     *
     * @return result
     */
    @POST("api/user/userLogin/login")
    Observable<ResData<RegisterInfo>> login(@Body ReqBase<Map<String, String>> reqBase);

    /**
     * 登录用户信息.
     *
     * @return result
     */
    @POST("api/user/userInfo/getById")
    Observable<ResData<LoginUser>> getUserInfo(@Body ReqBase<Map<String, String>> reqBase);

    /**
     * 忘记密码.
     *
     * @return result
     */
    @POST("api/user/userRegister/forget")
    Observable<ResData<Void>> forgetPassword(@Body ReqBase<Map<String, String>> reqBase);

    /**
     * 修改密码.
     *
     * @return result
     */
    @POST("api/user/userInfo/updatePwd")
    Observable<ResData<Void>> updatePassword(@Body ReqBase<Map<String, String>> reqBase);
}
