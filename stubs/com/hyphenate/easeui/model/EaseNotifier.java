/*
 * Stand-in for EaseUI's EaseNotifier (com.hyphenate.easeui.model), which no registry serves: tells
 * the user of a message from someone else with the device's notification tone and a short
 * vibration, at most once a second. The chat screen gives it a context (init) when it opens.
 */
package com.hyphenate.easeui.model;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Vibrator;

import com.hyphenate.chat.EMMessage;

public class EaseNotifier {
    private Context context;
    private long lastNotifyTime;

    public EaseNotifier init(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    public void vibrateAndPlayTone(EMMessage message) {
        long now = System.currentTimeMillis();
        if (context == null || message.direct() != EMMessage.Direct.RECEIVE || now - lastNotifyTime < 1000) {
            return;
        }
        lastNotifyTime = now;
        Ringtone tone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (tone != null) {
            tone.play();
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(200);
        }
    }
}
