package com.zenmeria.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hyphenate.EMCallBack;
import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.chat.ChatInfo;
import com.zenmeria.chat.ChatManager;
import com.zenmeria.cloudclinic.patient.R;

/**
 * The chat with a doctor. It signs in to the IM with the user's account when needed, then shows
 * the chat with the doctor's IM id, a single chat, and the chat info.
 */
public class ChatActivity extends BaseActivity {

    public static void start(Context context, ChatInfo chatInfo) {
        context.startActivity(new Intent(context, ChatActivity.class).putExtra("param_info", chatInfo));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity_chat;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initRecycler() {
    }

    @Override
    protected void initData() {
        // Without the IM the chat still opens: it tells where it needs the connection.
        ChatManager.getInstance().login(new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(ChatActivity.this::showChat);
            }

            @Override
            public void onError(int code, String error) {
                runOnUiThread(ChatActivity.this::showChat);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    private void showChat() {
        if (getSupportFragmentManager().findFragmentById(R.id.fl_chat) != null) {
            return;
        }
        ChatInfo chatInfo = getIntent().getParcelableExtra("param_info");
        Bundle args = new Bundle();
        args.putString("userId", chatInfo.imId);
        args.putInt("chatType", 1);
        args.putParcelable("param_info", chatInfo);
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(args);
        // The IM may answer after the screen was put in the background or left.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_chat, fragment).commitAllowingStateLoss();
    }

    @Override
    protected void loadData(boolean refresh) {
    }
}
