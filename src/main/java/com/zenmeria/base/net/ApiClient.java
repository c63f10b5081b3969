/*
 * Holds one shared Retrofit client for the app's API and runs its calls. init builds the OkHttp
 * stack and getService caches generated interfaces; request and requestWithTransformer flatten
 * each IResponse through ResponseMapper into its ResultSubscriber, on io threads with results on
 * the main thread. The token and voucher are static volatile fields shared by all requests.
 * AuthInterceptor fills them from SpUtils, renews them with a blocking auto-login call when the
 * server answers 9002, and resets the session on 9001 or 9003. init must run before getService,
 * because retrofit stays null until then.
 */
package com.zenmeria.base.net;

import android.os.SystemClock;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.zenmeria.base.BaseApplication;
import com.zenmeria.base.config.UrlConfig;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.base.utils.JsonUtils;
import com.zenmeria.base.utils.NetworkUtils;
import com.zenmeria.base.utils.SpUtils;
import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.api.ResBase;
import com.zenmeria.cloudclinic.api.ResData;
import com.zenmeria.cloudclinic.api.service.CommonApi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

//Retrofit结构
public class ApiClient {

    /**
     * Volatile so a token renewed on one OkHttp thread is seen by requests on the others.
     */
    static volatile String token;
    static volatile String voucher;

    /**
     * Null until init runs.
     */
    private static Retrofit retrofit;
    //缓存已创建的Service
    private static ArrayMap<Class<?>, Object> serviceCache = new ArrayMap<>();

    /**
     * elapsedRealtime of the last claimed voucher refresh; starting at 0, the first claim succeeds
     * once device uptime passes one minute.
     */
    static long lastVoucherRefresh = 0;

