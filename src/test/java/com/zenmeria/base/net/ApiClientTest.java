/*
 * Robolectric test, run against the local server from TestServer, of how ApiClient keeps a user
 * logged in across restarts with the saved voucher. It signs up and simulates a restart with an
 * expired token. It then checks that a request still returns the user and that both token and
 * voucher in SpUtils were replaced. Finally it puts the old voucher back and checks that the same
 * request gives code 9002 and empties the saved token and login user.
 */
package com.zenmeria.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.os.SystemClock;

import com.zenmeria.base.utils.SpUtils;
import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.patient.account.UserApi;
import com.zenmeria.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private Application app;
    private Server server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = TestServer.start();
        // A new process has refreshed nothing yet; the clock starts afresh in every test.
        ApiClient.lastVoucherRefresh = 0;
    }

    @After
    public void tearDown() {
        server.stop();
        // Reset after each test as well, since the field is static and would otherwise carry into
        // the next test.
        ApiClient.lastVoucherRefresh = 0;
    }

    @Test
    public void staysLoggedInWithTheSavedVoucherUntilItIsSpent() {
        String userId = TestServer.signUp(server, "13800000003", "pw").userId;
        String voucher = SpUtils.getString(app, "auth_voucher");

        restartWithExpiredToken();
        assertEquals(userId, UserApi.getService().getUserInfo(new ReqBase<>()).blockingFirst().data.userId);
        assertNotEquals("expired", SpUtils.getString(app, "auth_token"));
        assertNotEquals(voucher, SpUtils.getString(app, "auth_voucher"));

        // Restores the voucher that the first refresh replaced, so the second restart offers one
        // already used.
        SpUtils.put(app, "auth_voucher", voucher);
        restartWithExpiredToken();
        assertEquals(9002, UserApi.getService().getUserInfo(new ReqBase<>()).blockingFirst().getCode());
        assertEquals("", SpUtils.getString(app, "auth_token"));
        assertEquals("", SpUtils.getString(app, "login_user"));
    }

    /**
     * The app starts again (nothing in memory) after the saved token has expired, and a minute
     * after the last refresh.
     */
    private void restartWithExpiredToken() {
        SpUtils.put(app, "auth_token", "expired");
        ApiClient.setCredentials(null, null);
        SystemClock.sleep(61_000);
    }
}
