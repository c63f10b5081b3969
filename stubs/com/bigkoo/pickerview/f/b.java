/*
 * Stand-in for the picker library's options picker (com.bigkoo.pickerview, reached as f.b; no
 * registry serves the library): up to three linked wheels, the second listing the entries of the
 * first's choice and the third those of the second's; submit hands the three indices on.
 */
package com.bigkoo.pickerview.f;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.d.e;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class b<T> extends a {
    private final e listener;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public b(Context context, e listener) {
        super(context);
        this.listener = listener;
        wheel1 = addColumn(null);
        wheel2 = addColumn(null);
        wheel3 = addColumn(null);
        wheel1.setOnValueChangedListener((picker, oldValue, newValue) -> {
            wheel2.setValue(0);
            wheel3.setValue(0);
            refresh();
        });
        wheel2.setOnValueChangedListener((picker, oldValue, newValue) -> {
            wheel3.setValue(0);
            refresh();
        });
    }

    /** Sets the entries: the second and third lists are indexed by the choices before them. */
    public void a(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        refresh();
    }

    private void refresh() {
        fill(wheel1, items1);
        List<T> second = at(items2, wheel1.getValue());
        fill(wheel2, items2 == null ? null : second);
        fill(wheel3, items3 == null ? null : at(at(items3, wheel1.getValue()), wheel2.getValue()));
    }

    private static <X> X at(List<X> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    private void fill(NumberPicker wheel, List<T> items) {
        wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
        int count = items == null ? 0 : items.size();
        String[] names = new String[Math.max(count, 1)];
        names[0] = "";
        for (int i = 0; i < count; i++) {
            T item = items.get(i);
            names[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        int value = Math.min(wheel.getValue(), names.length - 1);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(value);
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.a(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), null);
        }
    }
}
