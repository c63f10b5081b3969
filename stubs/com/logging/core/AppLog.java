/*
 * Stand-in for the logging library's AppLog (no registry serves it): writes to android.util.Log.
 */
package com.logging.core;

import android.util.Log;

public final class AppLog {

    private AppLog() {
    }

    public static void log(String message) {
        Log.d("AppLog", String.valueOf(message));
    }
}
