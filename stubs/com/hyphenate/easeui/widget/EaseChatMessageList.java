/*
 * Stand-in for EaseUI's EaseChatMessageList (com.hyphenate.easeui.widget), which no registry serves:
 * the list of a conversation's messages, oldest first, each shown by the row of its presenter (the
 * app's provider first, else the kit's own row). refresh and refreshSelectLast may be called from
 * any thread; they re-read the conversation on the main thread.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowDefault;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

import java.util.Collections;
import java.util.List;

public class EaseChatMessageList extends ListView {

    /** What the chat screen hears from the rows. */
    public interface MessageListItemClickListener {
        /** True when the tap was taken; else the row's presenter gets it. */
        boolean onBubbleClick(EMMessage message);

        void onBubbleLongClick(EMMessage message);

        void onUserAvatarClick(String username);

        void onUserAvatarLongClick(String username);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MessageAdapter adapter = new MessageAdapter();
    private EMConversation conversation;
    private EaseCustomChatRowProvider rowProvider;
    private MessageListItemClickListener itemClickListener;
    private List<EMMessage> messages = Collections.emptyList();

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the conversation, with the app's rows from the provider (may be null). */
    public void init(EMConversation conversation, EaseCustomChatRowProvider rowProvider) {
        this.conversation = conversation;
        this.rowProvider = rowProvider;
        messages = conversation.getAllMessages();
        setAdapter(adapter);
        setSelection(messages.size() - 1);
    }

    public void setItemClickListener(MessageListItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void refresh() {
        update(false);
    }

    /** Refreshes and scrolls to the last message. */
    public void refreshSelectLast() {
        update(true);
    }

    private void update(final boolean selectLast) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    update(selectLast);
                }
            });
            return;
        }
        if (conversation == null) {
            return;
        }
        messages = conversation.getAllMessages();
        adapter.notifyDataSetChanged();
        if (selectLast) {
            setSelection(messages.size() - 1);
        }
    }

    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /** Type 0 is the kit's own row; the provider's types follow. */
        @Override
        public int getViewTypeCount() {
            return 1 + (rowProvider == null ? 0 : rowProvider.getCustomChatRowTypeCount());
        }

        @Override
        public int getItemViewType(int position) {
            return rowProvider == null ? 0 : Math.max(0, rowProvider.getCustomChatRowType(getItem(position)));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            EaseChatRowPresenter presenter;
            if (convertView == null) {
                presenter = rowProvider == null ? null : rowProvider.getCustomChatRow(message, position, this);
                if (presenter == null) {
                    presenter = new EaseChatRowPresenter() {
                        @Override
                        protected EaseChatRow onCreateChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
                            return new EaseChatRowDefault(context, message, position, adapter);
                        }
                    };
                }
                convertView = presenter.createChatRow(getContext(), message, position, this);
                convertView.setTag(presenter);
            } else {
                presenter = (EaseChatRowPresenter) convertView.getTag();
            }
            presenter.setup(message, position, itemClickListener);
            return convertView;
        }
    }
}
