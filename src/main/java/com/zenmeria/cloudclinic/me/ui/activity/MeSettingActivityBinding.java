/*
 * Binds the settings screen's views to fields of a MeSettingActivity, routes taps on six of them
 * to target.onViewClicked, and undoes both on unbind. For each clickable view the constructor
 * finds it in source, casts it into the target field, saves the raw view in a private field and
 * attaches a debouncing click listener. tvCleanCache and the toolbar are bound without listeners.
 * unbind nulls the target's fields first and then uses the saved views to remove the listeners.
 */
package com.zenmeria.cloudclinic.me.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseActivityUnbinder;
import com.zenmeria.cloudclinic.patient.R;

public class MeSettingActivityBinding<T extends MeSettingActivity> extends BaseActivityUnbinder<T> {
    /**
     * These saved views exist only so unbind can clear click listeners after the matching target
     * fields are set to null.
     */
    private View btnLogoutView;
    private View tvChangePwdView;
    private View layoutCleanCacheView;
    private View tvCheckedVersionView;
    private View tvAboutView;
    private View tvSuggestionsFeedbackView;

    public MeSettingActivityBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);

        // findRequiredView throws when source has no view with this id, and castView throws when
        // the view is not a TextView. The quoted strings name the field and method in those
        // messages.
        View btn_logout = finder.findRequiredView(source, R.id
                .btn_logout, "field 'btn_logout' and method 'onViewClicked'");
        target.btn_logout = finder.castView(btn_logout, R.id.btn_logout, "field 'btn_logout'", TextView.class);
        btnLogoutView = btn_logout;
        // The debouncing listener ignores a tap that arrives while a previous one is still being
        // processed. Every clickable view here shares target.onViewClicked, which receives the
        // tapped view.
        btn_logout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.toolbar = finder.findRequiredViewAsType(source, org.devio.takephoto.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View tvChangePwd = finder.findRequiredView(source, R.id
                .tv_change_pwd, "field 'tvChangePwd' and method 'onViewClicked'");
        target.tvChangePwd = finder.castView(tvChangePwd, R.id.tv_change_pwd, "field 'tvChangePwd'", TextView.class);
        tvChangePwdView = tvChangePwd;
        tvChangePwd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The cache text view is only bound, while layoutCleanCache below takes the clicks.
        target.tvCleanCache = finder.findRequiredViewAsType(source, R.id.tv_clean_cache, "field 'tvCleanCache'", TextView.class);
        View layoutCleanCache = finder.findRequiredView(source, R.id.layout_clean_cache, "field 'layoutCleanCache' and method 'onViewClicked'");
        target.layoutCleanCache = finder.castView(layoutCleanCache, R.id.layout_clean_cache, "field 'layoutCleanCache'", LinearLayout.class);
        layoutCleanCacheView = layoutCleanCache;
        layoutCleanCache.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View tvCheckedVersion = finder.findRequiredView(source, R.id.tv_checked_version, "field 'tvCheckedVersion' and method 'onViewClicked'");
        target.tvCheckedVersion = finder.castView(tvCheckedVersion, R.id.tv_checked_version, "field 'tvCheckedVersion'", TextView.class);
        tvCheckedVersionView = tvCheckedVersion;
        tvCheckedVersion.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View tvAbout = finder.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onViewClicked'");
        target.tvAbout = finder.castView(tvAbout, R.id.tv_about, "field 'tvAbout'", TextView.class);
        tvAboutView = tvAbout;
        tvAbout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View tvSuggestionsFeedback = finder.findRequiredView(source, R.id.tv_suggestions_feedback, "field 'tvSuggestionsFeedback' and method 'onViewClicked'");
        target.tvSuggestionsFeedback = finder.castView(tvSuggestionsFeedback, R.id.tv_suggestions_feedback, "field 'tvSuggestionsFeedback'", TextView.class);
        tvSuggestionsFeedbackView = tvSuggestionsFeedback;
        tvSuggestionsFeedback.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target before super.unbind() keeps the clearing below on the instance bound
        // here, whatever the superclass does to its field.
        T target = this.target;

        super.unbind();

        target.btn_logout = null;
        target.toolbar = null;
        target.tvChangePwd = null;
        target.tvCleanCache = null;
        target.layoutCleanCache = null;
        target.tvCheckedVersion = null;
        target.tvAbout = null;
        target.tvSuggestionsFeedback = null;

        // unbind runs once per binding: each saved view drops its listener and is then set to
        // null, so calling unbind again on the same binding throws NullPointerException.
        btnLogoutView.setOnClickListener(null);
        btnLogoutView = null;
        tvChangePwdView.setOnClickListener(null);
        tvChangePwdView = null;
        layoutCleanCacheView.setOnClickListener(null);
        layoutCleanCacheView = null;
        tvCheckedVersionView.setOnClickListener(null);
        tvCheckedVersionView = null;
        tvAboutView.setOnClickListener(null);
        tvAboutView = null;
        tvSuggestionsFeedbackView.setOnClickListener(null);
        tvSuggestionsFeedbackView = null;
    }
}
