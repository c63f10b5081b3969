/*
 * Stand-in for the image preview library's entry point (cc.shinichi.library.ImagePreview, whose
 * builder calls the app reaches as one-letter names; no registry serves the library): one shared
 * instance is set up by the builder calls and m() opens ImagePreviewActivity on it.
 */
package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;

import cc.shinichi.library.bean.ImageInfo;

import java.util.ArrayList;
import java.util.List;

public class ImagePreview {
    /** How the image is loaded; the stand-in is given the original image only. */
    public enum LoadStrategy {
        NetworkAuto
    }

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    int index;
    List<ImageInfo> images = new ArrayList<>();
    boolean showDownButton;
    String folderName = "";
    float mediumScale = 3;
    float maxScale = 5;
    int zoomDuration = 300;
    boolean clickClose;

    /** The shared instance. */
    public static ImagePreview a() {
        return INSTANCE;
    }

    public ImagePreview a(Context context) {
        this.context = context;
        return this;
    }

    /** The image shown first. */
    public ImagePreview a(int index) {
        this.index = index;
        return this;
    }

    /** One image, by its address. */
    public ImagePreview a(String url) {
        ImageInfo info = new ImageInfo();
        info.setOriginUrl(url);
        images = new ArrayList<>();
        images.add(info);
        return this;
    }

    public ImagePreview a(List<ImageInfo> images) {
        this.images = new ArrayList<>(images);
        return this;
    }

    /** Whether a button saves the shown image. */
    public ImagePreview a(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    public ImagePreview a(LoadStrategy loadStrategy) {
        return this;
    }

    /** The folder under Pictures that saved images go to. */
    public ImagePreview b(String folderName) {
        this.folderName = folderName;
        return this;
    }

    /** The smallest, double-tap and largest zoom; the smallest is the image fitted to the screen. */
    public ImagePreview a(int min, int medium, int max) {
        mediumScale = medium;
        maxScale = max;
        return this;
    }

    /** How long the double-tap zoom takes, in milliseconds. */
    public ImagePreview c(int duration) {
        zoomDuration = duration;
        return this;
    }

    /** Whether a tap on the image closes the preview. */
    public ImagePreview b(boolean clickClose) {
        this.clickClose = clickClose;
        return this;
    }

    /** Opens the preview. */
    public void m() {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
