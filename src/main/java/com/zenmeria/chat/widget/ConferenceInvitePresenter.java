/*
 * Supplies the chat row for conference invite messages and, when the bubble is tapped, joins the
 * conference that the message's attributes name.
 */
package com.zenmeria.chat.widget;

import android.content.Context;
import android.widget.BaseAdapter;

import com.zenmeria.chat.ChatManager;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

public class ConferenceInvitePresenter extends EaseChatRowPresenter {
    @Override
    protected EaseChatRow onCreateChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        return new ChatRowConferenceInvite(context, message, position, adapter);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        super.onBubbleClick(message);
        // The base click handling runs first. Missing attributes default to empty strings, so
        // joinConference always receives non-null values.
        String chatroomId = message.getStringAttribute("conferenceId", "");
        String password = message.getStringAttribute("password", "");
        String msgExtension = message.getStringAttribute("msg_extension", "");
        ChatManager.getInstance().joinConference(chatroomId, password, msgExtension);
    }
}
