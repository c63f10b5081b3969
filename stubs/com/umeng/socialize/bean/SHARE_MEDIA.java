/*
 * Stand-in for the Umeng share SDK's platforms (com.umeng.socialize.bean.SHARE_MEDIA; a service
 * that is not rebuilt): each platform with its name on the share board and the app that shares to
 * it.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("QQ", "com.tencent.mobileqq"),
    QZONE("QQ空间", "com.tencent.mobileqq"),
    WEIXIN("微信", "com.tencent.mm"),
    WEIXIN_CIRCLE("微信朋友圈", "com.tencent.mm"),
    WEIXIN_FAVORITE("微信收藏", "com.tencent.mm"),
    SINA("新浪微博", "com.sina.weibo");

    private final String label;
    private final String packageName;

    SHARE_MEDIA(String label, String packageName) {
        this.label = label;
        this.packageName = packageName;
    }

    public String getLabel() {
        return label;
    }

    public String getPackageName() {
        return packageName;
    }
}
