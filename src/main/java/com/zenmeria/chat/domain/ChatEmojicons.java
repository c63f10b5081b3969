/*
 * Builds one emoji group of four entries, each a drawable paired with its text. The group's own
 * icon reuses the first entry's drawable.
 */
package com.zenmeria.chat.domain;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.zenmeria.cloudclinic.patient.R;

import java.util.Arrays;

/**
 * The chat's expressions: a tap types the emoji.
 */
public class ChatEmojicons {

    public static EaseEmojiconGroupEntity getEmojiconGroup() {
        return new EaseEmojiconGroupEntity(R.drawable.chat_emoji_smile, Arrays.asList(
                new EaseEmojicon(R.drawable.chat_emoji_smile, "\uD83D\uDE0A"),
                new EaseEmojicon(R.drawable.chat_emoji_sad, "\uD83D\uDE22"),
                new EaseEmojicon(R.drawable.chat_emoji_thumbs_up, "\uD83D\uDC4D"),
                new EaseEmojicon(R.drawable.chat_emoji_thanks, "\uD83D\uDE4F")));
    }
}
