/*
 * Runs the settings page. Setup shows the cache size and a version label, and each row tap is
 * routed by view id. Password change opens MeChangePwdActivity, the version row asks UpdateManager
 * for an update check, feedback dials a fixed number, and clearing the cache resets the size
 * label. The about row asks the presenter for content, which returns through showAboutMe and opens
 * in BrowserActivity. Logout goes through a confirmation dialog and the chat logout before the
 * session is reset.
 */
package com.zenmeria.cloudclinic.me.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeria.base.BaseApplication;
import com.zenmeria.base.dialog.CustomDialogFragment;
import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.base.ui.activity.BrowserActivity;
import com.zenmeria.base.update.UpdateManager;
import com.zenmeria.base.utils.StringUtils;
import com.zenmeria.base.widget.CacheDataManager;
import com.zenmeria.chat.ChatManager;
import com.zenmeria.cloudclinic.me.injection.DaggerMeSettingActivityInjector;
import com.zenmeria.cloudclinic.me.contract.AboutMeContract;
import com.zenmeria.cloudclinic.me.di.module.SettingsModule;
import com.zenmeria.cloudclinic.me.entity.AboutMeInfo;
import com.zenmeria.cloudclinic.patient.R;
import com.zenmeria.cloudclinic.patient.ui.activity.LoginActivy;
import com.hyphenate.EMCallBack;

/**
 * 功能描述：设置-系统设置页面
 */
public class MeSettingActivity extends BaseActivity<AboutMeContract.Presenter> implements AboutMeContract.View2 {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_change_pwd)
    TextView tvChangePwd;
    @BindView(R.id.tv_clean_cache)
    TextView tvCleanCache;
    @BindView(R.id.tv_suggestions_feedback)
    TextView tvSuggestionsFeedback;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.layout_clean_cache)
    LinearLayout layoutCleanCache;
    @BindView(R.id.tv_checked_version)
    TextView tvCheckedVersion;
    @BindView(R.id.btn_logout)
    TextView btn_logout;

    public static void start(Context context) {
        Intent intent = new Intent(context, MeSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.me_activity_setting;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // The presenter used by the about row exists only after this injection.
        DaggerMeSettingActivityInjector.builder()
                .appComponent(getComponentProvider())
                .settingModule(new SettingsModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initRecycler() {
        setupToolbarRes(toolbar, true, R.string.me_my_setting);
        // A failure to measure the cache is printed and ignored, so the label keeps its layout
        // text and the page still opens.
        try {
            tvCleanCache.setText(CacheDataManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The version text is formatted from a literal, not read from the installed package.
        tvCheckedVersion.setText(String.format("当前版本号%s", "1.1.0"));
    }

    @Override
    protected void loadData(boolean isLoadMore) {

    }

    @OnClick({R.id.layout_clean_cache, R.id.tv_checked_version, R.id.tv_suggestions_feedback, R.id.tv_about, R.id.tv_change_pwd, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_about:
                // The presenter loads content for this key, and the reply is handled in
                // showAboutMe, not here.
                presenter.loadAboutMe("web.info:patient.guide");
                break;
            case R.id.tv_suggestions_feedback:
                StringUtils.dial("020-12345678");
                break;
            case R.id.tv_checked_version:
                UpdateManager.getInstance().checkUpdate(true);
                break;
            case R.id.tv_change_pwd:
                MeChangePwdActivity.start(this);
                break;
            case R.id.layout_clean_cache:
                // After clearing, the label is set to a fixed zero value instead of being measured
                // again.
                CacheDataManager.clearAllCache(this);
                try {
                    tvCleanCache.setText("0KB");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_logout:
                logout();
                break;
        }
    }

    /**
     * Logout happens only after the dialog's right button is pressed. Chat logout runs first. Both
     * its onSuccess and onError clear the saved session, open the login screen and finish this
     * activity; onProgress does nothing.
     */
    private void logout() {
        // Only the right button acts; onLeftClick is empty, so cancelling leaves the session as it
        // is.
        CustomDialogFragment.newInstance("退出", "你确定退出登录?", new CustomDialogFragment.OnDialogClickListener() {
            @Override
            public void onRightClick() {
                ChatManager.getInstance().logout(true, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        // The tokens, the IM account and the saved user go before the login screen starts.
                        BaseApplication.getInstance().resetSession();
                        LoginActivy.start(getContext());
                        finish();
                    }

                    @Override
                    public void onError(int i, String s) {
                        onSuccess();
                    }

                    @Override
                    public void onProgress(int i, String s) {
                    }
                });
            }

            @Override
            public void onLeftClick() {

            }
        }).show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void showAboutMe(AboutMeInfo dataBean) {
        // The value field of the loaded info is opened in the in-app browser under the about-us
        // title.
        BrowserActivity.start(this, dataBean.value, "关于我们");
    }
}
