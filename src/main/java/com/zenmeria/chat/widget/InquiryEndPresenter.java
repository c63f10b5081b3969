/*
 * Creates a ChatRowInquiryEnd for each message it is given, passing context, message, list
 * position and adapter through unchanged, with no click handling of its own.
 */
package com.zenmeria.chat.widget;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

public class InquiryEndPresenter extends EaseChatRowPresenter {
    @Override
    protected EaseChatRow onCreateChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        return new ChatRowInquiryEnd(context, message, position, adapter);
    }
}
