/*
 * Stand-in for the picker library's time listener under its readable name
 * (com.bigkoo.pickerview.listener; no registry serves the library). It is the same listener as
 * d.g, so either may be handed to the time picker.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import com.bigkoo.pickerview.d.g;

import java.util.Date;

public interface OnTimeSelectListener extends g {
    void onTimeSelect(Date date, View v);

    @Override
    default void a(Date date, View v) {
        onTimeSelect(date, v);
    }
}
