/*
 * Registration screen that collects a phone number, an SMS code and a new password, checks them
 * locally and passes them to the presenter. The presenter reports back through onCodeSent and
 * onRegisterSuccess. initViews builds the Dagger component with this activity as the view and
 * injects the presenter, so presenter is unusable before that call. Clicks on the register button
 * and the SMS, statement and login links all arrive at onViewClicked, which switches on the view
 * id.
 */
package com.zenmeria.cloudclinic.patient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeria.base.config.UrlConfig;
import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.base.ui.activity.BrowserActivity;
import com.zenmeria.base.utils.CountdownUtils;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.base.utils.ToastUtils;
import com.zenmeria.base.utils.ValidateUtils;
import com.zenmeria.base.widget.ClearEditText;
import com.zenmeria.cloudclinic.patient.MainActivity;
import com.zenmeria.cloudclinic.patient.R;
import com.zenmeria.cloudclinic.patient.contract.RegisterContract;
import com.zenmeria.cloudclinic.patient.di.component.DaggerRegisterComponent;
import com.zenmeria.cloudclinic.patient.di.module.RegisterModule;

/**
 * 注册页面(RegisterActivity)
 */
public class RegisterActivity extends BaseActivity<RegisterContract.RegisterPresenter> implements RegisterContract.RegisterView {

    @BindView(R.id.cet_phone)
    ClearEditText cetPhone;
    @BindView(R.id.cet_sms)
    ClearEditText cetSms;
    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.cet_pwd_new)
    ClearEditText cetPwdNew;
    @BindView(R.id.tv_register)
    Button tvRegister;

    @BindView(R.id.user_login)
    TextView userLogin;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.tv_statement)
    TextView tvStatement;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    /**
     * Starts the activity from the given Context with a plain Intent carrying no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void loadData(boolean isRefresh) {

    }

    @Override
    protected void initViews() {
        // RegisterModule receives this activity as the view side of the contract; inject then sets
        // presenter through RegisterActivity_MembersInjector.
        DaggerRegisterComponent.builder()
                .setAppComponent(getComponentProvider())
                .setModule(new RegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initRecycler() {
        setupToolbar(toolbar, true, "");
        toolbar.setBackgroundColor(Color.WHITE);

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRegisterSuccess() {
        // MainActivity is started before loadImAccount is requested; this method does not finish
        // the current activity.
        MainActivity.start(this);
        presenter.loadImAccount();
    }

    @Override
    public void onCodeSent() {
        ToastUtils.showToast("验证码已发送");
        // 60 second countdown before the code can be requested again
        CountdownUtils.countdown(60).compose(bindUntilDestroy()).subscribe(new io.reactivex.observers.DisposableObserver() {

            @Override
            public void onNext(Object o) {
                // The observer is raw, so each emission is cast; CountdownUtils must emit Integer
                // values or this throws ClassCastException.
                updateCountdown((Integer) o);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                // On completion the SMS link and the phone field become usable again, so a new
                // code can be requested.
                tvSms.setText("重新发送");
                tvSms.setEnabled(true);
                cetPhone.setEnabled(true);
            }

            public void updateCountdown(Integer integer) {
                // Example: a tick of 42 gives text beginning "42S". The phone field is locked
                // during the countdown, so the number cannot change while a code is pending.
                tvSms.setText(String.format("%sS 后重发", Integer.valueOf(integer.intValue())));
                tvSms.setTextColor(Color.GRAY);
                tvSms.setEnabled(false);
                cetPhone.setEnabled(false);
            }
        });
    }

    @OnClick({R.id.tv_register, R.id.tv_sms, R.id.tv_statement, R.id.user_login})
    public void onViewClicked(View view) {
        // All three fields are read and trimmed on every click, including the statement and login
        // links. After trimming, a value of only spaces counts as empty.
        String phone = cetPhone.getText().toString().trim();
        String sms = cetSms.getText().toString().trim();
        String password = cetPwdNew.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_register:
                // Register checks run in a fixed order and stop at the first failure with one
                // toast: empty phone, phone format, empty code, code length, empty password,
                // password rule, agreement box.
                if (EmptyUtils.isEmpty(phone)) {
                    showToast("手机号码不能为空");
                    return;
                }
                if (!ValidateUtils.isPhone(phone)) {
                    showToast("请输入正确的电话号码");
                    return;
                }
                if (EmptyUtils.isEmpty(sms)) {
                    showToast("验证码不能为空");
                    return;
                }
                // Only the length is checked here: the trimmed code must be exactly 4 characters,
                // so "12a4" passes this step.
                if (sms.length() != 4) {
                    showToast("请输入4位数的验证码");
                    return;
                }
                if (EmptyUtils.isEmpty(password)) {
                    showToast("密码不能为空");
                    return;
                }
                if (!ValidateUtils.isPassword(password)) {
                    showToast("请输入以字母开头,字母与数字的8-16位密码");
                    return;
                }
                // The agreement box is checked last, so field errors are reported before it.
                if (!cbCheck.isChecked()) {
                    showToast("请先同意《示例健康使用声明》");
                    return;
                }
                // The arguments are in the order phone, password, code, which differs from the
                // field order on screen.
                presenter.register(phone, password, sms);
                break;
            case R.id.tv_sms:
                if (EmptyUtils.isEmpty(phone)) {
                    showToast("手机号码不能为空");
                    return;
                }
                if (!ValidateUtils.isPhone(phone)) {
                    showToast("请输入正确的电话号码");
                    return;
                }
                // Only the phone is validated before a code is requested. The countdown starts
                // later, in onCodeSent, not here.
                presenter.sendVerifyCode(phone);
                break;
            case R.id.user_login:
                LoginActivy.start(this);
                break;
            case R.id.tv_statement:
                // Opens the agreement page in the in-app browser with an empty title.
                BrowserActivity.start(this, UrlConfig.agreementUrl, "");

                break;
        }
    }
}
