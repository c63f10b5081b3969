/*
 * Stand-in for the Umeng share SDK's image (com.umeng.socialize.media.UMImage; a service that is
 * not rebuilt): a thumbnail. The stand-in shares text only, so the image is not carried.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resource) {
    }
}
