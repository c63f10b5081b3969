package com.zenmeria.base.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of filter tabs; checking a tab opens its view in a popup below the row, and checking it
 * again, or another tab, closes it.
 */
public class ExpandTabView extends LinearLayout {

    /**
     * A tab's view that wants to hear when its popup closes.
     */
    public interface OnExpandTabListener {
        void onReset();

        void onDismiss();
    }

    private final List<CompoundButton> tabs = new ArrayList<>();
    private final List<View> views = new ArrayList<>();
    private PopupWindow popup;
    private int animationStyle = -1;
    private int openTab = -1;

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAnimationStyle(int style) {
        animationStyle = style;
    }

    /**
     * One tab per title, each inflated from tabLayout (a CompoundButton) and opening the view of
     * the same index. The last flag has no use here: every caller passes false.
     */
    public void setValue(int tabLayout, List<String> titles, List<View> views, boolean unused) {
        removeAllViews();
        tabs.clear();
        this.views.clear();
        this.views.addAll(views);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            CompoundButton tab = (CompoundButton) inflater.inflate(tabLayout, this, false);
            setText(tab, titles.get(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(index);
                }
            });
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
        }
    }

    public void setTabs(int tabLayout, List<String> titles, List<View> views, boolean unused) {
        setValue(tabLayout, titles, views, unused);
    }

    public void setTitle(String title, int index) {
        setText(tabs.get(index), title);
    }

    /**
     * A ToggleButton shows its on or off text, so both take the title.
     */
    private static void setText(CompoundButton tab, String title) {
        if (tab instanceof ToggleButton) {
            ((ToggleButton) tab).setTextOn(title);
            ((ToggleButton) tab).setTextOff(title);
        }
        tab.setText(title);
    }

    public void setTabText(String title, int index) {
        setTitle(title, index);
    }

    public void collapse() {
        if (popup != null) {
            popup.dismiss();
        }
    }

    public void closePopup() {
        collapse();
    }

    private void toggle(final int index) {
        boolean reopen = openTab != index;
        collapse();
        if (!reopen) {
            return;
        }
        final View view = views.get(index);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0x80000000));
        popup.setOutsideTouchable(true);
        if (animationStyle != -1) {
            popup.setAnimationStyle(animationStyle);
        }
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tabs.get(index).setChecked(false);
                openTab = -1;
                popup = null;
                if (view instanceof OnExpandTabListener) {
                    ((OnExpandTabListener) view).onDismiss();
                }
            }
        });
        openTab = index;
        tabs.get(index).setChecked(true);
        popup.showAsDropDown(this);
    }
}
