/*
 * Stand-in for the picker library's time listener (com.bigkoo.pickerview, reached as d.g; no
 * registry serves the library): told the chosen date when the time picker is submitted.
 */
package com.bigkoo.pickerview.d;

import android.view.View;

import java.util.Date;

public interface g {
    void a(Date date, View v);
}
