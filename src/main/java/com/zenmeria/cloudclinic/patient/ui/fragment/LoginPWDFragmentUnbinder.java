/*
 * Connects LoginPWDFragment to its views: the constructor finds each view by id, stores it in the
 * fragment's field and gives the three clickable views a listener that calls onViewClicked, and
 * unbind undoes this. The clickable views are also kept here because unbind needs them to detach
 * the listeners.
 */
package com.zenmeria.cloudclinic.patient.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.base.ui.fragment.BaseFragment_ViewBinding;
import com.zenmeria.base.widget.ClearEditText;
import com.zenmeria.cloudclinic.patient.R;

public class LoginPWDFragmentUnbinder<T extends LoginPWDFragment> extends BaseFragment_ViewBinding<T> {
  private View tvRegisterView;

  private View tvForgetPwdView;

  private View btnLoginView;

  public LoginPWDFragmentUnbinder(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // A missing id or a view of the wrong type makes these lookups throw, with the quoted text
    // naming the field in the message.
    target.cetPhone = finder.findRequiredViewAsType(source, R.id.cet_phone, "field 'cetPhone'", ClearEditText.class);
    target.cetPwd = finder.findRequiredViewAsType(source, R.id.cet_pwd, "field 'cetPwd'", ClearEditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = finder.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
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
    target.cetPwd = null;
    target.tvRegister = null;
    target.tvForgetPwd = null;
    target.btnLogin = null;

    // Each anonymous listener holds the fragment, so it is detached before the view is let go;
    // because these fields are then nulled, a second unbind call would hit a null view.
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
