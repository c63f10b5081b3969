/*
 * Stand-in for the Umeng share SDK's share action (com.umeng.socialize.ShareAction; a service that
 * is not rebuilt): open() shows the share board, a list of the given platforms. A chosen platform
 * whose app is not installed ends, as in the SDK, in error 2008 ("app not installed") delivered to
 * the listener's onError; where the app is installed, the page is handed to it with ACTION_SEND.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class ShareAction {
    private final Activity activity;
    private UMWeb web;
    private SHARE_MEDIA[] platforms = {};
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the share board. */
    public void open(ShareBoardConfig config) {
        String[] labels = new String[platforms.length];
        for (int i = 0; i < platforms.length; i++) {
            labels[i] = platforms[i].getLabel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setItems(labels, (dialog, which) -> share(platforms[which]));
        if (config.isTitleVisible()) {
            builder.setTitle("选择要分享到的平台");
        }
        if (config.isCancelButtonVisible()) {
            builder.setNegativeButton("取消", null);
        }
        AlertDialog board = builder.show();
        if (config.getBackgroundColor() != null && board.getWindow() != null) {
            board.getWindow().setBackgroundDrawable(new ColorDrawable(config.getBackgroundColor()));
        }
    }

    private void share(SHARE_MEDIA platform) {
        if (listener != null) {
            listener.onStart(platform);
        }
        try {
            activity.getPackageManager().getPackageInfo(platform.getPackageName(), 0);
            activity.startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .setPackage(platform.getPackageName()).putExtra(Intent.EXTRA_TEXT, web == null ? "" : web.toText()));
            if (listener != null) {
                listener.onResult(platform);
            }
        } catch (PackageManager.NameNotFoundException e) {
            if (listener != null) {
                listener.onError(platform, new Throwable("错误码：2008 错误信息：没有安装应用"));
            }
        } catch (ActivityNotFoundException e) {
            if (listener != null) {
                listener.onError(platform, e);
            }
        }
    }
}
