/*
 * Stand-in for EaseUI's EaseChatPrimaryMenu (com.hyphenate.easeui.widget), which no registry
 * serves: the input line of the chat screen (the emoji and more buttons, the text and the send
 * button, laid out in widget_ease_input_menu), wired by EaseChatInputMenu.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hyphenate.easeui.R;

public class EaseChatPrimaryMenu extends LinearLayout {

    public EaseChatPrimaryMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditText getEditText() {
        return (EditText) findViewById(R.id.et_sendmessage);
    }
}
