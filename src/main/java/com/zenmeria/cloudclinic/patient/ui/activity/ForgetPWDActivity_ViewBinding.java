/*
 * Binds the password-reset screen's views into a ForgetPWDActivity and routes clicks on the SMS
 * link and the submit button to its onViewClicked. The constructor looks up each view by resource
 * id from source through the Finder and assigns it to a field of the target. unbind first runs the
 * base unbinder, then clears those fields and detaches the two listeners. A missing view makes the
 * required lookups fail while the constructor runs.
 */
package com.zenmeria.cloudclinic.patient.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseActivityUnbinder;
import com.zenmeria.base.widget.ClearEditText;
import com.zenmeria.cloudclinic.patient.R;

public class ForgetPWDActivity_ViewBinding<T extends ForgetPWDActivity> extends BaseActivityUnbinder<T> {
  /**
   * Plain View references kept only so that unbind can remove the click listeners; the target's
   * fields are cleared separately.
   */
  private View tvSmsView;
  private View btnForgetpwdView;

  public ForgetPWDActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cetPhone = finder.findRequiredViewAsType(source, R.id.cet_phone, "field 'cetPhone'", ClearEditText.class);
    target.cetSms = finder.findRequiredViewAsType(source, R.id.cet_sms, "field 'cetSms'", ClearEditText.class);
    // findRequiredView followed by castView keeps the untyped View for the listener and for
    // tvSmsView. findRequiredViewAsType returns only the typed field.
    view = finder.findRequiredView(source, R.id.tv_sms, "field 'tvSms' and method 'onViewClicked'");
    target.tvSms = finder.castView(view, R.id.tv_sms, "field 'tvSms'", TextView.class);
    tvSmsView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // previous one, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cetPwdNew = finder.findRequiredViewAsType(source, R.id.cet_pwd_new, "field 'cetPwdNew'", ClearEditText.class);
    target.cetPwdConfirm = finder.findRequiredViewAsType(source, R.id.cet_pwd_confirm, "field 'cetPwdConfirm'", ClearEditText.class);
    view = finder.findRequiredView(source, R.id.btn_forgetpwd, "field 'btnForgetpwd' and method 'onViewClicked'");
    target.btnForgetpwd = finder.castView(view, R.id.btn_forgetpwd, "field 'btnForgetpwd'", Button.class);
    btnForgetpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local before super.unbind() so that the fields below can still
    // be cleared.
    ForgetPWDActivity target = (ForgetPWDActivity) this.target;

    super.unbind();

    target.toolbar = null;
    target.cetPhone = null;
    target.cetSms = null;
    target.tvSms = null;
    target.cetPwdNew = null;
    target.cetPwdConfirm = null;
    target.btnForgetpwd = null;

    // Call unbind at most once: it leaves tvSmsView and btnForgetpwdView null.
    tvSmsView.setOnClickListener(null);
    tvSmsView = null;
    btnForgetpwdView.setOnClickListener(null);
    btnForgetpwdView = null;
  }
}
