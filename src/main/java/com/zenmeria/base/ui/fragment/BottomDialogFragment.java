/*
 * Bottom-sheet dialog base with the same view contract as the screen fragments. onCreateView
 * inflates getLayoutId, binds views with ButterKnife, then runs initViews, initData and the
 * refresh wiring in that order. loadData(false) runs at most once per created view, once the
 * dialog is set up and visible, and dataLoaded tracks this; a pull-to-refresh calls
 * loadData(true). Status calls drive an optional EmptyLayout and fall back to a loading Dialog
 * when none is bound. The FragmentManager captured in onCreate is exposed to callers.
 */
package com.zenmeria.base.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenmeria.base.dialog.BaseBottomDialog;
import com.zenmeria.base.ui.BasePresenter;
import com.zenmeria.base.ui.BaseView;
import com.zenmeria.base.utils.SwipeRefreshUtils;
import com.zenmeria.base.utils.ToastUtils;
import com.zenmeria.base.widget.EmptyLayout;
import com.zenmeria.cloudclinic.patient.R;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

public abstract class BottomDialogFragment<T extends BasePresenter> extends BaseBottomDialog implements BaseView {

    /**
     * 日志输出标志
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * Host activity captured in onCreate; the loading dialog is built from it, so it is null
     * before onCreate.
     */
    protected Context context;
    /**
     * Optional bindings that a layout may omit; direct calls on them below are guarded by null
     * checks.
     */
    @Nullable
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @Nullable
    @BindView(R.id.empty_layout)
    protected EmptyLayout mEmptyLayout;
    @Nullable
    @BindView(R.id.swipe_refresh)
    protected SwipeRefreshLayout mSwipeRefresh;
    protected View rootView;
    /**
     * Current loading dialog; it is kept after dismissal and replaced when a dialog is requested
     * while it is not showing.
     */
    Dialog loadingDialog;
    /**
     * Guards the first automatic load; it is reset in onCreateView so a newly created view loads
     * again.
     */
    protected boolean dataLoaded = false;
    private FragmentManager fragmentManager;
    private Unbinder unbinder;

    @Override
    @Nullable
    public Activity getActivity2() {
        return super.getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        fragmentManager = getFragmentManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // 绑定到butterknife
        unbinder = ButterKnife.bind(this, rootView);
        // The hooks run after binding, so subclasses see bound views, and before any loadData
        // call.
        initViews();
        initData();
        setupRefresh();
        dataLoaded = false;
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        afterViewCreated();
        // Loads here when the dialog is visible at creation, since the user-visible hint defaults
        // to true.
        if (getUserVisibleHint() && rootView != null && !dataLoaded) {
            dataLoaded = true;
            loadData(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads when visibility arrives later; before onCreateView, rootView is null and
        // onActivityCreated does the load instead.
        if (isVisibleToUser && isVisible() && rootView != null && !dataLoaded) {
            dataLoaded = true;
            loadData(false);
        }
    }

    /**
     * 布局
     *
     * @return the int
     */
    protected abstract int getLayoutId();

    /**
     * 初始化视图
     */
    protected abstract void initViews();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 初始化数据后
     */
    public abstract void afterViewCreated();

    /**
     * Load data.
     *
     * @param clearCache
     */
    protected abstract void loadData(boolean clearCache);

    @Override
    public void showLoading() {
        // Swiping is disabled only when an EmptyLayout exists; with the dialog fallback the pull
        // gesture keeps whatever state it had.
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_LOADING);
            SwipeRefreshUtils.setSwipeEnabled(mSwipeRefresh, false);
        } else {
            showLoadingDialog();
        }
    }

    @Override
    public void showContent() {
        // The spinner and swipe are reset only with an EmptyLayout, while the loading dialog is
        // dismissed in both cases.
        if (mEmptyLayout != null) {
            mEmptyLayout.showContent();

            SwipeRefreshUtils.setSwipeEnabled(mSwipeRefresh, true);
            SwipeRefreshUtils.setRefreshing(mSwipeRefresh, false);
        }
        hideLoadingDialog();
    }

    /**
     * 显示加载对话框
     */
    @Override
    public void showLoadingDialog() {
        // A new dialog is created only when none is showing, so repeated calls don't stack
        // dialogs.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new Dialog(context, R.style.dialog);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
            loadingDialog.getWindow().setContentView(R.layout.load_dialog);
        }
    }

    /**
     * 隐藏加载对话框
     */
    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showNetError(EmptyLayout.OnRetryListener listener) {
        showError("网络失联啦...", listener);
    }

    @Override
    public void showNoData(EmptyLayout.OnRetryListener listener) {
        showEmpty("数据飞向了外太空", listener);
    }

    @Override
    public void showError(String errorMsg, EmptyLayout.OnRetryListener listener) {
        // The error and empty states share STATUS_NO_DATA and differ only in message and image.
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_NO_DATA);
            mEmptyLayout.setEmptyMessage(errorMsg);
            mEmptyLayout.setRetryListener(listener);
            setEmptyImage(0, R.mipmap.img_nosingl, 0, 0);
        }
        // Outside the null check, so swiping is re-enabled even when there is no EmptyLayout.
        SwipeRefreshUtils.setSwipeEnabled(mSwipeRefresh, true);
    }

    @Override
    public void showEmpty(String emptyMsg, EmptyLayout.OnRetryListener listener) {
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_NO_DATA);
            mEmptyLayout.setEmptyMessage(emptyMsg);
            mEmptyLayout.setRetryListener(listener);
            setEmptyImage(0, R.mipmap.img_nodata, 0, 0);
        }
        SwipeRefreshUtils.setSwipeEnabled(mSwipeRefresh, true);
    }

    public void setEmptyImage(int left, int top, int right, int bottom) {
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyImage(left, top, right, bottom);
        }
    }

    @Override
    public <M> LifecycleTransformer<M> bindUntilDestroy() {
        // Ends streams at DESTROY_VIEW, matching the unbinding done in onDestroyView.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void stopRefresh() {
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    private void setupRefresh() {
        // A pull calls loadData(true); a layout without swipe_refresh gets no listener.
        if (mSwipeRefresh != null) {
            SwipeRefreshUtils.setOnRefresh(mSwipeRefresh, new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadData(true);
                }
            });
        }
    }

    /**
     * Returns the manager captured in onCreate from getFragmentManager; it is null before onCreate
     * has run.
     */
    public FragmentManager getHostFragmentManager() {
        return fragmentManager;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses any loading dialog before the views are unbound.
        hideLoadingDialog();
        //解除绑定
        unbinder.unbind();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void finish() {
        // Finishes the host only if it is attached and neither destroyed nor finishing;
        // isDestroyed needs API 17, hence the version check.
        if (getActivity() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && getActivity().isDestroyed()) {
                return;
            }
            if (getActivity().isFinishing()) {
                return;
            }
            getActivity().finish();
        }
    }

    @Override
    public boolean isDestroyed() {
        // The host must implement BaseView; a detached dialog reports itself as destroyed.
        if (getActivity() != null) {
            return ((BaseView) getActivity()).isDestroyed();
        }
        return true;
    }
}
