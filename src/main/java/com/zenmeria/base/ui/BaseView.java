package com.zenmeria.base.ui;

import android.app.Activity;
import android.content.Context;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.zenmeria.base.widget.EmptyLayout;

/**
 * What a presenter may ask of its screen: loading and empty states, messages, and the lifecycle
 * its requests are bound to.
 */
public interface BaseView {

    Context getContext();

    Activity getActivity2();

    void showLoading();

    void showContent();

    void showLoadingDialog();

    void hideLoadingDialog();

    void showNetError(EmptyLayout.OnRetryListener listener);

    void showNoData(EmptyLayout.OnRetryListener listener);

    void showError(String errorMsg, EmptyLayout.OnRetryListener listener);

    void showEmpty(String emptyMsg, EmptyLayout.OnRetryListener listener);

    <M> LifecycleTransformer<M> bindUntilDestroy();

    void stopRefresh();

    void showToast(String msg);

    void finish();

    boolean isDestroyed();

    /**
     * Other names the callers use: the activity, the context, and the end of a loading state.
     */
    default Activity getActivity() {
        return getActivity2();
    }

    default Context getViewContext() {
        return getContext();
    }

    default void hideLoading() {
        showContent();
    }
}
