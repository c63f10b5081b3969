/*
 * Stand-in for EaseUI's EaseChatRowPresenter (com.hyphenate.easeui.widget.presenter), which no
 * registry serves: makes the row of a kind of message (onCreateChatRow), binds it to each message
 * the list shows there, and hears the taps on its bubble that the chat screen leaves to it
 * (onBubbleClick).
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseChatMessageList.MessageListItemClickListener;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public abstract class EaseChatRowPresenter implements EaseChatRow.EaseChatRowActionCallback {
    private EaseChatRow chatRow;

    public EaseChatRow createChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        chatRow = onCreateChatRow(context, message, position, adapter);
        return chatRow;
    }

    public void setup(EMMessage message, int position, MessageListItemClickListener itemClickListener) {
        chatRow.setUpView(message, position, itemClickListener, this);
    }

    /** A tap on the bubble that the chat screen did not take: nothing more by default. */
    @Override
    public void onBubbleClick(EMMessage message) {
    }

    protected abstract EaseChatRow onCreateChatRow(Context context, EMMessage message, int position, BaseAdapter adapter);
}
