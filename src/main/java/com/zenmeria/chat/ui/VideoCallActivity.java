package com.zenmeria.chat.ui;

import com.zenmeria.cloudclinic.patient.R;

/**
 * The video call screen: a call screen whose record in the chat is a video call's.
 */
public class VideoCallActivity extends VoiceCallActivity {

    @Override
    protected String getCallAttribute() {
        return "is_video_call";
    }

    @Override
    protected int getCancelledText() {
        return R.string.chat_video_call_cancelled;
    }
}
