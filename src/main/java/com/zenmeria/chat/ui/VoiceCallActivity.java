package com.zenmeria.chat.ui;

import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.cloudclinic.patient.R;

/**
 * The voice call screen: the peer ("username") and the call's state, and the hang-up button. The
 * IM's call service is not part of the IM stand-in, so a call is placed but never answered; a call
 * placed from the chat ("isComingCall" false) and hung up leaves its record in the chat.
 */
public class VoiceCallActivity extends BaseActivity {
    protected String username;
    protected boolean isComingCall;

    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity_call;
    }

    @Override
    protected void initViews() {
        username = getIntent().getStringExtra("username");
        isComingCall = getIntent().getBooleanExtra("isComingCall", false);
        ((TextView) findViewById(R.id.tv_nick)).setText(username);
        ((TextView) findViewById(R.id.tv_call_state)).setText(isComingCall ? R.string.chat_call_connecting : R.string.chat_call_calling);
        findViewById(R.id.btn_hangup_call).setOnClickListener(v -> hangUp());
    }

    @Override
    protected void initRecycler() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void loadData(boolean refresh) {
    }

    @Override
    public void onBackPressed() {
        hangUp();
    }

    private void hangUp() {
        if (!isComingCall) {
            EMMessage message = EMMessage.createTxtSendMessage(getString(getCancelledText()), username);
            message.setAttribute(getCallAttribute(), true);
            message.setStatus(EMMessage.Status.SUCCESS);
            EMClient.getInstance().chatManager().saveMessage(message);
        }
        finish();
    }

    /** The message attribute that marks the call's record. */
    protected String getCallAttribute() {
        return "is_voice_call";
    }

    protected int getCancelledText() {
        return R.string.chat_voice_call_cancelled;
    }
}
