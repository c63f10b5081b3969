/*
 * Runs the SMS code login screen. The presenter arrives by Dagger injection, and onViewClicked
 * checks the phone and code before asking the presenter to send a code or log in. A sent code
 * comes back through onCodeSent, which starts a countdown that locks the send button and phone
 * field until it completes. A successful login comes back through onLoginSuccess.
 */
package com.zenmeria.cloudclinic.patient.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeria.base.ui.fragment.BaseFragment;
import com.zenmeria.base.utils.CountdownUtils;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.base.utils.ToastUtils;
import com.zenmeria.base.utils.ValidateUtils;
import com.zenmeria.base.widget.ClearEditText;
import com.zenmeria.cloudclinic.patient.MainActivity;
import com.zenmeria.cloudclinic.patient.R;
import com.zenmeria.cloudclinic.patient.contract.CodeLoginContract;
import com.zenmeria.cloudclinic.patient.di.component.DaggerLoginSmsComponent;
import com.zenmeria.cloudclinic.patient.di.module.LoginSmsModule;
import com.zenmeria.cloudclinic.patient.ui.activity.RegisterActivity;

/**
 * 短信登录Fragment
 */

public class LoginSMSFragment extends BaseFragment<CodeLoginContract.CodeLoginPresenter> implements CodeLoginContract.CodeLoginView {
    @BindView(R.id.cet_phone)
    ClearEditText cetPhone;
    @BindView(R.id.cet_sms)
    ClearEditText cetSms;
    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.user_login)
    Button userLogin;


    public static LoginSMSFragment newInstance() {
        return new LoginSMSFragment();
    }


    @Override
    protected void initViews() {
        // The presenter used by onViewClicked and the callbacks comes from this injection, with
        // this fragment as the contract's view.
        DaggerLoginSmsComponent.builder().setAppComponent(getAppComponent()).setModule(new LoginSmsModule(this)).build().inject(this);
    }

    @Override
    public void afterViewCreated() {

    }

    @Override
    public void initData() {
    }

    @Override
    protected void loadData(boolean isLoadMore) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_sms;
    }

    @Override
    public void onLoginSuccess() {
        // Opens the main screen before asking for the IM account, the reverse of the password
        // screen.
        MainActivity.start(getActivity());
        presenter.loadImAccount();
    }

    @Override
    public void onCodeSent() {
        ToastUtils.showToast("验证码已发送");
        // The countdown stream passes through bindUntilDestroy() before subscribing, and each
        // value it emits is shown on the send button.
        CountdownUtils.countdown(60).compose(bindUntilDestroy()).subscribe(new io.reactivex.observers.DisposableObserver<Object>() {
            @Override
            public void onNext(Object o) {
                // Values arrive as Object and are cast to Integer, so anything else emitted would
                // throw a ClassCastException.
                showCountdown((Integer) o);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                tvSms.setText("重新发送");
                tvSms.setEnabled(true);
                cetPhone.setEnabled(true);
            }

            void showCountdown(Integer t) {
                // A count of 42 shows as "42S"; the button and phone field are disabled on every
                // tick until onComplete enables them again.
                tvSms.setText(String.format("%sS", t));
                tvSms.setEnabled(false);
                cetPhone.setEnabled(false);
            }
        });
    }

    @OnClick({R.id.user_login, R.id.tv_sms, R.id.tv_register})
    public void onViewClicked(View view) {
        // Both fields are read on every click, the register click included; trimming means " 1234
        // " passes the 4-character check.
        String phone = cetPhone.getText().toString().trim();
        String sms = cetSms.getText().toString().trim();
        switch (view.getId()) {
            case R.id.user_login:
                if (EmptyUtils.isEmpty(phone)) {
                    showToast("电话号码不能为空");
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

                // Beyond emptiness, only the length is checked: "12345" gets this toast, while any
                // four characters, letters included, reach the presenter.
                if (sms.length() != 4) {
                    showToast("请输入4位数的验证码");
                    return;
                }
                presenter.loginWithCode("2", sms, phone);

                break;
            case R.id.tv_sms:
                if (EmptyUtils.isEmpty(phone)) {
                    showToast("电话号码不能为空");
                    return;
                }

                if (!ValidateUtils.isPhone(phone)) {
                    showToast("请输入正确的电话号码");
                    return;
                }

                // Sending needs only a valid phone; the code field is ignored on this path.
                presenter.sendVerifyCode(phone);

                break;
            case R.id.tv_register:
                RegisterActivity.start(getActivity());
                break;
        }

    }


}
