/*
 * Connects RegisterActivity's @BindView fields and its @OnClick handler to the inflated layout.
 * The constructor resolves nine views by id from source through the Finder. Four of them, the SMS,
 * register, login and statement controls, also get a debouncing click listener that forwards to
 * onViewClicked, and their plain View references are kept. unbind runs the base unbinder, nulls
 * the nine fields and removes the four listeners.
 */
package com.zenmeria.cloudclinic.patient.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseActivityUnbinder;
import com.zenmeria.base.widget.ClearEditText;
import com.zenmeria.cloudclinic.patient.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> extends BaseActivityUnbinder<T> {
  /**
   * Untyped references to the four clickable views, kept so that unbind can clear their listeners
   * without going through the target.
   */
  private View tvSmsView;
  private View tvRegisterView;
  private View userLoginView;
  private View tvStatementView;

  /**
   * target is final because the anonymous listeners capture it. Every listener calls the same
   * onViewClicked, and the activity tells the sources apart by view id.
   */
  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.cetPhone = finder.findRequiredViewAsType(source, R.id.cet_phone, "field 'cetPhone'", ClearEditText.class);
    target.cetSms = finder.findRequiredViewAsType(source, R.id.cet_sms, "field 'cetSms'", ClearEditText.class);
    // The description names both the field and the method, so a missing view is reported together
    // with both of its uses.
    view = finder.findRequiredView(source, R.id.tv_sms, "field 'tvSms' and method 'onViewClicked'");
    // castView checks the found view against TextView, so a different widget type at this id fails
    // at bind time rather than at first use.
    target.tvSms = finder.castView(view, R.id.tv_sms, "field 'tvSms'", TextView.class);
    tvSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cetPwdNew = finder.findRequiredViewAsType(source, R.id.cet_pwd_new, "field 'cetPwdNew'", ClearEditText.class);
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'", Button.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_login, "field 'userLogin' and method 'onViewClicked'");
    target.userLogin = finder.castView(view, R.id.user_login, "field 'userLogin'", TextView.class);
    userLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cbCheck gets no listener; its state is read only when register is clicked.
    target.cbCheck = finder.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.tv_statement, "field 'tvStatement' and method 'onViewClicked'");
    target.tvStatement = finder.castView(view, R.id.tv_statement, "field 'tvStatement'", TextView.class);
    tvStatementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toolbar is needed by RegisterActivity.initRecycler, which styles it.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = (RegisterActivity) this.target;

    super.unbind();

    // These nulls mirror the constructor's assignments one for one; a new binding needs its
    // matching null here.
    target.cetPhone = null;
    target.cetSms = null;
    target.tvSms = null;
    target.cetPwdNew = null;
    target.tvRegister = null;
    target.userLogin = null;
    target.cbCheck = null;
    target.tvStatement = null;
    target.toolbar = null;

    // Call unbind at most once: it leaves these four references null.
    tvSmsView.setOnClickListener(null);
    tvSmsView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    userLoginView.setOnClickListener(null);
    userLoginView = null;
    tvStatementView.setOnClickListener(null);
    tvStatementView = null;
  }
}
