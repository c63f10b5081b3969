/*
 * Process-wide singleton that drives the update flow. fetchVersion turns the server's answer into
 * UpdateInfo and starts UpdateActivity when that version is newer. UpdateFragment then calls
 * downloadApk, which records apkFile and forwards download progress to the registered
 * ProgressListeners. On completion, installApk opens the installer for apkFile, and after
 * setForceUpdate(true) a notification also offers the install. apkFile, the listener list and the
 * reused notification builder are shared state, so downloadApk must run before either install
 * path.
 */
package com.zenmeria.base.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;

import com.zenmeria.base.BaseApplication;
import com.zenmeria.base.download.DownloadCallback;
import com.zenmeria.base.download.DownloadManager;
import com.zenmeria.base.download.DownloadTask;
import com.zenmeria.base.net.ApiException;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.base.utils.DialogUtils;
import com.zenmeria.base.utils.PathUtil2;
import com.zenmeria.base.utils.ToastUtils;
import com.zenmeria.cloudclinic.api.service.CommonApi;
import com.zenmeria.cloudclinic.entity.VersionInfo;
import com.zenmeria.cloudclinic.patient.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class UpdateManager {

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    /**
     * Set true by UpdateFragment when the user backgrounds the download; read only in the download
     * callbacks.
     */
    private boolean forceUpdate = false;

    private UpdateManager() {
    }

    /**
     * Notified in registration order from the download callback. UpdateFragment adds itself when
     * its view is created and removes itself on destroy or click.
     */
    List<ProgressListener> listeners = new ArrayList<>();

    public void addListener(ProgressListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ProgressListener listener) {
        listeners.remove(listener);
    }

    /**
     * Volatile lets the double-checked locking below publish a fully built instance to other
     * threads.
     */
    private static volatile UpdateManager instance = null;

    public static UpdateManager getInstance() {
        if (instance == null) {
            synchronized (UpdateManager.class) {
                if (instance == null) {
                    instance = new UpdateManager();
                }
            }
        }
        return instance;
    }

    public boolean isNewerVersion(UpdateInfo info) {
        // getVersionCode returns -1 when lookup fails, so any non-negative server version then
        // counts as newer. For example, 12 against an installed 11 is newer, and 11 against 11 is
        // not.
        return info.version > getVersionCode();
    }

    File apkFile;

    public void installApk() {
        try {
            // From Android 8.0, installing needs the user's permission for unknown sources.
            // Without it, this shows a dialog leading to that setting, or a toast when no activity
            // is current, and returns. Installing must then be triggered again.
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                boolean unknownApp = BaseApplication.getInstance().getPackageManager().canRequestPackageInstalls();
                if(!unknownApp) {
                    if(BaseApplication.getInstance().getCurrentActivity() != null) {
                        DialogUtils.showDialog(BaseApplication.getInstance().getCurrentActivity(), "安装应用需要打开未知来源权限，请去设置中开启权限", "去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                    // 打开允许安装未知来源应用的设置界面
                                    Intent intent1 = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    BaseApplication.getInstance().startActivity(intent1);
                                }
                            }
                        });
                    } else {
                        ToastUtils.showToast("安装应用需要打开未知来源权限，请去设置中开启权限");
                    }

                    return;
                }
            }
            // NEW_TASK is required because the application context, not an activity, starts the
            // installer.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ApkIntents.prepareInstallIntent(BaseApplication.getInstance(), intent, "application/vnd.android.package-archive", apkFile, false);
            BaseApplication.getInstance().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolved once from the application when the singleton is first built.
     */
    private NotificationManager notificationManager = (NotificationManager) BaseApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);

    public void showDownloadProgress(final long current, final long total) {
        if (current == total) {
            showNotification(total, "下载完成，点击安装", total);
        } else {
            // Example: 30 of 120 bytes gives 100*30/120 = 25, shown as "25%". Multiplying first
            // keeps integer division from truncating to 0.
            showNotification(current, "当前下载进度: " + 100 * current / total + "%", total);
        }
    }

    NotificationCompat.Builder notificationBuilder;

    private void showNotification(final long current, final String text, final long total) {
        try {
            Intent intent = new Intent();

            // Only the completed notification carries an install intent. While in progress, the
            // PendingIntent wraps an empty intent.
            if (current == total) {
                intent.setAction(Intent.ACTION_VIEW);
                ApkIntents.prepareInstallIntent(BaseApplication.getInstance(), intent, "application/vnd.android.package-archive", apkFile, false);

            }

            PendingIntent contentIntent = PendingIntent.getActivity(BaseApplication.getInstance(), 0, intent,
                    PendingIntent.FLAG_ONE_SHOT);

            // The builder is created once with channel id "update" and reused, so each call only
            // changes its fields.
            if (notificationBuilder == null) {
                notificationBuilder = new NotificationCompat.Builder(BaseApplication.getInstance(), "update");
            }


            updateNotification(notificationBuilder, current, text, total, contentIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateNotification(NotificationCompat.Builder builder, final long current, final String text, final long total,
                        PendingIntent contentIntent) {
        Notification notification = builder.setSmallIcon(R.mipmap.logo)
                        .setLargeIcon(BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.mipmap.logo))
                        .setContentIntent(contentIntent)
                        .setWhen(System.currentTimeMillis())
                        .setContentText(text)
                        .setAutoCancel(false)
                        .setPriority(android.support.v4.app.NotificationCompat.PRIORITY_DEFAULT)
                        .setOngoing(true)
                        .setProgress((int) total, (int) current, false)
                        .build();
        // Assigning replaces all flags built above, including the ongoing flag, so only
        // auto-cancel remains.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // The fixed id 0 makes every call replace the same notification instead of adding new
        // ones.
        notificationManager.notify(0, notification);
        }

    public int getVersionCode() {
        int versionCode = -1;
        try {
            versionCode = BaseApplication.getInstance().getPackageManager().getPackageInfo(BaseApplication.getInstance().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public void checkUpdate(boolean showToast) {
        fetchVersion(showToast, null);
    }

    /**
     * showToast only controls user feedback: the up-to-date message and the error message.
     * callback, when given, receives the info and whether it is newer.
     */
    public void fetchVersion(final boolean showToast, final CheckCallback callback) {
        CommonApi.checkAppVersion(null, new ResultCallback<VersionInfo>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(VersionInfo info) {
                UpdateInfo info1 = new UpdateInfo();
                info1.version = info.verNo;
                info1.versionName = info.ver;
                info1.versionDesc = info.msg;
                info1.url = info.fileUrl;
                info1.packageSize = info.fileSize;
                // 1:代表强制更新
                info1.isForce = info.flag == 1;

                if(isNewerVersion(info1)) {
                    UpdateActivity.start(BaseApplication.getInstance(), info1);
                } else if (showToast) {
                    ToastUtils.showToast("已经是最新版本了");
                }
                if (callback != null) {
                    callback.onResult(info1, isNewerVersion(info1));
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (showToast) {
                    ToastUtils.showToast(e.getMessage());
                }
            }
        });
    }

    public void downloadApk(UpdateInfo info) {
        DownloadTask task = new DownloadTask();
        task.url = info.url;
        // A fixed file name means every download targets the same path, which apkFile records for
        // both install paths.
        task.filePath = PathUtil2.getInstance().getFilesPath() + File.separator + "junyouhaoyi.apk";
        apkFile = new File(task.filePath);
        Set<DownloadTask> tasks = DownloadManager.getInstance().getTasks();
        // If an equal task is already registered, the loop picks the stored one with the same url.
        // The new callback is then attached to that task before enqueueing.
        if(tasks.contains(task)) {
            for(DownloadTask temp : tasks) {
                if(temp.url.equals(task.url)) {
                    task = temp;
                }
            }
        }
        task.callback = new DownloadCallback() {

            @Override
            public void onProgress(long progress, long total) {
                for(ProgressListener listener : listeners) {
                    listener.onProgress(progress, total);
                }
                if(forceUpdate) {
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The installer opens as soon as the file is complete. After setForceUpdate(true),
                // a notification with a full bar also offers the install.
                installApk();
                if(forceUpdate) {
                    showDownloadProgress(100, 100);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToast(e.getMessage());
            }
        };
        DownloadManager.getInstance().enqueue(task);
    }

    public interface CheckCallback {
        void onResult(UpdateInfo info, boolean hasUpdate);
    }

    public interface ProgressListener {
        void onProgress(long progress, long total);
    }

}
