/*
 * Stand-in for the logger library that the app reaches under the name com.a.a.f (no registry
 * serves it under that name): each call is written to android.util.Log under the tag "f".
 */
package com.a.a;

import android.util.Log;

public final class f {

    private static final String TAG = "f";

    private f() {
    }

    private static String format(String message, Object... args) {
        if (message == null) {
            return "null";
        }
        return args == null || args.length == 0 ? message : String.format(message, args);
    }

    /** Debug: one object. */
    public static void a(Object object) {
        Log.d(TAG, String.valueOf(object));
    }

    /** Debug: a message with format arguments. */
    public static void a(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    /** Error: a throwable with a message. */
    public static void a(Throwable throwable, String message, Object... args) {
        Log.e(TAG, format(message, args), throwable);
    }

    /** Error: a message with format arguments. */
    public static void b(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    /** Info: a message with format arguments. */
    public static void c(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }
}
