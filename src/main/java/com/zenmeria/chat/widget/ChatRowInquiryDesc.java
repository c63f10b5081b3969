package com.zenmeria.chat.widget;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * A notice of the consultation's progress: waiting for the doctor, taken, closed (order types -3, 4, 6).
 */
public class ChatRowInquiryDesc extends ChatRowBase {

    public ChatRowInquiryDesc(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected boolean isNotice() {
        return true;
    }
}
