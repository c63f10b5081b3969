package com.zenmeria.base.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

class ApkIntents {
    /**
     * Returns the URI for the specified {@link File}, encoded for a {@link Intent}.
     */
    public static Uri getApkUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0 +
            return getFileProviderUri(context, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    private static Uri getFileProviderUri(Context context, File file) {
        return FileProvider.getUriForFile(context,"com.zenmeria.cloudclinic.patient.fileprovider", file);
    }

    /**
     * Configures the specified {@link Intent} so that the package installer can install an APK using {@link
     * Intent#ACTION_VIEW}.
     */
    public static void prepareInstallIntent(Context context, Intent intent, String mimeType, File file,
            boolean writeAccess) {
        intent.setDataAndType(getApkUri(context, file), mimeType);

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        if (writeAccess) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }
}
