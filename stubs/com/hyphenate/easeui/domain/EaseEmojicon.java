/*
 * Stand-in for EaseUI's EaseEmojicon (com.hyphenate.easeui.domain), which no registry serves: one
 * expression of the emoji menu. With an emoji text, a tap types that text; without one (a big
 * expression) a tap sends "[name]" carrying the expression's identity code.
 */
package com.hyphenate.easeui.domain;

public class EaseEmojicon {
    private final int icon;
    private final String emojiText;
    private String name;
    private String identityCode;

    public EaseEmojicon(int icon, String emojiText) {
        this.icon = icon;
        this.emojiText = emojiText;
    }

    public int getIcon() {
        return icon;
    }

    public String getEmojiText() {
        return emojiText;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentityCode() {
        return identityCode;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }
}
