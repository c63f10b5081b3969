/*
 * Binds the change-password screen's views into MeChangePwdActivity and releases them on unbind:
 * the toolbar, the phone field, the SMS code field and the two new-password fields. Only the SMS
 * text and the btnForgetpwd button get debouncing click listeners, and both forward the clicked
 * view to the activity's onViewClicked. Those two views are also held in private fields, so unbind
 * can detach their listeners after the activity's fields have been nulled.
 */
package com.zenmeria.cloudclinic.me.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseActivityUnbinder;
import com.zenmeria.base.widget.ClearEditText;
import com.zenmeria.cloudclinic.patient.R;

public class MeChangePwdActivityUnbinder<T extends MeChangePwdActivity> extends BaseActivityUnbinder<T> {
  /**
   * These private copies of the two clickable views outlive the nulling of the activity's fields
   * in unbind, so the listeners can still be removed.
   */
  private View tvSmsView;
  private View btnForgetpwdView;

  public MeChangePwdActivityUnbinder(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.toolbar = finder.findRequiredViewAsType(source, org.devio.takephoto.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cetPhone = finder.findRequiredViewAsType(source, R.id.cet_phone, "field 'cetPhone'", ClearEditText.class);
    target.cetSms = finder.findRequiredViewAsType(source, R.id.cet_sms, "field 'cetSms'", ClearEditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_sms, "field 'tvSms' and method 'onViewClicked'");
    target.tvSms = finder.castView(view, R.id.tv_sms, "field 'tvSms'", TextView.class);
    tvSmsView = view;
    // Both listeners call one handler with the clicked view, so onViewClicked must tell the SMS
    // request and the button apart by that view.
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
    // The target is read before super.unbind(), so its fields can still be cleared afterwards.
    MeChangePwdActivity target = this.target;
    super.unbind();

    target.toolbar = null;
    target.cetPhone = null;
    target.cetSms = null;
    target.tvSms = null;
    target.cetPwdNew = null;
    target.cetPwdConfirm = null;
    target.btnForgetpwd = null;

    tvSmsView.setOnClickListener(null);
    tvSmsView = null;
    btnForgetpwdView.setOnClickListener(null);
    btnForgetpwdView = null;
  }
}
