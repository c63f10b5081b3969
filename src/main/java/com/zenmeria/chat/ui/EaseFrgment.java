package com.zenmeria.chat.ui;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.zenmeria.base.utils.ToastUtils;

/**
 * The kit's chat screen with what the app's chat asks of its screen: closing it, a message, and
 * keeping a message in the conversation without sending it.
 */
public class EaseFrgment extends EaseChatFragment {

    public void finish() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    /** Keeps the message in its conversation, unsent, and shows it. */
    public void saveMessage(EMMessage message) {
        EMClient.getInstance().chatManager().saveMessage(message);
        messageList.refreshSelectLast();
    }
}
