/*
 * Stand-in for the Hyphenate IM SDK's EasyUtils (com.hyphenate.util), which no registry serves:
 * small helpers about the app's activities.
 */
package com.hyphenate.util;

import android.app.Activity;

public class EasyUtils {

    /**
     * Whether the given (shown) activity is the only one in its task, i.e. it is the task's root.
     */
    public static boolean isSingleActivity(Activity activity) {
        return activity.isTaskRoot();
    }
}
