/*
 * Base screen fragment for the presenter and view contract. onCreateView inflates getLayoutId,
 * binds views with ButterKnife, then runs initViews, initData and the refresh wiring in that
 * order. loadData(false) runs at most once per created view, once the fragment is both set up and
 * visible to the user, and dataLoaded tracks this; a pull-to-refresh calls loadData(true). Status
 * calls move an optional EmptyLayout between loading, content and message states, and fall back to
 * a modal loading Dialog when the layout has no EmptyLayout.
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
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.zenmeria.base.BaseApplication;
import com.zenmeria.base.component.AppComponent;
import com.zenmeria.base.ui.BasePresenter;
import com.zenmeria.base.ui.BaseView;
import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.base.utils.SwipeRefreshUtils;
import com.zenmeria.base.utils.ToastUtils;
import com.zenmeria.base.widget.EmptyLayout;
import com.zenmeria.cloudclinic.patient.R;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract class BaseFragment<T extends BasePresenter> extends RxFragment implements BaseView {

    /**
     * 日志输出标志
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * Host activity captured in onCreate and used to build the loading dialog, so a dialog
     * requested before onCreate gets a null context.
     */
    protected Context context;
    /**
     * Optional bindings that a layout may omit; tvTitle and mEmptyLayout are null-checked before
     * each use, and mSwipeRefresh before each direct call on it.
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
    protected T presenter;
    /**
     * Current loading dialog; it is kept after dismissal and replaced by a new one the next time a
     * dialog is requested while it is not showing.
     */
    Dialog loadingDialog;
    /**
     * Guards the first automatic load; onCreateView resets it, so a view created again after
     * onDestroyView triggers a fresh load.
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
        // The hooks run after ButterKnife binding so subclasses see bound views; no loadData has
        // run yet at this point.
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
        // Covers fragments that are visible at creation: outside a ViewPager getUserVisibleHint
        // defaults to true, so the load starts here.
        if (getUserVisibleHint() && rootView != null && !dataLoaded) {
            dataLoaded = true;
            loadData(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers pager pages shown later; the hint can arrive before onCreateView while rootView
        // is still null, and in that case onActivityCreated does the load instead.
        if (isVisibleToUser && isVisible() && rootView != null && !dataLoaded) {
            dataLoaded = true;
            loadData(false);
        }
    }

    /**
     * Load data.
     *
     * @param clearCache
     */
    protected abstract void loadData(boolean clearCache);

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

    @Override
    public void showLoading() {
        // Shows the EmptyLayout loading state if there is one, otherwise the modal dialog;
        // pull-to-refresh is disabled in both cases so a pull can't start another load meanwhile.
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_LOADING);
        } else {
            showLoadingDialog();
        }
        SwipeRefreshUtils.setSwipeEnabled(mSwipeRefresh, false);
    }

    @Override
    public void showContent() {
        // Undoes either path of showLoading: restores the content, re-enables swiping, stops the
        // spinner and dismisses any dialog.
        if (mEmptyLayout != null) {
            mEmptyLayout.showContent();
        }
        SwipeRefreshUtils.setSwipeEnabled(mSwipeRefresh, true);
        SwipeRefreshUtils.setRefreshing(mSwipeRefresh, false);
        hideLoadingDialog();
    }

    /**
     * 获取AppComponent
     *
     * @return
     */
    protected AppComponent getAppComponent() {
        return BaseApplication.getAppComponent();
    }

    /**
     * 显示加载对话框
     */
    @Override
    public void showLoadingDialog() {
        // A new dialog is made only when none is showing, so repeated calls don't stack dialogs.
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
        showError("网络失联啦..", listener);
    }

    @Override
    public void showNoData(EmptyLayout.OnRetryListener listener) {
        showEmpty("数据飞向了外太空...", listener);
    }

    @Override
    public void showError(String errorMsg, EmptyLayout.OnRetryListener listener) {
        // The error and empty states share STATUS_NO_DATA and differ only in message and image;
        // without an EmptyLayout nothing is shown and the swipe state is left as it was.
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_NO_DATA);
            mEmptyLayout.setEmptyMessage(errorMsg);
            mEmptyLayout.setRetryListener(listener);
            setEmptyImage(0, R.mipmap.img_nosingl, 0, 0);
            SwipeRefreshUtils.setSwipeEnabled(mSwipeRefresh, true);
        }
    }

    @Override
    public void showEmpty(String emptyMsg, EmptyLayout.OnRetryListener listener) {
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_NO_DATA);
            mEmptyLayout.setEmptyMessage(emptyMsg);
            mEmptyLayout.setRetryListener(listener);
            setEmptyImage(0, R.mipmap.img_nodata, 0, 0);
            SwipeRefreshUtils.setSwipeEnabled(mSwipeRefresh, true);
        }
    }

    public void setEmptyImage(int left, int top, int right, int bottom) {
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyImage(left, top, right, bottom);
        }
    }

    @Override
    public <M> LifecycleTransformer<M> bindUntilDestroy() {
        // Ends streams at DESTROY_VIEW rather than DESTROY, so subscriptions stop together with
        // the view unbinding done in onDestroyView.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void stopRefresh() {
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    /**
     * A pull on the refresh layout calls loadData(true) to reload with the cache cleared; a layout
     * without swipe_refresh gets no listener.
     */
    private void setupRefresh() {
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
     * Sets the optional title view, then delegates to the host, which must be a BaseActivity or
     * the cast fails.
     */
    protected void setupToolbar(Toolbar toolbar, boolean displayHome, String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        ((BaseActivity) getActivity()).setupToolbar(toolbar, displayHome, title);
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
        // Dismisses any loading dialog before the views are unbound, so it does not outlive the
        // fragment's view.
        hideLoadingDialog();
        //解除绑定
        unbinder.unbind();
    }

    /**
     * 显示Toast消息
     *
     * @param msg
     */
    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * @param resId the message resource id
     */
    public void showToastResId(int resId) {
        ToastUtils.showToast(resId);
    }

    @Override
    public void finish() {
        // Finishes the host only if the fragment is attached and the host is neither destroyed nor
        // finishing; Activity.isDestroyed exists only from API 17, hence the version check.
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

    public RequestManager getGlideRequests() {
        return Glide.with(this);
    }

    @Override
    public boolean isDestroyed() {
        // Delegates to the host, which must implement BaseView; a detached fragment reports itself
        // as destroyed.
        if (getActivity() != null) {
            return ((BaseView) getActivity()).isDestroyed();
        }
        return true;
    }
}
