package com.zenmeria.base.rxbus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Rxjava RxBus
 * <p/>
 */
public class RxBus {
    /**
     * Serialized so post() may be called from several threads at once; a PublishSubject replays
     * nothing, so subscribers see only events posted after they subscribe.
     */
    private Subject<Object> subject
            = PublishSubject.create().toSerialized();

    /**
     * 发送事件
     *
     * @param o Object
     */
    public void post(Object o) {
        subject.onNext(o);
    }

    /**
     * @param eventType 事件类型
     * @param <T>       Class类型
     */
    public <T> Observable<T> observe(Class<T> eventType) {
        // Filters by instance type, so events of subclasses of eventType are delivered too.
        return subject.ofType(eventType);
    }
}
