/*
 * Shows CodeFramgent as a dialog over MainActivity with a CodeInfo argument. It then reads the QR
 * code back from the dialog's image view with ZXing, and checks that a long press on the image
 * writes a picture named after the code's title into the public Pictures directory.
 */
package com.zenmeria.base.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zenmeria.cloudclinic.patient.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CodeFramgentTest {

    @Test
    public void drawsTheQrCodeAndSavesItOnLongPress() throws Exception {
        // The write-storage grant is in place before the dialog exists, because the long press at
        // the end saves to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        CodeFramgent.CodeInfo info = new CodeFramgent.CodeInfo(1, "order:20190101");
        info.title = "取药码";
        Bundle args = new Bundle();
        // The fragment reads its CodeInfo from the arguments under the key param_code, so this key
        // must match the one the fragment uses.
        args.putParcelable("param_code", info);
        CodeFramgent dialog = new CodeFramgent();
        dialog.setArguments(args);
        dialog.show(host.getSupportFragmentManager(), "code");
        // show only schedules the fragment transaction, and idling the main looper commits it so
        // that the view and the image exist.
        ShadowLooper.idleMainLooper();

        ImageView code = dialog.ivCode;
        // The cast assumes the image view holds a BitmapDrawable, which means the fragment draws
        // the code into a Bitmap rather than into some other drawable.
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The pixels go through a luminance source and a hybrid binarizer into QRCodeReader, so
        // the assertion checks what a scanner would read, not merely that an image is present.
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals("order:20190101", read);

        // The long press handler runs on the main thread, and idling the looper afterward lets the
        // save finish before the file check.
        code.performLongClick();
        ShadowLooper.idleMainLooper();
        // The file name is the title set above plus .jpg, in the public Pictures directory.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "取药码.jpg").isFile());
    }
}
