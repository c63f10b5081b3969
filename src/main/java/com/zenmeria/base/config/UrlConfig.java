/*
 * Keeps the app's server URLs in mutable static fields. The page and download URLs are derived
 * from baseUrl, and switchUrl recomputes them whenever the environment changes.
 */
package com.zenmeria.base.config;

import android.text.TextUtils;

import com.zenmeria.base.net.ApiClient;

public class UrlConfig {

    /**
     * Starts out equal to productUrl until switchUrl replaces it.
     */
    public static String baseUrl = "https://www.clinic.example/jydoc/";
    public static String demoUrl = "https://10.1.125.83:10443/jydoc/";
    public static String productUrl = "https://www.clinic.example/jydoc/";
    public static String testUrl = "https://192.168.2.220:9443/jydoc/";
    public static String devUrl = "https://10.1.125.83:10443/jydoc/";
    /**
     * These four are first computed at class initialization, so they only follow a new baseUrl
     * after switchUrl reassigns them.
     */
    public static String agreementUrl = baseUrl + "info/patientAgreement.html";
    public static String guideUrl = baseUrl + "info/patientGuide.html";
    public static String newsUrl = baseUrl + "info/newsDetail.html";
    public static String downloadUrl = baseUrl + "download";

    /**
     * The uppercase tokens are placeholders in the query string; switchUrl never touches these two
     * URLs.
     */
    public static String wechatTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code";

    public static String wechatUserInfoUrl = "https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID";

    /**
     * Picks the base from the setting, rebuilds the four derived URLs and then calls
     * ApiClient.init() as the last step. If the setting is null, no branch matches and the current
     * base is kept, but the derived URLs are still recomputed.
     */
    public static void switchUrl(Env.UriSetting uriSetting) {
        if (uriSetting == Env.UriSetting.Dev) {
            baseUrl = devUrl;
        } else if (uriSetting == Env.UriSetting.Test) {
            baseUrl = testUrl;
        } else if (uriSetting == Env.UriSetting.Demo) {
            baseUrl = demoUrl;
        } else if (uriSetting == Env.UriSetting.Product) {
            baseUrl = productUrl;
        } else if (uriSetting == Env.UriSetting.Custom) {
            baseUrl = getCustomUrl();
            // 保证url是http或https开头
            if (TextUtils.isEmpty(baseUrl) || (!baseUrl.startsWith("http://") && !baseUrl.startsWith("https://"))) {
                baseUrl = productUrl;
            }
            if (!baseUrl.endsWith("/")) {
                baseUrl += "/";
            }
        }
        agreementUrl = baseUrl + "info/patientAgreement.html";
        guideUrl = baseUrl + "info/patientGuide.html";
        newsUrl = baseUrl + "info/newsDetail.html";
        downloadUrl = baseUrl + "download";
        ApiClient.init();
    }

    public static String getCustomUrl() {
        return Env.getInstance().getCustomUrl();
    }
}
