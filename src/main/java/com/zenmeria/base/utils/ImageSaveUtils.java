/*
 * Writes a bitmap as a quality-100 JPEG under the given name in the public Pictures folder, then
 * broadcasts a media-scan intent for that file. It returns false when the folder cannot be made or
 * the write throws.
 */
package com.zenmeria.base.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a picture into the shared Pictures folder and tells the gallery about it.
 */
public class ImageSaveUtils {

    public static boolean saveImageToGallery(Context context, Bitmap bitmap, String fileName) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, fileName);
        // The folder is created only when it is missing.
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
        // The scan is sent only after try-with-resources has closed the stream, so the file is
        // complete when it is scanned.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }
}
