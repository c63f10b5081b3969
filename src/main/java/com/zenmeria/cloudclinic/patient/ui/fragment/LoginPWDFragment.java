/*
 * Runs the password login screen. The presenter arrives by Dagger injection, and copy-paste is
 * blocked on the password field. Clicks on login, forgot-password and register all arrive at
 * onViewClicked, which checks the phone and password locally before asking the presenter to log
 * in. A successful login comes back through onLoginSuccess.
 */
package com.zenmeria.cloudclinic.patient.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeria.base.ui.fragment.BaseFragment;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.base.utils.ValidateUtils;
import com.zenmeria.base.widget.ClearEditText;
import com.zenmeria.cloudclinic.patient.MainActivity;
import com.zenmeria.cloudclinic.patient.R;
import com.zenmeria.cloudclinic.patient.contract.PasswordLoginContract;
import com.zenmeria.cloudclinic.patient.di.component.DaggerLoginPwdComponent;
import com.zenmeria.cloudclinic.patient.di.module.LoginPwdModule;
import com.zenmeria.cloudclinic.patient.ui.activity.ForgetPWDActivity;
import com.zenmeria.cloudclinic.patient.ui.activity.RegisterActivity;

/**
 * 密码登录fragment
 */

public class LoginPWDFragment extends BaseFragment<PasswordLoginContract.PasswordLoginPresenter> implements
        PasswordLoginContract.PasswordLoginView {
    @BindView(R.id.cet_phone)
    ClearEditText cetPhone;
    @BindView(R.id.cet_pwd)
    ClearEditText cetPwd;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;

    public static LoginPWDFragment newInstance() {
        return new LoginPWDFragment();
    }


    @Override
    protected void initViews() {
        // The presenter that onViewClicked and onLoginSuccess call comes from this injection, with
        // this fragment given to the module as the contract's view.
        DaggerLoginPwdComponent.builder().setAppComponent(getAppComponent()).setModule(new LoginPwdModule(this)).build().inject(this);
    }

    @Override
    public void afterViewCreated() {

    }


    @Override
    public void initData() {
        /**
         * 防止复制粘贴
         */
        cetPwd.setLongClickable(false);
        cetPwd.setTextIsSelectable(false);
    }

    @Override
    protected void loadData(boolean isLoadMore) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_pwd;
    }

    @OnClick({R.id.btn_login, R.id.tv_forget_pwd, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Both values are trimmed, so a password of only spaces stops at the
                // empty-password toast rather than the format toast.
                String phone = cetPhone.getText().toString().trim();
                String pwd = cetPwd.getText().toString().trim();

                // The first failing check shows its toast and returns, so one click shows at most
                // one message and never reaches the presenter.
                if (EmptyUtils.isEmpty(phone)) {
                    showToast("手机号码不能为空");
                    return;
                }

                if (!ValidateUtils.isPhone(phone)) {
                    showToast("请输入正确的手机号码");
                    return;
                }

                if (EmptyUtils.isEmpty(pwd)) {
                    showToast("密码不能为空");
                    return;
                }

                // The toast describes a password of letters and digits, 8 to 16 long, starting
                // with a letter; the actual rule is whatever ValidateUtils.isPassword checks.
                if (!ValidateUtils.isPassword(pwd)) {
                    showToast("请输入以字母开头,字母与数字的8-16位密码");
                    return;
                }

                presenter.loginWithPassword("1", pwd, phone);
                break;
            case R.id.tv_forget_pwd:
                ForgetPWDActivity.start(getActivity());
                break;
            case R.id.tv_register:
                RegisterActivity.start(getActivity());
                break;
        }
    }

    @Override
    public void onLoginSuccess() {
        // Asks for the IM account before opening the main screen. The SMS screen does these in the
        // reverse order.
        presenter.loadImAccount();
        MainActivity.start(getActivity());
    }
}
