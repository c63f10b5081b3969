/*
 * EditText that shows a clear icon as its right compound drawable while focused and not empty, and
 * empties the field when the icon is tapped. The view is its own focus, touch and text listener
 * and keeps listeners set by callers in fields so it can forward events to them.
 */
package com.zenmeria.base.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenmeria.cloudclinic.patient.R;

/**
 * Description    : 带清空按钮的EditText
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher,
        View.OnFocusChangeListener, View.OnTouchListener {
    private Drawable clearIcon;

    private OnFocusChangeListener focusListener;
    private OnTouchListener touchListener;

    public ClearEditText(Context context) {
        super(context);
        initView(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Index 2 of the compound drawables is the right one, so an icon set there in XML is kept;
        // otherwise the default selector is wrapped and tinted with the hint color.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = ContextCompat.getDrawable(context, R.drawable.selector_search_clear);
            clearIcon = DrawableCompat.wrap(clearIcon);

            DrawableCompat.setTint(clearIcon, getCurrentHintTextColor());
        }

        // Both sides use the intrinsic height, giving a square icon.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicHeight(), clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);

        // super is called to bypass the overrides below; through them this view would become its
        // own stored listener and forward to itself without end.
        super.setOnFocusChangeListener(this);
        super.setOnTouchListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        this.focusListener = l;
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        this.touchListener = l;
    }

    /**
     * setVisible records the state that onTouch reads back, while the drawable array is rebuilt to
     * add or drop the icon in the right slot.
     */
    private void setClearIconVisible(boolean visible) {
        clearIcon.setVisible(visible, false);
        Drawable[] compoundDrawables = getCompoundDrawables();
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], visible ? clearIcon : null, compoundDrawables[3]);
    }

    // 焦点改变监听
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }

        if (focusListener != null) {
            focusListener.onFocusChange(v, hasFocus);
        }
    }

    // 触摸监听
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean consumed = false;

        int touchPosX = (int) event.getX();
        boolean isInnerWidth =
                touchPosX > (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth());

        // While the icon shows, every touch in the area from the icon's width inside the right
        // padding edge is consumed, so the caller's touch listener never sees it; text and error
        // are cleared on ACTION_UP.
        if (isInnerWidth && clearIcon.isVisible()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setError(null);
                setText("");
            }
            consumed = true;
        } else if (touchListener != null) {
            consumed = touchListener.onTouch(v, event);
        }

        return consumed;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only a focused field toggles the icon, so text set while unfocused leaves it hidden.
        if (isFocused()) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
