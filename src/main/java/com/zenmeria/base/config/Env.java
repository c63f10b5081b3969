/*
 * Chooses which server environment the app talks to and keeps that choice in persistent key-value
 * storage through SpUtils, under the keys "uri_setting" and "custom_url". Reading and writing the
 * setting does not change any URL by itself; UrlConfig.switchUrl applies a chosen setting. It is a
 * single eagerly created instance that holds no fields, so all state lives in storage.
 */
package com.zenmeria.base.config;

import com.zenmeria.base.BaseApplication;
import com.zenmeria.base.utils.SpUtils;

/**
 * @description 服务器路径切换
 */

public class Env {

    /**
     * Created at class load. The private constructor stops any other instance from being made.
     */
    private static final Env instance = new Env();

    public enum UriSetting {
        Dev(0, "开发"),
        Test(1, "测试"),
        Demo(2, "演示"),
        Product(3, "生产"),
        Custom(4, "自定义");

        private String nickname;
        private int intValue;

        UriSetting(int value, String nickname) {
            this.intValue = value;
            this.nickname = nickname;
        }

        public String getNickname() {
            return this.nickname;
        }

        public int getIntValue() {
            return this.intValue;
        }

        /**
         * Falls back to Product for any stored number that matches no constant. For example, 4
         * maps to Custom, while 7 or -1 maps to Product.
         */
        static UriSetting mapIntToValue(int intValue) {
            for (UriSetting value : UriSetting.values()) {
                if (intValue == value.getIntValue()) {
                    return value;
                }
            }
            return UriSetting.Product;
        }
    }


    private Env() {

    }

    public static Env getInstance() {
        return instance;
    }

    /**
     * Switches the live URLs to production without changing the stored setting.
     */
    public void applyProductUrl() {
        UrlConfig.switchUrl(UriSetting.Product);
    }


    /**
     * Uses Product's value 3 as the default when nothing is stored, so a fresh install reports
     * Product.
     */
    public UriSetting getUriSetting() {
        return UriSetting.mapIntToValue(SpUtils.getInt(BaseApplication.getInstance(), "uri_setting",
                UriSetting.Product.getIntValue()));
    }

    /**
     * Only persists the choice; callers must still call UrlConfig.switchUrl to rebuild the URLs.
     */
    public void setUriSetting(UriSetting value) {
        SpUtils.put(BaseApplication.getInstance(), "uri_setting", value.getIntValue());
    }

    public void setCustomUrl(String url) {
        SpUtils.put(BaseApplication.getInstance(), "custom_url", url);
    }

    public String getCustomUrl() {
        return SpUtils.getString(BaseApplication.getInstance(), "custom_url");
    }
}
