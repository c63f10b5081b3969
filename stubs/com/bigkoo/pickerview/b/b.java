/*
 * Stand-in for the picker library's time picker builder (com.bigkoo.pickerview, reached as b.b;
 * no registry serves the library). By default it shows year, month and day.
 */
package com.bigkoo.pickerview.b;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.d.g;
import com.bigkoo.pickerview.f.c;

import java.util.Calendar;

public class b {
    private final Context context;
    private final g listener;
    private boolean[] type = {true, true, true, false, false, false};
    private String[] labels = {"年", "月", "日", "时", "分", "秒"};
    private Calendar start;
    private Calendar end;

    public b(Context context, g listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The labels after year, month, day, hour, minute and second. */
    public b a(String year, String month, String day, String hours, String minutes, String seconds) {
        labels = new String[]{year, month, day, hours, minutes, seconds};
        return this;
    }

    /** Which of year, month, day, hour, minute and second are shown. */
    public b a(boolean[] type) {
        this.type = type;
        return this;
    }

    /**
     * The view group to show the picker in. The stand-in shows it in a dialog window of its own,
     * which stands above any view group, so nothing is kept.
     */
    public b a(ViewGroup decorView) {
        return this;
    }

    /** The earliest and latest date that may be picked; null leaves that side open. */
    public b a(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        return this;
    }

    public c a() {
        return new c(context, listener, type, labels, start, end);
    }
}
