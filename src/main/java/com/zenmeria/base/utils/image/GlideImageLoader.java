/*
 * Loads images into an ImageView through a Glide RequestManager. Each shorter overload fills in
 * defaults and passes to a fuller one: the default drawable as placeholder, the placeholder again
 * as error image, and circle cropping whenever the view is a CircleImageView. The two full methods
 * skip Glide and set a drawable directly when there is nothing to load; otherwise they request
 * with DiskCacheStrategy.ALL.
 */
package com.zenmeria.base.utils.image;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeui.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GlideImageLoader {

    public static void load(RequestManager glide, ImageView imageView, String url) {
        load(glide, imageView, url, R.drawable.def_image);
    }

    /**
     * resId serves as both placeholder and error image.
     */
    public static void load(RequestManager glide, ImageView imageView, String url, int resId) {
        load(glide, imageView, url, resId, resId);
    }

    public static void load(RequestManager glide, ImageView imageView, String url, int resId, int errorId) {
        load(glide, imageView, url, resId, errorId, imageView instanceof CircleImageView);
    }

    public static void load(RequestManager glide, ImageView imageView, String url, int resId, int errorId, boolean isCircle) {
        // An empty or null url shows the placeholder at once without starting a request.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(resId);
        } else {
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(resId).error(errorId);

            if (isCircle) {
                requestOptions.circleCrop();
            }

            glide.load(url).apply(requestOptions).into(imageView);
        }
    }

    public static void loadResource(RequestManager glide, ImageView imageView, int resourceId) {
        loadResource(glide, imageView, resourceId, R.drawable.def_image);
    }

    public static void loadResource(RequestManager glide, ImageView imageView, int resourceId, int errorId) {
        loadResource(glide, imageView, resourceId, errorId, errorId);
    }

    public static void loadResource(RequestManager glide, ImageView imageView, int resourceId, int errorId, int defaultId) {
        loadResource(glide, imageView, resourceId, errorId, defaultId, imageView instanceof CircleImageView);
    }

    public static void loadResource(RequestManager glide, ImageView imageView, int resourceId, int errorId, int defaultId, boolean isCircle) {
        // Here errorId is the placeholder and defaultId the error image; an id of zero or less
        // counts as none and shows errorId at once.
        if (resourceId <= 0) {
            imageView.setImageResource(errorId);
        } else {
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(errorId).error(defaultId);
            if (isCircle) {
                requestOptions.circleCrop();
            }
            glide.load(resourceId).apply(requestOptions).into(imageView);
        }
    }
}
