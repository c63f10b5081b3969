/*
 * Stand-in for EaseUI's EaseChatRow (com.hyphenate.easeui.widget.chatrow), which no registry
 * serves: the view of one message in the message list. A row inflates its layout into itself
 * (onInflateView, e.g. inflater.inflate(R.layout.x, this)), finds its views (onFindViewById) and
 * shows the message (onSetUpView). The base shows the views with the kit's ids when the layout has
 * them: `timestamp` (the time, when more than a minute after the message before), `iv_userhead`
 * (the sender's avatar: a tap and a long tap go to the list's listener), `bubble` (a tap goes to
 * the list's listener, then, when that does not take it, to the row's presenter; a long tap to the
 * list's listener; without a bubble the whole row takes them) and `msg_status` (shown when a send
 * failed).
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseChatMessageList.MessageListItemClickListener;

public abstract class EaseChatRow extends LinearLayout {

    /** What the row's presenter hears from the row. */
    public interface EaseChatRowActionCallback {
        void onBubbleClick(EMMessage message);
    }

    protected LayoutInflater inflater;
    protected Context context;
    protected BaseAdapter adapter;
    protected EMMessage message;
    protected int position;

    protected TextView timeStampView;
    protected ImageView userAvatarView;
    protected View bubbleLayout;
    protected View statusView;

    protected MessageListItemClickListener itemClickListener;
    protected EaseChatRowActionCallback itemActionCallback;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        this.inflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
        onInflateView();
        timeStampView = (TextView) findViewById(R.id.timestamp);
        userAvatarView = (ImageView) findViewById(R.id.iv_userhead);
        bubbleLayout = findViewById(R.id.bubble);
        statusView = findViewById(R.id.msg_status);
        onFindViewById();
    }

    /** Shows the message at this position; the presenter calls it each time the list binds the row. */
    public void setUpView(EMMessage message, int position, MessageListItemClickListener itemClickListener,
                          EaseChatRowActionCallback itemActionCallback) {
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;
        this.itemActionCallback = itemActionCallback;
        setUpBaseView();
        onSetUpView();
    }

    private void setUpBaseView() {
        if (timeStampView != null) {
            EMMessage previous = position == 0 ? null : (EMMessage) adapter.getItem(position - 1);
            boolean show = previous == null || message.getMsgTime() - previous.getMsgTime() > DateUtils.MINUTE_IN_MILLIS;
            timeStampView.setText(DateUtils.formatDateTime(context, message.getMsgTime(),
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
            timeStampView.setVisibility(show ? VISIBLE : GONE);
        }
        if (statusView != null) {
            statusView.setVisibility(message.status() == EMMessage.Status.FAIL ? VISIBLE : GONE);
        }
        View bubble = bubbleLayout != null ? bubbleLayout : this;
        bubble.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null && itemClickListener.onBubbleClick(message)) {
                    return;
                }
                if (itemActionCallback != null) {
                    itemActionCallback.onBubbleClick(message);
                }
            }
        });
        bubble.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onBubbleLongClick(message);
                }
                return true;
            }
        });
        if (userAvatarView != null) {
            userAvatarView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onUserAvatarClick(message.getFrom());
                    }
                }
            });
            userAvatarView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onUserAvatarLongClick(message.getFrom());
                    }
                    return true;
                }
            });
        }
    }

    /** Inflates the row's layout into this row. */
    protected abstract void onInflateView();

    /** Finds the row's own views. */
    protected abstract void onFindViewById();

    /** Shows this.message in the row's views. */
    protected abstract void onSetUpView();
}
