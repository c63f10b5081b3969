/*
 * Opens a date/time picker from the pickerview library, using the activity from a BaseView. The
 * two short overloads fill in defaults and delegate to the full method, which passes only those
 * options that pass their checks.
 */
package com.zenmeria.base.dialog;

import android.view.ViewGroup;

import com.bigkoo.pickerview.d.g;
import com.zenmeria.base.ui.BaseView;

import java.util.Calendar;

public class DatePickerHelper {
    /**
     * Passes six enabled flags, labels for the first three fields with empty labels for the other
     * three, a start of now and no end.
     */
    public static void showDatePicker(BaseView view, ViewGroup viewGroup, g listener) {
        showDatePicker(view, viewGroup, listener, new boolean[]{true, true, true, true, true, true},
                new String[]{"年", "月", "日", "", "", ""}, Calendar.getInstance(), null);
    }

    /**
     * Passes no container, flags or labels. It sends null as the start and the current time as the
     * end.
     */
    public static void showDatePicker(BaseView view, g listener) {
        showDatePicker(view, null, listener, null,
                null, null, Calendar.getInstance());
    }

    public static void showDatePicker(BaseView view, ViewGroup viewGroup, g listener,
                                      boolean[] type, String[] label,
                                      Calendar start, Calendar end) {
        com.bigkoo.pickerview.b.b builder = new com.bigkoo.pickerview.b.b(view.getActivity2(), listener);
        // Labels are applied only when exactly six are given. A null array or one of any other
        // length is skipped and the library defaults stay.
        if (label != null && label.length == 6) {
            builder.a(label[0], label[1], label[2], label[3], label[4], label[5]);
        }

        if (type != null && type.length == 6) {
            builder.a(type);
        }
        if (viewGroup != null) {
            builder.a(viewGroup);
        }
        // The range is always passed, even when one or both ends are null.
        builder.a(start, end).a().d();
    }
}
