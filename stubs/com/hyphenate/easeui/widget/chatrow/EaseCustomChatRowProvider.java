/*
 * Stand-in for EaseUI's EaseCustomChatRowProvider (com.hyphenate.easeui.widget.chatrow), which no
 * registry serves: gives the message list the app's own rows. Type 0 (and a null presenter) leaves
 * a message to the kit's own row; custom types run from 1 to getCustomChatRowTypeCount().
 */
package com.hyphenate.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

public interface EaseCustomChatRowProvider {
    int getCustomChatRowTypeCount();

    int getCustomChatRowType(EMMessage message);

    EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
