/*
 * Wraps one g_2 client built for a given context. The constructor creates the client and applies
 * the lazily built default option, and c_2 listeners are attached or detached through the holder.
 * start and stop call c() or d() on the client only after checking its b() result. setOption first
 * calls d() when b() is true, then records and applies the new option. getOption returns only what
 * setOption last stored, so it is null until setOption succeeds, even though the default was
 * applied at construction.
 */
package com.zenmeria.location;

import android.content.Context;

import com.baidu.location.LocationClientOption;
import com.baidu.location.c_2;
import com.baidu.location.g_2;

public class LocationClientHolder {
    private g_2 locationClient = null;
    private LocationClientOption option;
    private LocationClientOption defaultOption;

    /**
     * Keeps the b() check and the following c() or d() call in start and stop under one monitor,
     * so the two steps run together.
     */
    private Object lock = new Object();
    public LocationClientHolder(Context context) {
        synchronized (lock) {
            if (locationClient == null) {
                locationClient = new g_2(context);
                locationClient.a(getDefaultOption());
            }
        }
    }

    public boolean addListener(c_2 listener) {
        if (listener != null) {
            locationClient.b(listener);
            return true;
        }
        return false;
    }

    public void removeListener(c_2 listener) {
        if (listener != null) {
            locationClient.c(listener);
        }
    }

    public boolean setOption(LocationClientOption option) {
        if (option != null) {
            if (locationClient.b()) {
                locationClient.d();
            }
            this.option = option;
            locationClient.a(option);
            return true;
        }
        return false;
    }

    public LocationClientOption getOption() {
        return option;
    }

    public LocationClientOption getDefaultOption() {
        if (defaultOption == null) {
            defaultOption = new LocationClientOption();
            defaultOption.a(LocationClientOption.LocationMode.Hight_Accuracy);
            defaultOption.a("bd09ll");
            defaultOption.a(3000);
            defaultOption.a(true);
            defaultOption.e(true);
            defaultOption.d(false);
            defaultOption.c(false);
            defaultOption.h(true);
            defaultOption.e(true);
            defaultOption.f(true);
            defaultOption.g(false);
        }
        return defaultOption;
    }

    public void start() {
        synchronized (lock) {
            if (locationClient != null && !locationClient.b()) {
                locationClient.c();
            }
        }
    }

    public void stop() {
        synchronized (lock) {
            if (locationClient != null && locationClient.b()) {
                locationClient.d();
            }
        }
    }
}
