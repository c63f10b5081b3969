package com.zenmeria.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmeria.cloudclinic.patient.R;

/**
 * Cover over a screen's content: a loading spinner, or a message with an image that retries on a
 * tap. Hidden, it shows the content beneath.
 */
public class EmptyLayout extends FrameLayout {

    public static final int STATUS_LOADING = 1;
    public static final int STATUS_NO_NET = 2;
    public static final int STATUS_NO_DATA = 3;

    @BindView(R.id.empty_loading)
    ProgressBar emptyLoading;
    @BindView(R.id.tv_empty_message)
    TextView tvEmptyMessage;

    private OnRetryListener retryListener;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.layout_empty_loading, this));
        tvEmptyMessage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryListener != null) {
                    retryListener.onRetry();
                }
            }
        });
    }

    /**
     * STATUS_LOADING shows the spinner; any other status shows the message.
     */
    public void setEmptyStatus(int status) {
        setVisibility(VISIBLE);
        emptyLoading.setVisibility(status == STATUS_LOADING ? VISIBLE : GONE);
        tvEmptyMessage.setVisibility(status == STATUS_LOADING ? GONE : VISIBLE);
    }

    public void setEmptyMessage(String msg) {
        tvEmptyMessage.setText(msg);
    }

    /**
     * Drawables around the message, left, top, right and bottom; 0 for none.
     */
    public void setEmptyImage(int left, int top, int right, int bottom) {
        tvEmptyMessage.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    public void setRetryListener(OnRetryListener listener) {
        this.retryListener = listener;
    }

    public void showContent() {
        hide();
    }

    public void hide() {
        setVisibility(GONE);
    }

    public interface OnRetryListener {
        void onRetry();
    }
}
