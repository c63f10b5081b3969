/*
 * Reads and writes values in one private preferences file, which each call reopens through sp. put
 * chooses the typed setter from the value's runtime class. The getters return their default when
 * the key is missing.
 */
package com.zenmeria.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings kept in the app's shared preferences.
 */
public class SpUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Integer, Boolean, Float or Long as its own type, anything else as its text;
     * null removes the key.
     */
    public static void put(Context context, String key, Object value) {
        // Each put opens its own editor, so each call is a separate commit.
        SharedPreferences.Editor editor = sp(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type, such as a Double, is stored as its toString text, so reading it back
            // takes getString and parsing.
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background, with no
        // success result.
        editor.apply();
    }

    public static void putString(Context context, String key, String value) {
        put(context, key, value);
    }

    public static String getString(Context context, String key) {
        // A missing key gives "" rather than null.
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        // The platform throws ClassCastException if the key holds a value of another type, for
        // example one that was stored as a Long.
        return sp(context).getInt(key, defValue);
    }
}
