/*
 * Resets the password with an SMS code. The SMS button asks the presenter to send a code to a
 * valid phone number, and the submit button checks every field before calling changePassword.
 * onCodeSent and onPasswordChanged are presenter callbacks. The first runs a countdown started
 * with 60 that locks the phone field and SMS button until it completes; the second shows success
 * and opens the login screen.
 */
package com.zenmeria.cloudclinic.me.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.base.utils.CountdownUtils;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.base.utils.LogUtils;
import com.zenmeria.base.utils.ToastUtils;
import com.zenmeria.base.utils.ValidateUtils;
import com.zenmeria.base.widget.ClearEditText;
import com.zenmeria.cloudclinic.me.contract.AccountSecurityContract;
import com.zenmeria.cloudclinic.me.injection.DaggerChangePwdActivityInjector;
import com.zenmeria.cloudclinic.me.di.module.ProfileModule;
import com.zenmeria.cloudclinic.patient.R;
import com.zenmeria.cloudclinic.patient.ui.activity.LoginActivy;

/**
 * Description: 修改密码<br>
 */
public class MeChangePwdActivity extends BaseActivity<AccountSecurityContract.Presenter>
        implements AccountSecurityContract.View2 {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cet_phone)
    ClearEditText cetPhone;
    @BindView(R.id.cet_sms)
    ClearEditText cetSms;
    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.cet_pwd_new)
    ClearEditText cetPwdNew;
    @BindView(R.id.cet_pwd_confirm)
    ClearEditText cetPwdConfirm;
    @BindView(R.id.btn_forgetpwd)
    Button btnForgetpwd;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MeChangePwdActivity.class));
    }

    @Override
    protected void initViews() {
        DaggerChangePwdActivityInjector.builder().appComponent(getComponentProvider())
                .changePwdModule(new ProfileModule(this))
                .build().inject(this);
    }

    @Override
    protected void loadData(boolean isFirst) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.me_activity_changepwd;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initRecycler() {
        setupToolbarRes(toolbar, true, R.string.me_change_pwd);
    }

    @OnClick({R.id.tv_sms, R.id.btn_forgetpwd})
    public void onViewClicked(View view) {
        // All four fields are read on each click, though the SMS branch uses only phone.
        String phone = cetPhone.getText().toString().trim();
        String sms = cetSms.getText().toString().trim();
        String newPwd = cetPwdNew.getText().toString().trim();
        String confirm = cetPwdConfirm.getText().toString().trim();

        switch (view.getId()) {
            case R.id.tv_sms:
                // Emptiness is checked before format, so a blank phone gets its own message.
                if (EmptyUtils.isEmpty(phone)) {
                    showToast("请输入手机号码");
                } else if (!ValidateUtils.isPhoneNumber(phone)) {
                    showToast("请输入正确的手机号码");
                } else {
                    LogUtils.logError("phone------" + phone);
                    presenter.sendCode(phone);
                }
                break;
            case R.id.btn_forgetpwd:

                // Checks run in order and the first failure wins. For example, a valid phone with
                // code "123" stops at the four-character rule before any password check.
                if (EmptyUtils.isEmpty(phone)) {
                    showToast("请输入手机号码");
                } else if (!ValidateUtils.isPhoneNumber(phone)) {
                    showToast("请输入正确的手机号码");
                } else if (EmptyUtils.isEmpty(sms)) {
                    showToast("验证码不能为空");
                } else if (sms.length() != 4) {
                    showToast("请输入4位数的验证码");
                } else if (EmptyUtils.isEmpty(newPwd)) {
                    showToast("请输入密码");
                } else if (!ValidateUtils.isPasswordValid(newPwd)) {
                    showToast("请输入以字母开头,字母与数字的8-16位密码");
                } else if (EmptyUtils.isEmpty(confirm)) {
                    showToast("请确认密码");
                } else if (!newPwd.equals(confirm)) {
                    showToast("两次密码输入不一致");
                } else {
                    // Argument order is new password, phone, then code.
                    presenter.changePassword(newPwd,phone,sms);
                }
                break;
        }
    }

    @Override
    public void onCodeSent() {
        ToastUtils.showToast("验证码已发送");
        // bindToLifecycle ties the countdown subscription to this activity's lifecycle, so ticks
        // stop when the activity ends.
        CountdownUtils.countdown(60).compose(this.<Integer>bindToLifecycle())
                .subscribe(new io.reactivex.observers.DisposableObserver<Integer>() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Integer seconds) {
                        // Each tick shows the count with an "S" suffix, for example 59 becomes
                        // "59S", and keeps the phone and SMS button disabled, so the number cannot
                        // change while a code is pending.
                        tvSms.setText(String.format("%sS", seconds));
                        tvSms.setEnabled(false);
                        cetPhone.setEnabled(false);
                    }

                    @Override
                    public void onComplete() {
                        // Completion restores the button text and enables both views for another
                        // request.
                        tvSms.setText("重新发送");
                        tvSms.setEnabled(true);
                        cetPhone.setEnabled(true);
                    }
                });
    }

    @Override
    public void onPasswordChanged() {
        showToast("密码修改成功");
        // Opens the login screen after success; this activity is not finished here.
        LoginActivy.start(this);
    }
}
