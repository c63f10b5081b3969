/*
 * Passes the enabled state, the refreshing state and the refresh listener to a SwipeRefreshLayout.
 * Each call does nothing when the layout is null, so screens without one can call these methods
 * unconditionally.
 */
package com.zenmeria.base.utils;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Null-safe helpers for a screen's optional SwipeRefreshLayout.
 */
public class SwipeRefreshUtils {

    public static void setSwipeEnabled(SwipeRefreshLayout layout, boolean enabled) {
        if (layout != null) {
            layout.setEnabled(enabled);
        }
    }

    public static void setRefreshing(SwipeRefreshLayout layout, boolean refreshing) {
        if (layout != null) {
            // Setting refreshing to true shows the spinner but does not call the refresh listener.
            layout.setRefreshing(refreshing);
        }
    }

    public static void setOnRefresh(SwipeRefreshLayout layout, SwipeRefreshLayout.OnRefreshListener listener) {
        if (layout != null) {
            layout.setOnRefreshListener(listener);
        }
    }
}
