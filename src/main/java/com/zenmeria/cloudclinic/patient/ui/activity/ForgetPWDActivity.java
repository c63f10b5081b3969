/*
 * Screen for resetting a forgotten password with a phone number and an SMS code. initViews builds
 * DaggerForgetPwdComponent with this activity as the view, which fills the presenter used by the
 * click handler. Tapping the SMS label checks the phone and asks for a code. Tapping the button
 * checks all four fields in turn and calls resetPassword. The presenter answers through
 * onCodeSent, which starts a 60-step countdown, and through onPasswordReset, which opens the login
 * screen.
 */
package com.zenmeria.cloudclinic.patient.ui.activity;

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
import com.zenmeria.cloudclinic.patient.R;
import com.zenmeria.cloudclinic.patient.contract.ForgetPasswordContract;
import com.zenmeria.cloudclinic.patient.di.component.DaggerForgetPwdComponent;
import com.zenmeria.cloudclinic.patient.di.module.ForgetPwdModule;

public class ForgetPWDActivity extends BaseActivity<ForgetPasswordContract.ForgetPasswordPresenter> implements ForgetPasswordContract.ForgetPasswordView{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cet_phone)
    ClearEditText cetPhone;
    @BindView(R.id.cet_sms)
    ClearEditText cetSms;
    @BindView(R.id.cet_pwd_new)
    ClearEditText cetPwdNew;
    @BindView(R.id.cet_pwd_confirm)
    ClearEditText cetPwdConfirm;
    @BindView(R.id.btn_forgetpwd)
    Button btnForgetpwd;
    @BindView(R.id.tv_sms)
    TextView tvSms;

    public static void start(Context context) {
        Intent starter = new Intent(context, ForgetPWDActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initViews() {
        // Injection has to happen here, before any click, because onViewClicked calls methods on
        // presenter. The module receives this activity as the view that the presenter reports back
        // to.
        DaggerForgetPwdComponent.builder().setAppComponent(getComponentProvider())
                .setModule(new ForgetPwdModule(this)).build().inject(this);
    }

    @Override
    protected void initRecycler() {
        setupToolbar(toolbar, true, "忘记密码");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData(boolean refresh) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgetpwd;
    }

    @OnClick({R.id.tv_sms, R.id.btn_forgetpwd})
    public void onViewClicked(View view) {
        // All four fields are read and trimmed on every click, even when sending a code needs only
        // the phone. Leading and trailing spaces therefore never reach the checks or the
        // presenter.
        String phone = cetPhone.getText().toString().trim();
        String code = cetSms.getText().toString().trim();
        String newPwd = cetPwdNew.getText().toString().trim();
        String confirmPwd = cetPwdConfirm.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_sms:
                if (EmptyUtils.isEmpty(phone)) {
                    showToast("请输入手机号码");
                } else if (!ValidateUtils.isPhone(phone)) {
                    showToast("请输入正确的手机号码");
                } else {
                    LogUtils.logError("phone------"+phone);
                    presenter.sendVerifyCode(phone);
                }
                break;
            case R.id.btn_forgetpwd:
                // The checks stop at the first failure, so only one toast appears. For example, a
                // valid phone with code "12" stops at the length check before the password is
                // examined.
                if (EmptyUtils.isEmpty(phone)) {
                    showToast("请输入手机号码");
                } else if (!ValidateUtils.isPhone(phone)) {
                    showToast("请输入正确的手机号码");
                } else if (EmptyUtils.isEmpty(code)) {
                    showToast("验证码不能为空");
                } else if (code.length() != 4) {
                    showToast("请输入4位数的验证码");
                } else if (EmptyUtils.isEmpty(newPwd)) {
                    showToast("请输入密码");
                } else if (!ValidateUtils.isPassword(newPwd)) {
                    showToast("请输入以字母开头,字母与数字的8-16位密码");
                } else if (EmptyUtils.isEmpty(confirmPwd)) {
                    showToast("请确认密码");
                } else if (!newPwd.equals(confirmPwd)) {
                    showToast("两次密码输入不一致");
                }else {
                    presenter.resetPassword(newPwd,phone,code);
                }
                break;
        }
    }

    @Override
    public void onCodeSent() {
        ToastUtils.showToast("验证码已发送");
        // Each emitted value is shown on the SMS label. The phone field and the label stay
        // disabled until the stream completes.
        CountdownUtils.countdown(60).compose(this.<Integer>bindUntilDestroy()).subscribe(new io.reactivex.observers.DisposableObserver() {
            @Override
            public void onNext(Object integer) {
                updateCountdown((Integer) integer);
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {
                // When the countdown completes, the label offers a resend, and the label and the
                // phone field are enabled again.
                tvSms.setText("重新发送");
                tvSms.setEnabled(true);
                cetPhone.setEnabled(true);
            }

            public void updateCountdown(Integer integer) {
                // The value gets an S suffix, so 42 shows as "42S". Disabling the label on every
                // tick blocks a second code request or a phone edit while the countdown runs.
                tvSms.setText(String.format("%sS", integer));
                tvSms.setEnabled(false);
                cetPhone.setEnabled(false);
            }
        });
    }

    @Override
    public void onPasswordReset() {
        showToast("密码修改成功");
        // The login screen opens after the success toast. This activity is not finished here.
        LoginActivy.start(this);
    }
}
