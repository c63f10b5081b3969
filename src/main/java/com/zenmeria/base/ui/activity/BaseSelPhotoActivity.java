package com.zenmeria.base.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenmeria.base.dialog.SimItemBottomDialog;
import com.zenmeria.base.ui.BasePresenter;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.TResult;

import java.io.File;
import java.util.Arrays;

/**
 * A screen that takes or picks photos: showPhotoPicker offers the camera or the gallery, and the
 * result comes back in takeSuccess.
 */
public abstract class BaseSelPhotoActivity<T extends BasePresenter> extends BaseActivity<T>
        implements TakePhoto.TakeResultListener {

    private TakePhoto takePhoto;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        takePhoto = new TakePhotoImpl(this, this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        takePhoto.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected void pickSinglePhoto(boolean single) {
        showPhotoPicker(single, 1);
    }

    /**
     * Offers the camera or the gallery; single, or a limit of 1, picks one photo from the gallery,
     * else up to limit.
     */
    protected void showPhotoPicker(final boolean single, final int limit) {
        SimItemBottomDialog.showDialog(this, Arrays.asList("拍照", "从相册选择"), new com.dl7.recycler.a.b() {
            @Override
            public void a(View view, int position) {
                Uri output = Uri.fromFile(new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg"));
                if (position == 0) {
                    takePhoto.onPickFromCapture(output);
                } else if (single || limit <= 1) {
                    takePhoto.onPickFromGallery();
                } else {
                    takePhoto.onPickMultiple(limit);
                }
            }
        });
    }

    @Override
    public void takeFail(TResult result, String msg) {
        showToast(msg);
    }

    @Override
    public void takeCancel() {
    }
}
