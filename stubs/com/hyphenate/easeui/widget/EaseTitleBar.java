/*
 * Stand-in for EaseUI's EaseTitleBar (com.hyphenate.easeui.widget), which no registry serves: the
 * chat screen's title bar, with a left button, the title in the middle and a right area.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.easeui.R;

/**
 * Inflates widget_ease_title_bar into itself and keeps its left image, title and right layout; the
 * left click listener goes on left_layout rather than the image.
 */
public class EaseTitleBar extends RelativeLayout {
    private final ImageView leftImage;
    private final TextView titleView;
    private final RelativeLayout rightLayout;

    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.widget_ease_title_bar, this);
        leftImage = (ImageView) findViewById(R.id.left_image);
        titleView = (TextView) findViewById(R.id.title);
        rightLayout = (RelativeLayout) findViewById(R.id.right_layout);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setLeftImageResource(int resId) {
        leftImage.setImageResource(resId);
    }

    public void setLeftLayoutClickListener(OnClickListener listener) {
        findViewById(R.id.left_layout).setOnClickListener(listener);
    }

    public void setRightLayoutClickListener(OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }

    public RelativeLayout getRightLayout() {
        return rightLayout;
    }
}
