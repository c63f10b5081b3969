/*
 * Runs one-shot location requests through static state shared by every caller. start stores the
 * caller's callback and scanSpan, and lazily creates one LocationClientHolder and one
 * LocationReceiver. It then attaches the receiver, reapplies the default option and starts the
 * holder. Each result reaches LocationReceiver, which calls onStart, then reports either onFailure
 * with a message chosen from the location type or onSuccess with a filled LocationBean. stop
 * detaches the receiver, stops the holder and clears receiver and callback. A second start
 * replaces the first caller's callback.
 */
package com.zenmeria.location;

import android.app.Activity;
import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.baidu.location.c_2;
import com.baidu.location.g_2;

/**
 * 定位工具类
 */

public class LocationHelper {
    //声明回调、配置信息、用于搜索的类。
    public static g_2 locationClient = null;
    public static LocationReceiver receiver = null;
    public static LocationClientOption clientOption = null;
    public static LocationCallback callback = null;
    private static LocationClientHolder locationManager = null;
    /**
     * Read only in the failure path of onReceiveLocation; start overwrites it and stop resets it
     * to 500.
     */
    public static int scanSpan = 500;
    public static com.baidu.mapapi.search.sug.a sugSearch = null;
    public static com.baidu.mapapi.search.poi.a poiSearch = null;
    public static com.baidu.mapapi.search.geocode.a geoSearch = null;
    public static PoiListener poiListener = null;
    public static GeoListener geoListener = null;
    public static OptionListener optionListener = null;
    public static ResultListener resultListener = null;
    public static SuggestListener suggestListener = null;

    public static class LocationReceiver implements c_2 {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (callback != null) {
                callback.onStart();
            }

            //判断返回的数据是否正确，错误不返回。
            if (location == null || location.getProvince() == null || location.getCity() == null || callback == null) {
                String desc =  "定位失败，请检查网络或者GPS是否开启";
                // 63：网络异常，62：无法获取有效定位
                if (location != null && location.getLocType() == 63) {
                    desc = "网络不同导致定位失败，请检查网络是否通畅";
                } else if (location != null && location.getLocType() == 62) {
                    desc = "无法获取有效定位,请检查手机是否开启定位";
                }
                if (callback != null) {
                    callback.onFailure(desc);
                }
                // Failures end the request only while scanSpan is below 1000. With the default
                // 500, stop runs; a caller that passed 3000 to start keeps the client running and
                // its callback set for later results.
                if (scanSpan < 1000) {
                    stop();
                }
                return;
            }

            //将返回的定位数据封装成定位bean。
            LocationBean data = new LocationBean();
            data.setProvince(location.getProvince());
            data.setCity(location.getCity());
            data.setDistrict(location.getDistrict());
            data.setStreet(location.getStreet());
            data.setLatitude(location.getLatitude());
            data.setLongitude(location.getLongitude());
            data.setTime(location.getTime());
            data.setLocType(location.getLocType());
            data.setRadius(location.getRadius());
            data.setAddStr(location.getAddrStr());

            //当且仅当该定位结果是GPS定位（61）时返回的数据
            if (location.getLocType() == 61) {
                data.setSpeed(location.getSpeed());
                data.setSatellite(location.getSatelliteNumber());
                data.setDirection(location.getDirection());
            } else if (location.getLocType() == 161) {
                // 网络定位结果
                data.setLocName(location.getStreet());
                data.setOperationers(location.getOperators());
            }

            //回调定位结果。
            if (callback != null) {
                // Unlike the failure path, success is followed by stop whatever scanSpan is, which
                // clears callback and detaches the receiver.
                callback.onSuccess(data);
            }
            //请求完了之后马上关闭定位
            stop();
        }

    }

    public interface PoiListener {
    }

    public interface GeoListener {
    }

    public interface OptionListener {
    }

    public interface LocationCallback {
        void onStart();
        void onSuccess(LocationBean locationBean);
        void onFailure(String message);
    }

    public interface ResultListener {
    }

    public interface SuggestListener {
    }

    public static void start(Context context, Activity activity, int scanSpan, LocationCallback callback) {
        LocationHelper.callback = callback;
        LocationHelper.scanSpan = scanSpan;
        // The holder is created once and reused, so it keeps the context from the first start
        // call.
        if (locationManager == null) {
            locationManager =  new LocationClientHolder(context);
        }

        if (receiver == null) {
            receiver = new LocationReceiver();
        }
        // The receiver is attached again on every start; setOption then calls d() on the client if
        // b() holds, before the default option is applied and c() is called.
        locationManager.addListener(receiver);
        locationManager.setOption(locationManager.getDefaultOption());
        locationManager.start();
    }

    /**
     * 停止定位，并将定位客户端置空，让系统进行回收
     */
    public static void stop() {
        scanSpan = 500;
        if (locationClient != null) {
            if (receiver != null) {
                locationClient.c(receiver);
            }
            locationClient.d();
        }
        if (locationManager != null) {
            locationManager.removeListener(receiver);
            locationManager.stop();
        }
        receiver = null;
        callback = null;
        locationClient = null;
        clientOption = null;
    }
}
