/*
 * Stand-in for the Umeng share SDK's listener (com.umeng.socialize.UMShareListener; a service that
 * is not rebuilt): told how a share to a platform went.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
