/*
 * Stand-in for the image utilities of the image preview library (cc.shinichi.sherlockutillibrary,
 * reached as a.c.a; no registry serves the library): what DrugInstructionActivity asks of an image
 * file.
 */
package cc.shinichi.sherlockutillibrary.a.c;

import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.IOException;

public final class a {
    private a() {
    }

    /** Whether the image is a long one: more than three times as tall as it is wide. */
    public static boolean d(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth > 0 && options.outHeight > options.outWidth * 3;
    }

    /** The rotation in degrees that the image's EXIF orientation asks for (0, 90, 180 or 270). */
    public static int b(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
