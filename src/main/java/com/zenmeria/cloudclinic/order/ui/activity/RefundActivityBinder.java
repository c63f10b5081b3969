/*
 * Binds the refund screen's views into a RefundActivity: the constructor looks each view up
 * through the Finder, stores the toolbar, the reason EditText and the refund button in the
 * target's fields, and sends button clicks to target.onViewClicked(). unbind() undoes the same
 * steps by nulling those fields and detaching the listener from the kept button view, so it only
 * works after the constructor has run.
 */
package com.zenmeria.cloudclinic.order.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseActivityUnbinder;

import org.devio.takephoto.R;

public class RefundActivityBinder<T extends RefundActivity> extends BaseActivityUnbinder<T> {

    /**
     * Kept apart from target.btnRefund so that unbind() can still reach the view to clear its
     * listener after the target field has been nulled.
     */
    private View btnRefundView;

    public RefundActivityBinder(final T target, Finder finder, Object source) {
        super(target, finder, source);

        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvReason = finder.findRequiredViewAsType(source, com.zenmeria.cloudclinic.patient.R.id.tvReason, "field 'tvReason'", EditText.class);
        View view;
        view = finder.findRequiredView(source, com.zenmeria.cloudclinic.patient.R.id.btn_refund, "field 'btnRefund' and method 'onViewClicked'");
        target.btnRefund = finder.castView(view, com.zenmeria.cloudclinic.patient.R.id.btn_refund, "field 'btnRefund'", Button.class);
        btnRefundView = view;
        // DebouncingOnClickListener collapses rapid repeated taps, so a double tap does not reach
        // onViewClicked() twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onViewClicked();
                    }
                }
        );


    }

    @Override
    public void unbind() {
        RefundActivity target = (RefundActivity)this.target;

        super.unbind();

        target.toolbar = null;
        target.tvReason = null;
        target.btnRefund = null;

        btnRefundView.setOnClickListener(null);
        btnRefundView = null;


    }
}
