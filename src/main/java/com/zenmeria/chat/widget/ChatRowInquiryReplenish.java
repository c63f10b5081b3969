package com.zenmeria.chat.widget;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * A supplement to the consultation's sheet (order type 2), as a card; a tap opens the sheet to add to.
 */
public class ChatRowInquiryReplenish extends ChatRowBase {

    public ChatRowInquiryReplenish(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }
}
