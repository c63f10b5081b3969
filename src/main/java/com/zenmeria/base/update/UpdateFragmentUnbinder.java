/*
 * Binds and releases the views of UpdateFragment's download dialog. The constructor, reached
 * through UpdateFragment_ViewBinder, looks up each view by id into the fragment's fields and
 * routes both buttons to onViewClicked. unbind reverses that by clearing the fields and the two
 * click listeners. It may run only once per instance.
 */
package com.zenmeria.base.update;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.cloudclinic.patient.R;

public class UpdateFragmentUnbinder<T extends UpdateFragment> implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    protected T target;

    /**
     * Kept only so unbind can detach the click listeners it installed.
     */
    private View rightButtonView;
    private View leftButtonView;

    public UpdateFragmentUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        // Required lookups throw if the layout lacks the id, and the message names the field.
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title,
                "field 'tvTitle'", TextView.class);
        target.pb = finder.findRequiredViewAsType(source, R.id.pb,
                "field 'pb'", ProgressBar.class);
        target.tv = finder.findRequiredViewAsType(source, R.id.tv, "field 'tv'",
                TextView.class);
        target.tvTotal = finder.findRequiredViewAsType(source, R.id.tv_total,
                "field 'tvTotal'", TextView.class);
        View view = finder.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = finder.castView(view, R.id.btn_left,
                "field 'btnLeft'", Button.class);
        leftButtonView = view;
        // The debouncing listener ignores rapid repeated taps, so one tap does not reach
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
        target.btnRight = finder.castView(view, R.id.btn_right,
                "field 'btnRight'", Button.class);
        rightButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll = finder.findRequiredViewAsType(source, R.id.ll,
                "field 'll'", LinearLayout.class);
        target.rlDownloadDialog = finder.findRequiredViewAsType(source, R.id.rl_downloadDialog,
                "field 'rlDownloadDialog'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The fields nulled here are what UpdateFragment.onProgress checks before touching views.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        target.tvTitle = null;
        target.pb = null;
        target.tv = null;
        target.tvTotal = null;
        target.btnLeft = null;
        target.btnRight = null;
        target.ll = null;
        target.rlDownloadDialog = null;

        // Removing the listeners stops the buttons from calling back into the fragment after its
        // view is destroyed.
        this.leftButtonView.setOnClickListener(null);
        this.leftButtonView = null;
        this.rightButtonView.setOnClickListener(null);
        this.rightButtonView = null;
        this.target = null;
    }
}
