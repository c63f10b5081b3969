/*
 * Connects LoginSMSFragment to its views: the constructor finds each view by id, stores it in the
 * fragment's field and gives the send-code, login and register views a listener that calls
 * onViewClicked, and unbind undoes this. Those three views are also kept here so unbind can detach
 * their listeners.
 */
package com.zenmeria.cloudclinic.patient.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.base.ui.fragment.BaseFragment_ViewBinding;
import com.zenmeria.base.widget.ClearEditText;
import com.zenmeria.cloudclinic.patient.R;

public class LoginSMSFragmentUnbinder<T extends LoginSMSFragment> extends BaseFragment_ViewBinding<T> {
  private View tvSmsView;

  private View userLoginView;

  private View tvRegisterView;

  public LoginSMSFragmentUnbinder(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // A missing id or a view of the wrong type makes these lookups throw, with the quoted text
    // naming the field in the message.
    target.cetPhone = finder.findRequiredViewAsType(source, R.id.cet_phone, "field 'cetPhone'", ClearEditText.class);
    target.cetSms = finder.findRequiredViewAsType(source, R.id.cet_sms, "field 'cetSms'", ClearEditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_sms, "field 'tvSms' and method 'onViewClicked'");
    target.tvSms = finder.castView(view, R.id.tv_sms, "field 'tvSms'", TextView.class);
    tvSmsView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_login, "field 'userLogin' and method 'onViewClicked'");
    target.userLogin = finder.castView(view, R.id.user_login, "field 'userLogin'", Button.class);
    userLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied before super.unbind() so the clearing below still reaches the fragment even
    // if the base class drops its own reference.
    T target = this.target;
    super.unbind();

    target.cetPhone = null;
    target.cetSms = null;
    target.tvSms = null;
    target.userLogin = null;
    target.tvRegister = null;

    // Each anonymous listener holds the fragment, so it is detached before the view is let go;
    // because these fields are then nulled, a second unbind call would hit a null view.
    tvSmsView.setOnClickListener(null);
    tvSmsView = null;
    userLoginView.setOnClickListener(null);
    userLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
