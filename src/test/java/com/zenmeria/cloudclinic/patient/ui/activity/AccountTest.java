/*
 * Runs the visitor-facing account flows of the patient app under Robolectric: registration with an
 * SMS code and the agreement check, password login, SMS login and password reset. Each test gets a
 * new server from setUp, which tearDown stops. signUpAndLogOut creates an account through the
 * app's services and then clears the session, so the login screens start signed out. loginPage
 * launches LoginActivy and returns the view of the requested fragment, and sendCode fills in the
 * code the server recorded. The helpers in Screens idle the main looper after each click, and
 * await polls until the server's asynchronous answer shows up as a toast or a stored value.
 */
package com.zenmeria.cloudclinic.patient.ui.activity;

import static com.zenmeria.testing.Screens.await;
import static com.zenmeria.testing.Screens.click;
import static com.zenmeria.testing.Screens.open;
import static com.zenmeria.testing.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;

import com.zenmeria.base.BaseApplication;
import com.zenmeria.base.config.UrlConfig;
import com.zenmeria.base.utils.EncryptUtils;
import com.zenmeria.base.utils.SpUtils;
import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.patient.MainActivity;
import com.zenmeria.cloudclinic.patient.R;
import com.zenmeria.cloudclinic.patient.account.UserApi;
import com.zenmeria.cloudclinic.patient.ui.fragment.LoginPWDFragment;
import com.zenmeria.cloudclinic.patient.ui.fragment.LoginSMSFragment;
import com.zenmeria.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Server;

/**
 * The account jobs as a visitor does them from LoginActivy.start, against stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static final String PHONE = "13800000002";
    private static final String PASSWORD = "abc12345";
    private Application app;
    private Server server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // TestServer.start also resets the static click lock and the credentials left by earlier
        // tests, so it must run before every test, after the application exists.
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void registersWithTheSmsCodeOnceTheAgreementIsAccepted() throws Exception {
        // open builds the activity this click started and fails unless it is RegisterActivity.
        click(loginPage(LoginPWDFragment.class), R.id.tv_register);
        View register = open(RegisterActivity.class).getWindow().getDecorView();
        type(register, R.id.cet_phone, PHONE);
        sendCode(register);
        // Waits until the screen has disabled the phone field, the state the test expects once a
        // code has been sent, before it types the password.
        await(() -> !register.findViewById(R.id.cet_phone).isEnabled());
        type(register, R.id.cet_pwd_new, PASSWORD);

        click(register, R.id.tv_statement);
        // getNextStartedActivity also removes the web page intent from the queue, so
        // assertLoggedIn later finds MainActivity first.
        assertEquals(UrlConfig.agreementUrl, shadowOf(app).getNextStartedActivity().getStringExtra("webview_key"));
        // Fetches the same URL from the test server to check that it serves the agreement page.
        assertEquals("用户协议", TestServer.pageTitle(UrlConfig.agreementUrl));
        click(register, R.id.tv_register);
        // The refusal is read right after the click, with no await.
        assertEquals("请先同意《示例健康使用声明》", ShadowToast.getTextOfLatestToast());

        ((CheckBox) register.findViewById(R.id.cb_check)).setChecked(true);
        click(register, R.id.tv_register);
        assertLoggedIn();
    }

    @Test
    public void logsInWithThePasswordButNotWithAWrongOne() {
        signUpAndLogOut();
        View page = loginPage(LoginPWDFragment.class);
        type(page, R.id.cet_phone, PHONE);
        // Differs from PASSWORD in its last digit only.
        type(page, R.id.cet_pwd, "abc12346");
        click(page, R.id.btn_login);
        await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A failed login leaves the stored token as "" rather than null.
        assertEquals("", SpUtils.getString(app, "auth_token"));

        type(page, R.id.cet_pwd, PASSWORD);
        click(page, R.id.btn_login);
        assertLoggedIn();
    }

    @Test
    public void logsInWithTheSmsCodeButNotWithAnEmptyPhoneOrAWrongCode() {
        signUpAndLogOut();
        View page = loginPage(LoginSMSFragment.class);
        click(page, R.id.user_login);
        assertEquals("电话号码不能为空", ShadowToast.getTextOfLatestToast());

        type(page, R.id.cet_phone, PHONE);
        String code = sendCode(page);
        // Picks a code that cannot match the one sent: "2222" when the server issued "1111", and
        // "1111" otherwise.
        type(page, R.id.cet_sms, code.equals("1111") ? "2222" : "1111");
        click(page, R.id.user_login);
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SpUtils.getString(app, "auth_token"));

        type(page, R.id.cet_sms, code);
        click(page, R.id.user_login);
        assertLoggedIn();
    }

    @Test
    public void resetsTheForgottenPasswordForTheNewOneToLogIn() {
        signUpAndLogOut();
        click(loginPage(LoginPWDFragment.class), R.id.tv_forget_pwd);
        View forget = open(ForgetPWDActivity.class).getWindow().getDecorView();
        type(forget, R.id.cet_phone, PHONE);
        sendCode(forget);
        type(forget, R.id.cet_pwd_new, "xyz12345");
        type(forget, R.id.cet_pwd_confirm, "xyz12345");
        click(forget, R.id.btn_forgetpwd);
        await(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful reset sends the user back to the login screen.
        assertEquals(LoginActivy.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Checks the new password through the login service directly, with the password encrypted
        // as the app sends it.
        assertTrue(UserApi.getService().login(ReqBase.create(TestServer.data("actFlag", "1",
                "password", EncryptUtils.encrypt("xyz12345"), "phone", PHONE))).blockingFirst().isOk());
    }

    private void signUpAndLogOut() {
        TestServer.signUp(server, PHONE, EncryptUtils.encrypt(PASSWORD));
        // Leaves the account on the server but signs the app out, so the login screens start in a
        // visitor state.
        BaseApplication.getInstance().resetSession();
    }

    /**
     * Starts LoginActivy from the launcher as the app's screens do and gives the view of its page
     * of the given type.
     */
    private View loginPage(Class<? extends Fragment> type) {
        // The set-up MainActivity serves as the context that queues the login intent, which open
        // then builds.
        LoginActivy.start(Robolectric.buildActivity(MainActivity.class).setup().get());
        LoginActivy login = open(LoginActivy.class);
        // Looks only at fragments already added; a page that is not added fails the test.
        for (Fragment page : login.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return page.getView();
            }
        }
        throw new AssertionError(type + " not shown");
    }

    private String sendCode(View screen) {
        click(screen, R.id.tv_sms);
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The server records the code it sent, so no real SMS is needed.
        String code = server.smsCode(PHONE);
        type(screen, R.id.cet_sms, code);
        return code;
    }

    /**
     * The session is saved, the IM account fetched with it, and the main screen opened once.
     */
    private void assertLoggedIn() {
        await(() -> !SpUtils.getString(app, "im_id").isEmpty());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A second started activity would mean the main screen was opened twice.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
