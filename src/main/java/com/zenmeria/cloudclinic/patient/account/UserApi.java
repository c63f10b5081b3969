/*
 * Builds the request bodies for the account endpoints and sends them through ApiClient using the
 * UserService Retrofit interface. Each public method puts its arguments into a string map keyed by
 * the server's field names, wraps the map in a ReqBase, and hands the resulting Observable to
 * ApiClient. The result goes to the caller's ResultCallback. A method takes one of two paths: with
 * a null view it uses a plain request; otherwise it adds the transformer returned by
 * view.bindUntilDestroy(). The presenters call these methods, and the login presenters chain login
 * and then getUserInfo.
 */
package com.zenmeria.cloudclinic.patient.account;

import android.support.v4.util.ArrayMap;

import com.zenmeria.base.net.ApiClient;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.base.ui.BaseView;
import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.entity.LoginUser;
import com.zenmeria.cloudclinic.entity.RegisterInfo;

import java.util.Map;

/**
 * 账户Api.
 */
public class UserApi {

    /**
     * 获取服务类.
     *
     * @return userService
     */
    public static UserService getService() {
        // The service is fetched from ApiClient on every call rather than kept in a field, so
        // every request method goes through this lookup.
        return ApiClient.getService(UserService.class);
    }

    /**
     * 注册.
     *
     * @param phone      手机号
     * @param password   密码
     * @param verifyCode 验证码
     * @param view       view
     * @param callback   callback
     */
    public static void register(String phone, String password, String verifyCode, BaseView view,
                                ResultCallback<RegisterInfo> callback) {
        // The keys must match the server's field names exactly, because this map is wrapped in
        // ReqBase and sent as the POST body.
        Map<String, String> params = new ArrayMap<>();
        params.put("phone", phone);
        params.put("password", password);
        params.put("verifyCode", verifyCode);
        // A null view is accepted; the request then runs without the lifecycle transformer from
        // bindUntilDestroy.
        if (view == null) {
            ApiClient.request(UserApi.getService().register(new ReqBase<>(params)), callback);
        } else {
            ApiClient.requestWithTransformer(UserApi.getService().register(new ReqBase<>(params)),
                    view.bindUntilDestroy(), callback);
        }
    }

    /**
     * 登录.
     *
     * @param loginFlag      登录类型
     * @param password 密码
     * @param phone    手机号
     * @param view     view
     * @param callback callback
     */
    public static void login(String loginFlag, String password, String phone, BaseView view,
                             ResultCallback<RegisterInfo> callback) {
        Map<String, String> params = new ArrayMap<>();
        // The login type is sent under the key actFlag. The password arrives in whatever form the
        // presenter chose: the password presenter encrypts it, while the code presenter passes it
        // unchanged.
        params.put("actFlag", loginFlag);
        params.put("password", password);
        params.put("phone", phone);
        if (view == null) {
            ApiClient.request(UserApi.getService().login(new ReqBase<>(params)), callback);
        } else {
            ApiClient.requestWithTransformer(UserApi.getService().login(new ReqBase<>(params)),
                    view.bindUntilDestroy(), callback);
        }
    }

    /**
     * 登录用户信息.
     *
     * @param view     view
     * @param callback 信息
     */
    public static void getUserInfo(BaseView view, ResultCallback<LoginUser> callback) {
        if (view == null) {
            // An empty ReqBase is sent. The presenters call this only after saveAuthToken, right
            // after a successful login.
            ApiClient.request(UserApi.getService().getUserInfo(new ReqBase<>()), callback);
        } else {
            ApiClient.requestWithTransformer(UserApi.getService().getUserInfo(new ReqBase<>()),
                    view.bindUntilDestroy(), callback);
        }
    }

    /**
     * 忘记密码.
     *
     * @param password   新密码
     * @param phone      手机号
     * @param verifyCode 验证码
     * @param view       view
     * @param callback   callback
     */
    public static void resetPassword(String password, String phone, String verifyCode, BaseView view,
                                     ResultCallback<Void> callback) {
        // The body has the same three fields as register but goes to the forget endpoint; note
        // that this method's name differs from the service method forgetPassword.
        Map<String, String> params = new ArrayMap<>();
        params.put("password", password);
        params.put("phone", phone);
        params.put("verifyCode", verifyCode);
        if (view == null) {
            ApiClient.request(UserApi.getService().forgetPassword(new ReqBase<>(params)), callback);
        } else {
            ApiClient.requestWithTransformer(UserApi.getService().forgetPassword(new ReqBase<>(params)),
                    view.bindUntilDestroy(), callback);
        }
    }

    /**
     * 修改密码.
     *
     * @param password   新密码
     * @param phone      手机号
     * @param verifyCode 验证码
     * @param view       view
     */
    public static void changePassword(String password, String phone, String verifyCode, BaseView view,
                                      ResultCallback<Void> callback) {
        // The body is identical to resetPassword; only the endpoint differs, reached through
        // updatePassword.
        Map<String, String> params = new ArrayMap<>();
        params.put("password", password);
        params.put("phone", phone);
        params.put("verifyCode", verifyCode);
        if (view == null) {
            ApiClient.request(UserApi.getService().updatePassword(new ReqBase<>(params)), callback);
        } else {
            ApiClient.requestWithTransformer(UserApi.getService().updatePassword(new ReqBase<>(params)),
                    view.bindUntilDestroy(), callback);
        }
    }

}
