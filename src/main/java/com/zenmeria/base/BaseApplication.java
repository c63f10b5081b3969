package com.zenmeria.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zenmeria.base.component.AppComponent;
import com.zenmeria.base.component.DaggerAppComponent;
import com.zenmeria.base.config.Env;
import com.zenmeria.base.config.UrlConfig;
import com.zenmeria.base.module.AppModule;
import com.zenmeria.base.net.ApiClient;
import com.zenmeria.base.rxbus.RxBus;
import com.zenmeria.base.utils.JsonUtils;
import com.zenmeria.base.utils.SpUtils;
import com.zenmeria.cloudclinic.entity.LoginUser;

/**
 * The app's Application: holds the app component, the signed-in user and the session tokens, and
 * points the network layer at the server chosen in Env.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;
    private static AppComponent appComponent;

    /**
     * The one LoginUser the app component hands out; saveLoginUser and resetSession change its
     * fields in place so every holder sees the current user.
     */
    private LoginUser loginUser;
    private Activity currentActivity;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        loginUser = JsonUtils.fromJson(SpUtils.getString(this, "login_user"), LoginUser.class);
        if (loginUser == null) {
            loginUser = new LoginUser();
            loginUser.clear();
        }
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this, new RxBus(), loginUser))
                .build();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
        UrlConfig.switchUrl(Env.getInstance().getUriSetting());
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void saveAuthToken(String token, String voucher) {
        SpUtils.put(this, "auth_token", token);
        SpUtils.put(this, "auth_voucher", voucher);
        ApiClient.setCredentials(token, voucher);
    }

    public void saveLoginUser(LoginUser user) {
        if (user == null) {
            return;
        }
        loginUser.age = user.age;
        loginUser.idCard = user.idCard;
        loginUser.name = user.name;
        loginUser.phone = user.phone;
        loginUser.portrait = user.portrait;
        loginUser.sex = user.sex;
        loginUser.userId = user.userId;
        loginUser.userImId = user.userImId;
        SpUtils.put(this, "login_user", JsonUtils.toJson(loginUser));
    }

    /**
     * Forgets the tokens, the IM account and the user, as at a log out or an expired login.
     */
    public void resetSession() {
        saveAuthToken(null, null);
        SpUtils.put(this, "im_id", null);
        SpUtils.put(this, "im_pwd", null);
        SpUtils.put(this, "login_user", null);
        loginUser.clear();
    }
}
