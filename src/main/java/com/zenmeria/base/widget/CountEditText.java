/*
 * Compound view that inflates an EditText with a remaining-character counter, sets it up from XML
 * attributes and keeps a cached copy of the text. The two-argument constructor does all setup: it
 * binds the child views with ButterKnife, reads the attributes, caps input with a length filter
 * and adds a watcher that updates both the cache and the count left.
 */
package com.zenmeria.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmeria.cloudclinic.patient.R;

public class CountEditText extends LinearLayout {
    private Context context;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ll_count)
    LinearLayout ll_count;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    private TextWatcher watcher;
    private String hint;
    private int maxLength;
    private int textColor;
    private int backgroundRes;
    private String text;
    private boolean hideCounter;


    public CountEditText(Context context) {
        super(context);
    }

    public CountEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_count_et, this);
        // inflate with a root returns that root, so the fields of this view are bound.
        ButterKnife.bind(inflate);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CountEditText);
        try {
            // Attributes are read by position in the CountEditText styleable array: 0 background,
            // 1 hide counter, 2 max length defaulting to 200, 3 text color, 4 hint.
            maxLength = array.getInteger(2, 200);
            hint = array.getString(4);
            backgroundRes = array.getResourceId(0, 0);
            textColor = array.getColor(3,
                    this.getResources().getColor(com.hyphenate.easeui.R.color.text_sub2));
            hideCounter = array.getBoolean(1, false);
        } finally {
            array.recycle();
        }
        tvSum.setText(String.valueOf(maxLength));
        tvLeft.setText(String.valueOf(maxLength));
        text = "";

        et.setHint(hint);
        et.setTextColor(textColor);
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        setBackgroundResource(backgroundRes);
        ll_count.setVisibility(hideCounter ?GONE : VISIBLE);
        watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                text = s.toString();
                // The count left is maxLength minus the current length, e.g. 15 characters under
                // the default 200 show 185.
                tvLeft.setText(String.valueOf(maxLength - s.toString().length()));
            }
        };
        et.addTextChangedListener(watcher);
    }

    public void setLeft(String value) {
        tvLeft.setText(value);
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setText(String text) {
        // The EditText is only rewritten when the value differs from the cache, so setting the
        // same text fires no watcher; the cache is then read back from the field.
        if (this.text != null && !this.text.equals(text)) {
            et.setText(text);
        }
        this.text = et.getText().toString();
    }

    /**
     * Returns the cache kept in step by the watcher and setText.
     */
    public String getText() {
        return text;
    }
}
