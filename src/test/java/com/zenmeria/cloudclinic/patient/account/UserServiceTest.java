/*
 * Calls the account endpoints through the app's own services against a test server started for
 * each test. One test registers, logs in with a password and with an SMS code, and changes the
 * password in two ways; each SMS code is requested through the common service and read back from
 * the server. The other forces an expired token and checks that the stored voucher renews the
 * session and that the replaced voucher is refused afterwards.
 */
package com.zenmeria.cloudclinic.patient.account;

import static com.zenmeria.testing.TestServer.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.zenmeria.base.BaseApplication;
import com.zenmeria.base.net.ApiClient;
import com.zenmeria.base.utils.EncryptUtils;
import com.zenmeria.base.utils.SpUtils;
import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.api.ResData;
import com.zenmeria.cloudclinic.api.service.CommonApi;
import com.zenmeria.cloudclinic.entity.LoginUser;
import com.zenmeria.cloudclinic.entity.RegisterInfo;
import com.zenmeria.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class UserServiceTest {

    private static final String PHONE = "13800000001";
    private Server server;
    private UserService users;

    @Before
    public void setUp() {
        server = TestServer.start();
        users = UserApi.getService();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Each call requests a new code, so a code is fetched just before the request that uses it.
     */
    private String smsCode() {
        CommonApi.getCommonService().sendSmsCode(ReqBase.create(data("phone", PHONE, "type", "1"))).blockingFirst();
        return server.smsCode(PHONE);
    }

    private ResData<RegisterInfo> login(String flag, String password) {
        return users.login(ReqBase.create(data("actFlag", flag, "password", password, "phone", PHONE))).blockingFirst();
    }

    @Test
    public void registersLogsInAndResetsThePassword() {
        // Appending a digit makes the code wrong, so the first registration is refused; the same
        // map is then corrected and reused.
        Map<String, String> registration = data("phone", PHONE, "password", "pw1", "verifyCode", smsCode() + "1");
        ResData<RegisterInfo> refused = users.register(ReqBase.create(registration)).blockingFirst();
        assertEquals(9999, refused.getCode());
        assertEquals("验证码错误", refused.getMsg());

        registration.put("verifyCode", smsCode());
        assertTrue(users.register(ReqBase.create(registration)).blockingFirst().isOk());
        // pw2 has not been set yet, so this login fails.
        assertEquals("手机号或密码错误", login("1", "pw2").getMsg());
        // actFlag "2" passes an SMS code where flag "1" passes a password; saving the returned
        // token and voucher authorizes getUserInfo.
        RegisterInfo session = login("2", smsCode()).data;
        BaseApplication.getInstance().saveAuthToken(session.token, session.voucher);
        assertEquals(PHONE, users.getUserInfo(new ReqBase<>()).blockingFirst().data.phone);

        assertTrue(users.updatePassword(ReqBase.create(data("password", "pw2", "phone", PHONE, "verifyCode", smsCode())))
                .blockingFirst().isOk());
        // After updatePassword the login sends pw2 encrypted, while the login after forgetPassword
        // sends pw3 as it is.
        assertTrue(login("1", EncryptUtils.encrypt("pw2")).isOk());
        assertTrue(users.forgetPassword(ReqBase.create(data("password", "pw3", "phone", PHONE, "verifyCode", smsCode())))
                .blockingFirst().isOk());
        assertTrue(login("1", "pw3").isOk());
    }

    @Test
    public void anExpiredTokenIsRenewedWithTheVoucherAndABadVoucherEndsTheSession() throws Exception {
        LoginUser user = TestServer.signUp(server, PHONE, "pw1");
        String voucher = SpUtils.getString(BaseApplication.getInstance(), "auth_voucher");
        // A token the server will not accept, paired with the valid stored voucher.
        ApiClient.setCredentials("expired", voucher);
        // ApiClient refreshes at most once a minute.
        SystemClock.sleep(61_000);

        // This call succeeds only if the voucher renews the session, and it must return the
        // signed-up user.
        ResData<LoginUser> answer = users.getUserInfo(new ReqBase<>()).blockingFirst();
        assertEquals(user.userId, answer.data.userId);
        // Renewal replaces the stored voucher, which leaves the old one to be tried below.
        assertNotEquals(voucher, SpUtils.getString(BaseApplication.getInstance(), "auth_voucher"));

        ResData<Map<String, String>> stale = CommonApi.getCommonService()
                .autoLogin(ReqBase.create(data("voucher", voucher))).execute().body();
        assertEquals(9003, stale.getCode());
        assertEquals("登录信息过期！", stale.getMsg());
    }
}
