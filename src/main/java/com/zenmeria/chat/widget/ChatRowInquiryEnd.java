package com.zenmeria.chat.widget;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * The end of the consultation (order type 5), as a card; a tap on the doctor's asks to end it.
 */
public class ChatRowInquiryEnd extends ChatRowBase {

    public ChatRowInquiryEnd(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }
}
