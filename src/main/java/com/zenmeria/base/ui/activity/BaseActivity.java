package com.zenmeria.base.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.zenmeria.base.BaseApplication;
import com.zenmeria.base.component.AppComponent;
import com.zenmeria.base.rxbus.RxBus;
import com.zenmeria.base.ui.BasePresenter;
import com.zenmeria.base.ui.BaseView;
import com.zenmeria.base.utils.StatusBarUtils;
import com.zenmeria.base.utils.SwipeRefreshUtils;
import com.zenmeria.base.utils.ToastUtils;
import com.zenmeria.base.widget.EmptyLayout;
import com.zenmeria.cloudclinic.patient.R;

/**
 * Base screen: sets the layout, binds views with ButterKnife, then runs initViews, initRecycler,
 * initData and loadData(false); drives the optional empty layout and swipe refresh as
 * BaseFragment does.
 */
public abstract class BaseActivity<T extends BasePresenter> extends RxAppCompatActivity implements BaseView {

    protected final String TAG = getClass().getSimpleName();

    /**
     * Optional views, bound by BaseActivityUnbinder; a layout without them leaves them null.
     */
    protected EmptyLayout mEmptyLayout;
    protected SwipeRefreshLayout mSwipeRefresh;
    protected TextView tvTitle;
    protected T presenter;
    /** The app's event bus, read by the screens that post or watch selections. */
    protected RxBus rxBus;
    Dialog loadingDialog;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rxBus = getAppComponent().getRxBus();
        setContentView(getLayoutId());
        initStatusBar();
        unbinder = ButterKnife.bind(this);
        initViews();
        initRecycler();
        initData();
        if (mSwipeRefresh != null) {
            // A pull to refresh calls loadData(true); the first load uses false.
            SwipeRefreshUtils.setOnRefresh(mSwipeRefresh, new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadData(true);
                }
            });
        }
        loadData(false);
    }

    protected abstract int getLayoutId();

    /**
     * Dark status bar icons on the light screens; a screen that draws under the status bar
     * overrides this.
     */
    protected void initStatusBar() {
        StatusBarUtils.setLightStatusBar(this);
    }

    /**
     * Shows the fragment in the given container, in place of the one there.
     */
    protected void replaceFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    /**
     * Runs first after binding: the screens inject their presenters here.
     */
    protected abstract void initViews();

    protected abstract void initRecycler();

    protected abstract void initData();

    protected abstract void loadData(boolean refresh);

    /**
     * The app component, for the screens' Dagger components.
     */
    protected AppComponent getComponentProvider() {
        return BaseApplication.getAppComponent();
    }

    protected AppComponent getAppComponent() {
        return BaseApplication.getAppComponent();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity2() {
        return this;
    }

    public RequestManager getGlideRequestManager() {
        return Glide.with(this);
    }

    /**
     * Makes the toolbar the action bar, with the title in tvTitle when the layout has one, and a
     * back arrow when displayHome is set.
     */
    public void setupToolbar(Toolbar toolbar, boolean displayHome, String title) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(displayHome);
            // A toolbar that holds its own title view (tvTitle) shows the title there only.
            actionBar.setDisplayShowTitleEnabled(toolbar.findViewById(R.id.tvTitle) == null);
            actionBar.setTitle(title);
        }
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    protected void setupToolbarRes(Toolbar toolbar, boolean displayHome, int titleRes) {
        setupToolbar(toolbar, displayHome, getString(titleRes));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoading() {
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_LOADING);
        } else {
            showLoadingDialog();
        }
        SwipeRefreshUtils.setSwipeEnabled(mSwipeRefresh, false);
    }

    @Override
    public void showContent() {
        if (mEmptyLayout != null) {
            mEmptyLayout.showContent();
        }
        SwipeRefreshUtils.setSwipeEnabled(mSwipeRefresh, true);
        SwipeRefreshUtils.setRefreshing(mSwipeRefresh, false);
        hideLoadingDialog();
    }

    @Override
    public void showLoadingDialog() {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new Dialog(this, R.style.dialog);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
            loadingDialog.getWindow().setContentView(R.layout.load_dialog);
        }
    }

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
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_NO_NET);
            mEmptyLayout.setEmptyMessage(errorMsg);
            mEmptyLayout.setRetryListener(listener);
            mEmptyLayout.setEmptyImage(0, R.mipmap.img_nosingl, 0, 0);
            SwipeRefreshUtils.setSwipeEnabled(mSwipeRefresh, true);
        }
        SwipeRefreshUtils.setRefreshing(mSwipeRefresh, false);
        hideLoadingDialog();
    }

    @Override
    public void showEmpty(String emptyMsg, EmptyLayout.OnRetryListener listener) {
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_NO_DATA);
            mEmptyLayout.setEmptyMessage(emptyMsg);
            mEmptyLayout.setRetryListener(listener);
            mEmptyLayout.setEmptyImage(0, R.mipmap.img_nodata, 0, 0);
            SwipeRefreshUtils.setSwipeEnabled(mSwipeRefresh, true);
        }
        SwipeRefreshUtils.setRefreshing(mSwipeRefresh, false);
        hideLoadingDialog();
    }

    @Override
    public <M> LifecycleTransformer<M> bindUntilDestroy() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void stopRefresh() {
        SwipeRefreshUtils.setRefreshing(mSwipeRefresh, false);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
