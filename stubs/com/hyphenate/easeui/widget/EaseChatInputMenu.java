/*
 * Stand-in for EaseUI's EaseChatInputMenu (com.hyphenate.easeui.widget), which no registry serves:
 * the chat screen's input. The primary menu types and sends text; its emoji button opens the emoji
 * menu (a tap types the emoji, or sends a big expression) and its more button opens the extend menu
 * of registered items (a tap goes to the item's listener). Opening one panel closes the other.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;

public class EaseChatInputMenu extends LinearLayout {

    /** What the chat screen hears from the input. */
    public interface ChatInputMenuListener {
        void onSendMessage(String content);

        void onBigExpressionClicked(EaseEmojicon emojicon);
    }

    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }

    private final EaseChatPrimaryMenu primaryMenu;
    private final LinearLayout extendMenu;
    private final EaseEmojiconMenu emojiconMenu;
    private ChatInputMenuListener listener;

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.widget_ease_input_menu, this);
        primaryMenu = (EaseChatPrimaryMenu) findViewById(R.id.primary_menu);
        extendMenu = (LinearLayout) findViewById(R.id.extend_menu);
        emojiconMenu = (EaseEmojiconMenu) findViewById(R.id.emojicon_menu);
        findViewById(R.id.btn_send).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText editText = primaryMenu.getEditText();
                String content = editText.getText().toString();
                if (content.trim().length() > 0 && listener != null) {
                    editText.setText("");
                    listener.onSendMessage(content);
                }
            }
        });
        findViewById(R.id.btn_face).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(emojiconMenu, extendMenu);
            }
        });
        findViewById(R.id.btn_more).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(extendMenu, emojiconMenu);
            }
        });
        emojiconMenu.setEmojiconMenuListener(new EaseEmojiconMenu.EaseEmojiconMenuListener() {
            @Override
            public void onExpressionClicked(EaseEmojicon emojicon) {
                if (emojicon.getEmojiText() != null) {
                    insertText(emojicon.getEmojiText());
                } else if (listener != null) {
                    listener.onBigExpressionClicked(emojicon);
                }
            }
        });
    }

    private void toggle(View panel, View other) {
        other.setVisibility(GONE);
        panel.setVisibility(panel.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    public EaseChatPrimaryMenu getPrimaryMenu() {
        return primaryMenu;
    }

    public EaseEmojiconMenu getEmojiconMenu() {
        return emojiconMenu;
    }

    /** Shows or hides the more button, which opens the extend menu. */
    public void setExtendMenuShown(boolean shown) {
        findViewById(R.id.btn_more).setVisibility(shown ? VISIBLE : GONE);
    }

    /** Adds an item (its name and icon) to the extend menu; a tap calls the listener with its id. */
    public void registerExtendMenuItem(int nameRes, int drawableRes, final int itemId,
                                       final EaseChatExtendMenuItemClickListener listener) {
        TextView item = new TextView(getContext());
        item.setText(nameRes);
        item.setGravity(Gravity.CENTER);
        item.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getContext(), drawableRes), null, null);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(itemId, v);
            }
        });
        extendMenu.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void hideExtendMenuContainer() {
        extendMenu.setVisibility(GONE);
        emojiconMenu.setVisibility(GONE);
    }

    /** Types the text at the cursor. */
    public void insertText(String text) {
        EditText editText = primaryMenu.getEditText();
        editText.getText().insert(Math.max(0, editText.getSelectionStart()), text);
    }
}
