/*
 * Supplies a ChatRowDiagnosis row for each message this presenter is given; its only other member
 * passes bubble clicks straight to the base presenter.
 */
package com.zenmeria.chat.widget;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

public class DiagnosisPresenter extends EaseChatRowPresenter {
    @Override
    protected EaseChatRow onCreateChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        return new ChatRowDiagnosis(context, message, position, adapter);
    }

    /**
     * Adds nothing to the default EaseChatRowPresenter click handling.
     */
    @Override
    public void onBubbleClick(EMMessage message) {
        super.onBubbleClick(message);
    }

}
