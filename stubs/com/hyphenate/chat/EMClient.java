/*
 * Stand-in for the Hyphenate IM SDK's EMClient (com.hyphenate.chat), which no registry serves. The
 * IM sign-in service is not rebuilt: a login with a user name and a password succeeds in process
 * (the app's server hands out the IM accounts) and makes that user the current one, connected,
 * until logout. Callbacks run on the calling thread.
 */
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private volatile String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    /** The logged-in user's name (lower case), or null. */
    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isConnected() {
        return currentUser != null;
    }

    public void login(String userName, String password, EMCallBack callback) {
        if (TextUtils.isEmpty(userName)) {
            callback.onError(101, "invalid user name");
        } else if (TextUtils.isEmpty(password)) {
            callback.onError(102, "invalid password");
        } else {
            currentUser = userName.toLowerCase();
            callback.onSuccess();
        }
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
