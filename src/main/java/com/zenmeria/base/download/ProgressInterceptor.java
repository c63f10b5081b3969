/*
 * Application interceptor that replaces each response's body with a ProgressResponseBody, so
 * reading the body reports running byte counts to the listener, here the download's subscriber.
 * newBuilder keeps the status and headers of the original response.
 */
package com.zenmeria.base.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

//包装Response的拦截器，自定义返回的Response的ResponseBody，在里面封装进度的监听

public class ProgressInterceptor implements Interceptor
{
    private ProgressListener progressListener;

    //需要将DownloadSubscriber传进来
    public ProgressInterceptor(ProgressListener progressListener)
    {
        this.progressListener = progressListener;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException
    {
        Response response = chain.proceed(chain.request());
        Response newRsp = response.newBuilder().body(new ProgressResponseBody(response.body(), progressListener)).build();
        return newRsp;
    }

}
