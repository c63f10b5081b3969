package com.zenmeria.chat;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.zenmeria.base.BaseApplication;
import com.zenmeria.base.utils.SpUtils;
import com.zenmeria.chat.domain.RobotUser;
import com.zenmeria.chat.ui.VideoCallActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's side of the IM: the chat screen's options, the robot users, the sign-in with the IM
 * account saved at the app's login, the sign-out, and joining a conference.
 */
public class ChatManager {
    private static final ChatManager INSTANCE = new ChatManager();

    private final ChatOptions chatOptions = new ChatOptions();
    private final Map<String, RobotUser> robotUsers = new HashMap<>();

    public static ChatManager getInstance() {
        return INSTANCE;
    }

    public ChatOptions getChatOptions() {
        return chatOptions;
    }

    /** The robot users by IM name; none is known to the app. */
    public Map<String, RobotUser> getRobotUsers() {
        return robotUsers;
    }

    /** Signs in with the saved "im_id" and "im_pwd" unless that user is signed in already. */
    public void login(EMCallBack callback) {
        Context context = BaseApplication.getInstance();
        String imId = SpUtils.getString(context, "im_id", "");
        if (EMClient.getInstance().isConnected() && imId.equalsIgnoreCase(EMClient.getInstance().getCurrentUser())) {
            callback.onSuccess();
            return;
        }
        EMClient.getInstance().login(imId, SpUtils.getString(context, "im_pwd", ""), callback);
    }

    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        EMClient.getInstance().logout(unbindDeviceToken, callback);
    }

    /** Opens the video call screen of the conference that a message invites to. */
    public void joinConference(String conferenceId, String password, String extension) {
        Context context = BaseApplication.getInstance();
        context.startActivity(new Intent(context, VideoCallActivity.class).putExtra("username", conferenceId)
                .putExtra("isComingCall", true).putExtra("password", password).putExtra("msg_extension", extension)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The chat screen's options: the extend menu is shown, and typing is not told to the peer. */
    public static class ChatOptions {
        public boolean isShowExtendMenu() {
            return true;
        }

        public boolean isTypingEnabled() {
            return false;
        }
    }
}
