/*
 * Stand-in for the picker library's time picker (com.bigkoo.pickerview, reached as f.c; no
 * registry serves the library): one wheel for each shown field of year, month, day, hour, minute
 * and second, starting at now and kept within the given start and end; submit hands the date on.
 */
package com.bigkoo.pickerview.f;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.d.g;

import java.util.Calendar;

public class c extends a {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final g listener;
    private final Calendar start;
    private final Calendar end;
    private final Calendar selected = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[6];

    public c(Context context, g listener, boolean[] type, String[] labels, Calendar start, Calendar end) {
        super(context);
        this.listener = listener;
        this.start = start;
        this.end = end;
        for (int i = 0; i < 6; i++) {
            if (type[i]) {
                final int index = i;
                wheels[i] = addColumn(labels[i]);
                wheels[i].setOnValueChangedListener((picker, oldValue, newValue) -> onWheel(index, newValue));
            }
        }
        refresh();
    }

    private void onWheel(int index, int value) {
        // The day is kept within the new month, so that 31 January and February give 28 February.
        int day = selected.get(Calendar.DAY_OF_MONTH);
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(FIELDS[index], index == 1 ? value - 1 : value);
        if (index != 2) {
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        refresh();
    }

    private void refresh() {
        if (start != null && selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
        int[] min = {start == null ? 1900 : start.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        int[] max = {end == null ? 2100 : end.get(Calendar.YEAR), 12,
                selected.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) {
                wheels[i].setMinValue(min[i]);
                wheels[i].setMaxValue(max[i]);
                wheels[i].setValue(selected.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            }
        }
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.a(selected.getTime(), null);
        }
    }
}
