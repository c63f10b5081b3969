/*
 * Stand-in for the dl7 recycler library (no registry serves it), under the name the app calls:
 * the listener for a click on a list row or on a view inside it.
 */
package com.dl7.recycler.a;

import android.view.View;

public interface b {
    void a(View view, int position);
}
