/*
 * Stand-in for EaseUI's EaseEmojiconGroupEntity (com.hyphenate.easeui.domain), which no registry
 * serves: a group of expressions that the emoji menu shows. The menu shows all its groups in one
 * grid, with no tabs, so the group's tab icon is not kept.
 */
package com.hyphenate.easeui.domain;

import java.util.List;

public class EaseEmojiconGroupEntity {
    private final List<EaseEmojicon> emojiconList;

    public EaseEmojiconGroupEntity(int icon, List<EaseEmojicon> emojiconList) {
        this.emojiconList = emojiconList;
    }

    public List<EaseEmojicon> getEmojiconList() {
        return emojiconList;
    }
}