    /**
     * Synchronized, so among concurrent 9002 responses only one caller per 60-second window wins
     * the refresh. Example: a claim at 100000 ms makes one at 130000 ms return false and one at
     * 160001 ms return true. elapsedRealtime is unaffected by wall-clock changes.
     */
    private static synchronized boolean claimVoucherRefresh() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastVoucherRefresh > 60 * 1000) {
            lastVoucherRefresh = now;
            return true;
        }
        return false;
    }

    public static void setCredentials(String token, String voucher) {
        // Only the in-memory fields change here; nothing is written to SpUtils.
        ApiClient.token = token;
        ApiClient.voucher = voucher;
    }

    /**
     * 初始化OkHttp客户端和Retrofit
     */
    public static void init() {
        // Cached services belong to the previous Retrofit instance, so they are dropped before a
        // new one is built.
        serviceCache.clear();
        //自定义OKClient
        // 设置缓存
        File httpCacheDirectory = new File(BaseApplication.getInstance().getCacheDir(), "HttpCache");
        // The disk cache is capped at 100 MiB.
        Cache cache = new Cache(httpCacheDirectory, 100 * 1024 * 1024);
        //设置日志拦截器
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes the logging interceptor log nothing.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder okHttpBuider = new OkHttpClient.Builder();

        // Order matters: AuthInterceptor is the outermost application interceptor, so its retry by
        // chain.proceed runs through the rest again. cacheInterceptor is added at both levels: the
        // application copy can force the cache before OkHttp's cache layer, and the network copy
        // rewrites headers before the cache stores a response.
        okHttpBuider.cache(cache)
                .retryOnConnectionFailure(true)
                .addInterceptor(new AuthInterceptor())
                .addInterceptor(cacheInterceptor)
                .addNetworkInterceptor(cacheInterceptor)
                .addInterceptor(httpLoggingInterceptor)
                .sslSocketFactory(SslUtils.getSslSocketFactory())
                .hostnameVerifier(SslUtils.defaultHostnameVerifier())
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS);

        //创建Retrofit
        retrofit = new Retrofit.Builder()
                .client(okHttpBuider.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(UrlConfig.baseUrl)
                .build();
    }


    /**
     * 在获取Service时进行缓存
     */

    public static <T> T getService(Class<T> serviceClass) {
        // One generated instance is kept per interface class until the next init.
        Object cache = serviceCache.get(serviceClass);
        if (cache == null) {
            cache = retrofit.create(serviceClass);
            serviceCache.put(serviceClass, cache);
        }

        // The unchecked cast holds because each entry was created from its own key class.
        return (T) cache;
    }


    /**
     * 在RetrofitService发起请求做的处理
     */
    public static <T> void requestWithTransformer(Observable<? extends IResponse<T>> observable, ObservableTransformer transformer, ResultCallback<T> callback) {
        // The mapper turns each IResponse into zero or one payload item or an ApiException error,
        // and its own subscriber delivers the outcome to the callback.
        ResponseMapper mapper = new ResponseMapper<T>(callback);
        // The caller's transformer is applied after flatMap, on the unwrapped payload, and the
        // scheduling operators follow it.
        observable
                .flatMap(mapper)
                .compose(transformer)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mapper.getSubscriber());
    }

    public static <T> void request(Observable<? extends IResponse<T>> observable, ResultCallback<T> callback) {
        ResponseMapper mapper = new ResponseMapper<T>(callback);
        observable
                .flatMap(mapper)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mapper.getSubscriber());
    }

    /**
     * 对发起请求的Observable进行变换
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        // Applies the same io and main-thread scheduling that request attaches itself, for callers
        // composing their own chains.
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Adds the Authorization header and reads the result code of every successful response to
     * handle the expired-login codes 9002, 9001 and 9003.
     */
    public static class AuthInterceptor implements Interceptor {

        /**
         * Used when the response's content type names no charset.
         */
        private final Charset charset = Charset.forName("UTF-8");

        @Override
        public Response intercept(Chain chain) throws IOException {
            // Customize the request
            Request request = chain.request();

            // An empty field is filled from the value persisted under "auth_token".
            if (TextUtils.isEmpty(token)) {
                //从sp中取出token
                token = SpUtils.getString(BaseApplication.getInstance(), "auth_token");
            }

            // The header is added only when a token exists; otherwise the request goes out
            // unchanged.
            if (!TextUtils.isEmpty(token)) {
                //先前登陆成功取到的token
                request = request.newBuilder()
                        .header("Authorization", token)
                        .build();
            }

            //发起请求
            Response response = chain.proceed(request);
            if (response.isSuccessful()) {
                int code = 0;
                //解析返回的code，判断是否出现认证错误，若是则刷新token
                ResponseBody responseBody = response.body();
                BufferedSource source = responseBody.source();
                // Loading the whole body into the source's buffer and reading a clone leaves the
                // buffer untouched, so the caller still receives the full body after this
                // inspection.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                //将当前返回的结果存到buffer中，不用多次请求
                Buffer buffer = source.buffer();
                Charset charset = this.charset;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(this.charset);
                }
                String bodyString = buffer.clone().readString(charset);
                ResBase base = JsonUtils.fromJson(bodyString, ResBase.class);
                code = base.getCode();

                if (9002 == code) {
                    if (TextUtils.isEmpty(voucher)) {
                        voucher = SpUtils.getString(BaseApplication.getInstance(), "auth_voucher");
                    }

                    // With no voucher in memory or prefs there is nothing to renew with, so the
                    // session is reset and the 9002 response is returned as is.
                    if (TextUtils.isEmpty(voucher)) {
                        BaseApplication.getInstance().resetSession();
                    } else {

                        // When another refresh was claimed less than a minute ago, this thread
                        // sleeps two seconds instead, giving that renewal time to update the
                        // shared token before the retry below.
                        if (claimVoucherRefresh()) {
                            ArrayMap<String, String> params = new ArrayMap<>();
                            params.put("voucher", voucher);
                            // The auto-login call runs synchronously on the current OkHttp thread,
                            // so this request waits for it.
                            Call call = CommonApi.getCommonService().autoLogin(new ReqBase(params));
                            //同步方式调用
                            ResData<Map<String, String>> refeshResBase = (ResData) call.execute().body();
                            if (refeshResBase != null && refeshResBase.isOk()) {
                                Map<String, String> tokenData = refeshResBase.getResponse();
                                if (!EmptyUtils.isEmpty(tokenData)) {
                                    // The new pair replaces the shared statics and is persisted
                                    // through saveAuthToken.
                                    token = tokenData.get("token");
                                    voucher = tokenData.get("voucher");
                                    BaseApplication.getInstance().saveAuthToken(token, voucher);
                                }
                            } else {
                                // A 9003 from the renewal resets the session and returns the
                                // original 9002 response without a retry.
                                if (refeshResBase != null && 9003 == refeshResBase.getCode()) {
                                    BaseApplication.getInstance().resetSession();
                                    return response;
                                }
                            }

                        } else {
                            //获取最新token的询问太频繁
                            try {
                                Thread.sleep(2000);
                            } catch (Exception ex) {
                            }
                        }

                        // The retry uses whatever the shared token holds now, renewed here or by
                        // another thread; the previous body is closed first because OkHttp will
                        // not proceed again while the earlier response is still open.
                        if (!TextUtils.isEmpty(token)) {
                            //用新的token重发请求
                            request = request.newBuilder().header("Authorization", token).build();
                            response.body().close();
                            response = chain.proceed(request);
                        }


                    }

                } else if (9001 == code || 9003 == code) {
                    // These codes reset the session, but the response still reaches the caller.
                    BaseApplication.getInstance().resetSession();
                }
            }
            return response;
        }
    }

    //缓存拦截器，根据网络状态改写请求和响应的缓存策略
    private static final Interceptor cacheInterceptor = new Interceptor() {
        // One instance serves as both application and network interceptor, so it runs on either
        // side of OkHttp's cache layer.
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            //获取请求
            Request request = chain.request();
            // Offline, FORCE_CACHE answers only from the cache, with OkHttp's 504 response when
            // nothing is stored.
            if (!NetworkUtils.isNetworkAvailable(BaseApplication.getInstance())) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();

            }
            //获取结果响应
            Response response = chain.proceed(request);

            //再次判断网络状态，存在网络后再次处理请求
            if (NetworkUtils.isNetworkAvailable(BaseApplication.getInstance())) {
                String cacheControl = request.cacheControl().toString();
                return response.newBuilder()
                        .header("Cache-Control", cacheControl)
                        .removeHeader("Pragma")
                        .build();
            } else {
                // Offline, the response is marked usable from cache while up to 86400 seconds, one
                // day, stale.
                return response.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24)
                        .removeHeader("Pragma")
                        .build();
            }
        }
    };

}
