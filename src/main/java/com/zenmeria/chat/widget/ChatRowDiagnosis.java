package com.zenmeria.chat.widget;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * The doctor's diagnosis and prescription (order type 3), as a card; a tap opens the prescription.
 */
public class ChatRowDiagnosis extends ChatRowBase {

    public ChatRowDiagnosis(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }
}
