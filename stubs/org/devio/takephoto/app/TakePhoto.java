/*
 * Stand-in for the TakePhoto library's entry point (org.devio.takephoto.app.TakePhoto; no registry
 * serves the library): picks photos from the gallery or takes one with the camera through the
 * system's intents, and hands the files back to a TakeResultListener. TakePhotoImpl does the work.
 */
package org.devio.takephoto.app;

import android.content.Intent;
import android.net.Uri;

import org.devio.takephoto.model.TResult;

public interface TakePhoto {
    /** Picks one photo from the gallery (ACTION_PICK). */
    void onPickFromGallery();

    /** Picks up to limit photos (ACTION_GET_CONTENT, several allowed). */
    void onPickMultiple(int limit);

    /** Takes a photo with the camera (MediaStore.ACTION_IMAGE_CAPTURE), written to outPutUri. */
    void onPickFromCapture(Uri outPutUri);

    /** To be called from the activity's onActivityResult. */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
