package com.zenmeria.base.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

/**
 * A countdown on the main thread: countdown(60) gives 60, 59, ... 1, one a second, and completes a
 * second after 1.
 */
public class CountdownUtils {

    public static Observable<Integer> countdown(final int seconds) {
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds + 1)
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long tick) {
                        return seconds - tick.intValue();
                    }
                })
                .filter(new Predicate<Integer>() {
                    @Override
                    public boolean test(Integer left) {
                        return left > 0;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
