/*
 * Stand-in for the banner library's image loader (com.youth.banner.loader.ImageLoader; no registry
 * serves the library): the app's code that puts one banner item into its image view.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
