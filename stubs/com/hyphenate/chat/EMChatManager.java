/*
 * Stand-in for the Hyphenate IM SDK's EMChatManager (com.hyphenate.chat), which no registry serves.
 * The IM service is not rebuilt: each user's conversations are kept in process, a message sent lands
 * at once in its conversation, and deliverMessage stands in for the service handing on a message
 * that another user (a doctor) sent, as a test does. Conversation ids are user names, which the IM
 * compares without case.
 */
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** The conversation with that id, or null when it has no messages yet. */
    public synchronized EMConversation getConversation(String id) {
        return conversations().get(id.toLowerCase());
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type,
                                                       boolean createIfNotExists) {
        EMConversation conversation = getConversation(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id.toLowerCase());
            conversations().put(conversation.conversationId(), conversation);
        }
        return conversation;
    }

    /**
     * Sends the message: it lands in its conversation, sent when a user is logged in, failed when
     * not.
     */
    public void sendMessage(EMMessage message) {
        if (message.getFrom() == null) {
            message.setFrom(EMClient.getInstance().getCurrentUser());
        }
        message.setStatus(EMClient.getInstance().isConnected() ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL);
        saveMessage(message);
    }

    /** Stores the message in its conversation without sending it. */
    public synchronized void saveMessage(EMMessage message) {
        getConversation(message.conversationId(), null, true).insertMessage(message);
    }

    /** Takes back a message that this user sent: it leaves its conversation. */
    public synchronized void recallMessage(EMMessage message) throws HyphenateException {
        EMConversation conversation = getConversation(message.conversationId());
        if (message.direct() != EMMessage.Direct.SEND || conversation == null
                || conversation.find(message.getMsgId()) == null) {
            throw new HyphenateException("the message can't be recalled");
        }
        conversation.removeMessage(message.getMsgId());
    }

    /**
     * Stand-in only: what the IM service does when another user's message reaches the logged-in
     * user. The message, unread, lands in its conversation and the listeners hear of it on this
     * thread.
     */
    public void deliverMessage(EMMessage message) {
        saveMessage(message);
        List<EMMessage> messages = Collections.singletonList(message);
        for (EMMessageListener listener : listeners) {
            listener.onMessageReceived(messages);
        }
    }

    /** The conversations of the logged-in user (of nobody when none is). */
    private Map<String, EMConversation> conversations() {
        String user = EMClient.getInstance().getCurrentUser();
        String key = user == null ? "" : user;
        Map<String, EMConversation> conversations = conversationsByUser.get(key);
        if (conversations == null) {
            conversations = new HashMap<>();
            conversationsByUser.put(key, conversations);
        }
        return conversations;
    }
}
