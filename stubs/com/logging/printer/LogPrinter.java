/*
 * Stand-in for the logging library's LogPrinter (no registry serves it): writes to android.util.Log.
 */
package com.logging.printer;

import android.util.Log;

public final class LogPrinter {

    private LogPrinter() {
    }

    public static void error(String message, Throwable throwable) {
        Log.e("LogPrinter", String.valueOf(message), throwable);
    }
}
