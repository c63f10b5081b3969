package com.zenmeria.testing;

import butterknife.internal.DebouncingOnClickListener;

import com.zenmeria.base.BaseApplication;
import com.zenmeria.base.config.Env;
import com.zenmeria.base.config.UrlConfig;
import com.zenmeria.base.net.ApiClient;
import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.api.service.CommonService;
import com.zenmeria.cloudclinic.entity.LoginUser;
import com.zenmeria.cloudclinic.entity.RegisterInfo;
import com.zenmeria.cloudclinic.patient.account.UserService;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.Server;

/**
 * Starts stubs/server on a free loopback port and points the app at it through Env's custom URL,
 * as EnvSettingActivity would. Call from a test's setup (after the application is created), and
 * stop the server after the test.
 */
public final class TestServer {

    private TestServer() {
    }

    public static Server start() {
        try {
            // ButterKnife's click lock is static and stays shut when an earlier test ended right
            // after a click, before the lock's release ran.
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Server server = Server.start(0);
        Env.getInstance().setUriSetting(Env.UriSetting.Custom);
        Env.getInstance().setCustomUrl(server.baseUrl());
        UrlConfig.switchUrl(Env.UriSetting.Custom);
        // ApiClient keeps the last session in static fields, which outlive a test.
        ApiClient.setCredentials(null, null);
        return server;
    }

    /**
     * Registers a user through the app's services (password as given) and saves the session and
     * the user as a login does; the app is then signed in.
     */
    public static LoginUser signUp(Server server, String phone, String password) {
        ApiClient.getService(CommonService.class).sendSmsCode(ReqBase.create(data("phone", phone, "type", "1"))).blockingFirst();
        RegisterInfo info = ApiClient.getService(UserService.class).register(ReqBase.create(
                data("phone", phone, "password", password, "verifyCode", server.smsCode(phone)))).blockingFirst().data;
        BaseApplication.getInstance().saveAuthToken(info.token, info.voucher);
        LoginUser user = ApiClient.getService(UserService.class).getUserInfo(new ReqBase<>()).blockingFirst().data;
        BaseApplication.getInstance().saveLoginUser(user);
        return user;
    }

    /**
     * The title of a page that the server serves, as a WebView reads it.
     */
    public static String pageTitle(String url) throws IOException {
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return page.body().string().replaceAll("(?s).*<title>(.*)</title>.*", "$1");
        }
    }

    /**
     * A request's data from keys and values: data("phone", phone, "type", 1).
     */
    @SuppressWarnings("unchecked")
    public static <V> Map<String, V> data(Object... keysAndValues) {
        Map<String, V> data = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put((String) keysAndValues[i], (V) keysAndValues[i + 1]);
        }
        return data;
    }
}
