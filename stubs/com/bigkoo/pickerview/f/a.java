/*
 * Stand-in for the picker library's base view (com.bigkoo.pickerview, reached as f.a; no registry
 * serves the library): a dialog at the bottom of the screen with cancel and submit above a row of
 * wheel columns (NumberPicker), layout stub_pickerview.
 */
package com.bigkoo.pickerview.f;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zenmeria.cloudclinic.patient.R;

public abstract class a {
    protected final Context context;
    private final LinearLayout columns;
    private final Dialog dialog;

    protected a(Context context) {
        this.context = context;
        View root = LayoutInflater.from(context).inflate(R.layout.stub_pickerview, null);
        columns = (LinearLayout) root.findViewById(R.id.stub_picker_columns);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        root.findViewById(R.id.stub_picker_cancel).setOnClickListener(v -> dialog.dismiss());
        root.findViewById(R.id.stub_picker_submit).setOnClickListener(v -> {
            dialog.dismiss();
            onSubmit();
        });
    }

    /** Adds a wheel, followed by its label when there is one. */
    protected NumberPicker addColumn(String label) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        columns.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (label != null && !label.isEmpty()) {
            TextView text = new TextView(context);
            text.setText(label);
            columns.addView(text);
        }
        return wheel;
    }

    /** Shows the picker. */
    public void d() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    protected abstract void onSubmit();
}
