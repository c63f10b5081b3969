/*
 * Logs a message at error level under the tag "LogUtils"; null prints as "null".
 */
package com.zenmeria.base.utils;

import android.util.Log;

/**
 * The app's log lines.
 */
public class LogUtils {

    public static void logError(String message) {
        Log.e("LogUtils", String.valueOf(message));
    }
}
