/*
 * Final observer of a request chain. It keeps the last payload, reports success on completion only
 * after ResponseMapper has unwrapped a response, and converts every error through handleExceptioin
 * before passing it to the callback.
 */
package com.zenmeria.base.net;

import com.a.a.f;

//解析数据正确还是错误
public class ResultSubscriber<T> extends io.reactivex.observers.DisposableObserver<T>
{
    // 业务是否正常

    boolean received = false;
    /**
     * The last payload received; null when the response carried none.
     */
    T value;
    private ResultCallback callback;

    ResultSubscriber(ResponseMapper mapper)
    {
        this.callback = mapper.getCallback();

    }

    @Override
    public void onStart()
    {
        if (callback != null)
        {
            callback.onStart();
        }
    }

    @Override
    public void onComplete()
    {
        //业务和网络都正常才算成功
        if (callback != null && received)
        {
            // value is passed as is, so a response with no payload yields onSuccess(null).
            callback.onSuccess(value);

        }
    }

    @Override
    public void onError(Throwable e)
    {

        //将Error转换为ApiException
        f.a(e, "BaseSubscriber" + e.getMessage(), e);
        if (callback != null)
        {
            // Every error, network or server, reaches the callback as an ApiException.
            callback.onError(ApiException.handleExceptioin(e));
        }
    }

    @Override
    public void onNext(T t)
    {

        value = t;
    }
}
