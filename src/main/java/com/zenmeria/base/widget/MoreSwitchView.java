/*
 * Inflates the panel and sends its reset and confirm taps to the listener set most recently. When
 * no listener is set, the taps do nothing.
 */
package com.zenmeria.base.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.zenmeria.cloudclinic.patient.R;

/**
 * The "more filters" panel: its reset and confirm buttons go to the listener.
 */
public class MoreSwitchView extends FrameLayout {

    MoreFilterConfirmListener listener;
    /**
     * Created once, so every confirm hands the listener the same instance.
     */
    MoreFilterItem filterItem = new MoreFilterItem();

    public MoreSwitchView(Context context) {
        super(context);
        inflate(context, R.layout.layout_more_switch, this);
        findViewById(R.id.btn_reset).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReset();
                }
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Only confirm passes the filter item. Reset carries no data.
                    listener.onConfirm(filterItem);
                }
            }
        });
    }

    /**
     * Replaces any listener set before. Passing null makes the buttons ignore taps.
     */
    public void setViewConfirmClickListener(MoreFilterConfirmListener listener) {
        this.listener = listener;
    }

    public interface MoreFilterConfirmListener {
        void onConfirm(MoreFilterItem filterItem);

        void onReset();
    }

    /**
     * The chosen filters; the panel offers none yet.
     */
    public static class MoreFilterItem {
    }
}
