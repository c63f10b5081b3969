/*
 * Search box built from an inflated layout: an EditText, a close icon that clears it and two
 * alternative search icons, styled from XML attributes. Every text change shows or hides the close
 * icon and restarts a 500 ms countdown on a Handler; only when typing pauses that long does the
 * shared SearchTask pass the latest query to the OnSearchListener. Clearing or setting the text
 * goes through the same path, so it also starts a search.
 */
package com.zenmeria.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a.a.f;
import com.zenmeria.cloudclinic.patient.R;

public class EditTextWithClearBtn extends LinearLayout implements TextWatcher, View.OnClickListener {
    private EditText editText;
    private ImageView closeIcon;
    private ImageView searchIcon;
    private ImageView searchIconAlt;
    private LinearLayout rootLayout;
    private int hintColor;
    private OnSearchListener listener;

    /**
     * The Handler posts to the Looper of the thread that builds the view; one SearchTask instance
     * is reused for every scheduled search.
     */
    Handler handler = new Handler();
    SearchTask searchTask = new SearchTask();

    @Override
    public void afterTextChanged(Editable s) {}
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    public EditTextWithClearBtn(Context context) {
        super(context);
    }

    public EditTextWithClearBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.edittext_with_clear_btn, this, true);

        editText = (EditText) view.findViewById(R.id.SearchEdt);
        closeIcon = (ImageView) view.findViewById(R.id.search_close);
        searchIcon = (ImageView) view.findViewById(R.id.iv_search);
        searchIconAlt = (ImageView) view.findViewById(R.id.iv_search2);
        rootLayout = (LinearLayout) view.findViewById(hychat.im.com.umeng.R.id.root);
        editText.addTextChangedListener(this);
        closeIcon.setOnClickListener(this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditTextWithClearBtn);
        // Attributes are read by position in the EditTextWithClearBtn styleable array: 0
        // background, 1 read-only, 2 hint, 3 search icon, 4 icon mode, 5 text color, 6 hint color.
        boolean isReadOnly = typedArray.getBoolean(1, false);
        CharSequence hint = typedArray.getText(2);
        int hintTextColor = typedArray.getColor(6, getResources().getColor(com.hyphenate.easeui.R.color.text_sub));

        hintColor = typedArray.getColor(5, getResources().getColor(com.hyphenate.easeui.R.color.text_sub));
        int backgroundRes = typedArray.getResourceId(0, R.drawable.shape_search_input);
        int iconsearchRes = typedArray.getResourceId(3, R.mipmap.search_m);
        int searchIconMode = typedArray.getInt(4, 0);

        setSearchIconMode(searchIconMode);
        setIconsearch(iconsearchRes);
        setBackground(backgroundRes);

        if (isReadOnly){
            // TYPE_NULL gives the field no editable input type, which is how the read-only
            // attribute takes effect.
            editText.setInputType(EditorInfo.TYPE_NULL);
        }
        // The hint color is applied only along with a hint from XML; the value held in hintColor
        // becomes the text color.
        if (!TextUtils.isEmpty(hint)){
            editText.setHint(hint);
            editText.setHintTextColor(hintTextColor);
        }
        editText.setTextColor(hintColor);
        typedArray.recycle();
    }

    public void setBackground(int drawable) {
        rootLayout.setBackgroundResource(drawable);
    }

    public void setIconsearch(int drawable) {
        searchIcon.setImageResource(drawable);
    }

    /**
     * 设置搜索图标的模式
     * @param mode 模式值:0-显示searchIcon;其他-显示searchIconAlt
     */
    public void setSearchIconMode(int mode) {
        if (mode == 0){
            searchIcon.setVisibility(VISIBLE);
            searchIconAlt.setVisibility(GONE);
        }else {
            searchIcon.setVisibility(GONE);
            searchIconAlt.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0)
            closeIcon.setVisibility(VISIBLE);
        else
            closeIcon.setVisibility(GONE);

        // Removing the pending task before reposting means two characters typed within 500 ms
        // yield a single onSearch call with the later query.
        handler.removeCallbacks(searchTask);
        searchTask.setQuery(s);
        handler.postDelayed(searchTask, 500);
    }

    @Override
    public void onClick(View v) {
        // Clearing the text goes back through onTextChanged, which hides the close icon and
        // schedules a search with the empty query.
        if (v.getId() == R.id.search_close){
            editText.setText("");
        }
    }

    public String getEditTextValues(){
        return editText.getText().toString().trim();
    }

    public void setEditTextValues(String values){
        // null becomes an empty string; either way the debounced search runs.
        if (values != null) {
            editText.setText(values);
        }else {
            editText.setText("");
        }
    }

    public void setEditTextHintValues(String values){
        if (values != null) {
            editText.setHint(values);
        }else {
            editText.setHint("");
        }
    }

    public void setEditTextHintColor(int color) {
        editText.setHintTextColor(color);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener){
        editText.setOnEditorActionListener(listener);
    }

    /**
     * Registers the listener that SearchTask calls after the delay.
     */
    public void setAfterTextChanged(OnSearchListener listener) {
        this.listener = listener;
    }

    class SearchTask implements Runnable {
        public CharSequence query;

        public void setQuery(CharSequence query) {
            this.query = query;
        }

        @Override
        public void run() {
            f.c("开始搜索任务。。。。。。" + query);
            // The listener is looked up when the task runs, so one set after the text changed
            // still receives the search.
            if (EditTextWithClearBtn.this.listener != null) {
                EditTextWithClearBtn.this.listener.onSearch(query);
            }
        }
    }

    public interface OnSearchListener {
        void onSearch(CharSequence query);
    }
}
