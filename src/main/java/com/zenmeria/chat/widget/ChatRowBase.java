package com.zenmeria.chat.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.zenmeria.cloudclinic.patient.R;

/**
 * The rows of the chat's own text messages: a notice in the middle of the chat, or a card in the
 * sender's bubble with the order's name under it. Both show the message's "orderDetailName", else
 * its text.
 */
abstract class ChatRowBase extends EaseChatRow {
    private TextView titleView;
    private TextView nameView;

    ChatRowBase(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    /** A notice rather than a card. */
    protected boolean isNotice() {
        return false;
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(isNotice() ? R.layout.chat_row_notice : R.layout.chat_row_card, this);
    }

    @Override
    protected void onFindViewById() {
        titleView = (TextView) findViewById(R.id.tv_title);
        nameView = (TextView) findViewById(R.id.tv_name);
    }

    @Override
    protected void onSetUpView() {
        titleView.setText(message.getStringAttribute("orderDetailName", ((EMTextMessageBody) message.getBody()).getMessage()));
        if (isNotice()) {
            return;
        }
        // sent cards stand on the right with the avatar after them
        boolean send = message.direct() == EMMessage.Direct.SEND;
        LinearLayout line = (LinearLayout) userAvatarView.getParent();
        line.removeView(userAvatarView);
        line.addView(userAvatarView, send ? line.getChildCount() : 0);
        line.setGravity(send ? Gravity.END : Gravity.START);
        bubbleLayout.setBackgroundResource(send ? R.color.bubble_send_ease : R.color.white);
        String name = message.getStringAttribute("orderName", "");
        nameView.setText(name);
        nameView.setVisibility(name.isEmpty() ? GONE : VISIBLE);
    }
}
