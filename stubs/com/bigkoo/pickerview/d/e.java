/*
 * Stand-in for the picker library's options listener (com.bigkoo.pickerview, reached as d.e; no
 * registry serves the library): told the chosen index of each column when the options picker is
 * submitted.
 */
package com.bigkoo.pickerview.d;

import android.view.View;

public interface e {
    void a(int options1, int options2, int options3, View v);
}
