/*
 * flatMap function that unwraps each IResponse. A failed response becomes an ApiException error, a
 * null payload completes empty, and anything else emits the payload. The mapper creates its own
 * ResultSubscriber and marks it received once a response has been unwrapped, which is what lets
 * that subscriber report success even for an empty payload.
 */
package com.zenmeria.base.net;

import com.a.a.f;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

//这个类是对ResponseBody进行处理的功能类，同时转换为自定义的结果回调
public class ResponseMapper<T> implements Function
{

    private ResultCallback callback;
    private ResultSubscriber<T> subscriber;

    @Override
    public Object apply(Object number)
    {
        // The raw Function hands over an untyped object; it is treated as the IResponse that
        // flatMap receives.
        T t = (T) number;
        return unwrap((IResponse<T>) t);
    }

    public ResultCallback getCallback()
    {
        return callback;
    }

    public ResultSubscriber getSubscriber()
    {
        return subscriber;
    }

    public ResponseMapper(ResultCallback callback)
    {
        this.callback = callback;
        // The subscriber is created after the callback is set, because its constructor reads
        // getCallback().
        this.subscriber = new ResultSubscriber(this);
    }

    public ObservableSource<T> unwrap(IResponse<T> response)
    {
        f.a("IResponse code=%d,message=%s", response.getCode(), response.getMsg());
        // The flag is set before the isOk check, but a failed response still goes to onError, so
        // only responses that unwrap lead to onSuccess.
        subscriber.received = true;
        if (!response.isOk())
        {
            throw new ApiException(response.getCode(), response.getDesc(), response.getMsg());
        }
        else if (response.getResponse() == null)
        {
            // An empty Observable completes without onNext, so the subscriber's value stays null
            // and onSuccess receives null.
            return Observable.empty();
        }
        return Observable.just(response.getResponse());
    }
}
