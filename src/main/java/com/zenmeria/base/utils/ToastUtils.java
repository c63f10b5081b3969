/*
 * Shows short toasts on the application instance, so no Activity is needed.
 */
package com.zenmeria.base.utils;

import android.widget.Toast;

import com.zenmeria.base.BaseApplication;

/**
 * Short toasts on the application context.
 */
public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * resId is a string resource id that is looked up, not printed as a number.
     */
    public static void showToast(int resId) {
        Toast.makeText(BaseApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }
}
