/*
 * Stand-in for EaseUI's EaseDingMessageHelper (com.hyphenate.easeui.model), which no registry
 * serves. The real helper keeps the read receipts of group "ding" messages; the app's chats are
 * with one doctor and send none, so there is no receipt to keep or delete.
 */
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMMessage;

public class EaseDingMessageHelper {
    private static final EaseDingMessageHelper INSTANCE = new EaseDingMessageHelper();

    public static EaseDingMessageHelper get() {
        return INSTANCE;
    }

    /** Forgets the receipts of a deleted or recalled message: none are kept. */
    public void delete(EMMessage message) {
    }
}
