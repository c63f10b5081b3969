package com.zenmeria.chat.widget;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * A notice that stops a new consultation: unpaid, or the last one still open (order types -1, -2).
 */
public class ChatRowInquiryIng extends ChatRowBase {

    public ChatRowInquiryIng(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected boolean isNotice() {
        return true;
    }
}
