package com.zenmeria.chat.widget;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * The consultation's sheet (order type 1), as a card; a tap opens the sheet.
 */
public class ChatRowInquiryTab extends ChatRowBase {

    public ChatRowInquiryTab(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }
}
