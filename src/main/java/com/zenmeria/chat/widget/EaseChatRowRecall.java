package com.zenmeria.chat.widget;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * The notice that takes the place of a recalled message.
 */
public class EaseChatRowRecall extends ChatRowBase {

    public EaseChatRowRecall(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected boolean isNotice() {
        return true;
    }
}
