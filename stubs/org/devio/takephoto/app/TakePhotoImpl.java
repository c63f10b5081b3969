/*
 * Stand-in for the TakePhoto library's implementation (org.devio.takephoto.app.TakePhotoImpl; no
 * registry serves the library). It starts the system's gallery or camera for a result and, in
 * onActivityResult, hands back each photo as a file: a file uri as it is, a content uri copied into
 * the cache. Photos are not compressed, so the "compressed" path is the file itself.
 */
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class TakePhotoImpl implements TakePhoto {
    private static final int REQUEST_PICK = 0x7301;
    private static final int REQUEST_MULTIPLE = 0x7302;
    private static final int REQUEST_CAPTURE = 0x7303;

    private final Activity activity;
    private final TakeResultListener listener;
    private int limit = 1;
    private Uri captureUri;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    public void onPickMultiple(int limit) {
        this.limit = limit;
        // The library picks several photos in an album screen of its own. Here the system's
        // document picker is used instead, and because that picker has no limit of its own,
        // onActivityResult drops any picks past limit.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
        activity.startActivityForResult(intent, REQUEST_MULTIPLE);
    }

    /**
     * The camera writes into outPutUri when that is a content uri; otherwise (a file uri, which
     * may not be handed to another app, or null) into a new MediaStore image entry.
     */
    @Override
    public void onPickFromCapture(Uri outPutUri) {
        // Unlike the library, which has the camera write into the file that a file outPutUri
        // names, this stub leaves such a file untouched. The photo goes to a new MediaStore entry
        // and reaches the listener as a copy under cacheDir/takephoto.
        if (outPutUri != null && ContentResolver.SCHEME_CONTENT.equals(outPutUri.getScheme())) {
            captureUri = outPutUri;
        } else {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            captureUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK && requestCode != REQUEST_MULTIPLE && requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        if (requestCode == REQUEST_CAPTURE) {
            uris.add(captureUri);
        } else if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && uris.size() < limit; i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        ArrayList<TImage> images = new ArrayList<>();
        TResult result = new TResult(images);
        try {
            for (Uri uri : uris) {
                images.add(new TImage(toFile(uri).getAbsolutePath()));
            }
        } catch (IOException e) {
            listener.takeFail(result, e.getMessage());
            return;
        }
        if (images.isEmpty()) {
            listener.takeFail(result, "no photo");
        } else {
            listener.takeSuccess(result);
        }
    }

    private File toFile(Uri uri) throws IOException {
        if (uri == null) {
            throw new FileNotFoundException("no photo");
        }
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        File dir = new File(activity.getCacheDir(), "takephoto");
        dir.mkdirs();
        File file = File.createTempFile("photo", ".jpg", dir);
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new FileNotFoundException(uri.toString());
            }
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        }
        return file;
    }
}
