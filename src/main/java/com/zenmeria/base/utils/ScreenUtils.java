/*
 * Converts dp to pixels by the display density and gives the screen height in pixels.
 */
package com.zenmeria.base.utils;

import android.content.Context;

/**
 * Screen sizes and dp to pixel conversion.
 */
public class ScreenUtils {

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds positive values: 3 dp at density 1.5 is 4.5, plus
        // 0.5 gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
