/*
 * Checks the environment screen that a long press on the last launcher tab opens. The private
 * helpers reach the screen that way and save a custom base URL through its radio button, host
 * field and save button. One test aims a well-formed URL at a local HttpServer and checks that the
 * next API call arrives under that URL's path. The other test checks that a URL with no scheme is
 * stored as Custom while the base URL stays the product one.
 */
package com.zenmeria.base.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.zenmeria.base.config.Env;
import com.zenmeria.base.config.UrlConfig;
import com.zenmeria.base.net.ResultCallback;
import com.zenmeria.cloudclinic.api.service.CommonApi;
import com.zenmeria.cloudclinic.patient.MainActivity;
import com.zenmeria.cloudclinic.patient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class EnvSettingActivityTest {

    /** Opens the setting from the launcher, as a user does: a long press on the Me tab. */
    private EnvSettingActivity openFromLauncher() {
        // Each call builds a fresh MainActivity, so every save starts from the launcher's state.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        ((View) tabs.getTabAt(tabs.getTabCount() - 1).view).performLongClick();
        // The long press only records an intent on the main activity's shadow, and building
        // EnvSettingActivity from that intent passes on whatever extras the launcher set.
        Intent started = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(EnvSettingActivity.class, started).setup().get();
    }

    private void saveCustom(String url) {
        EnvSettingActivity activity = openFromLauncher();
        // Checking the custom option first matters, because the typed host is only expected to
        // take effect under the Custom setting.
        activity.custom.setChecked(true);
        activity.host.setText(url);
        activity.save.performClick();
        // A successful save closes the screen, so a save that is rejected or ignored fails here
        // before any later assertion.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savedCustomUrlReceivesTheNextRequest() throws Exception {
        final AtomicReference<String> path = new AtomicReference<>();
        // Port 0 lets the system choose a free port, which the test reads back through getAddress
        // when it builds the custom URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context matches every path, so the handler records whatever path the client
        // requested, whatever the app appended to the base URL.
        server.createContext("/", exchange -> {
            path.set(exchange.getRequestURI().getPath());
            // The reply has a header with resultCode 0000 and an empty data object, and the test
            // expects this shape to reach the callback's onSuccess.
            byte[] body = "{\"header\":{\"resultCode\":\"0000\"},\"data\":{}}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The declared length equals the body's byte count, so the client reads a complete,
            // fixed-length response.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            saveCustom("http://127.0.0.1:" + server.getAddress().getPort() + "/jydoc");

            final AtomicReference<Object> answer = new AtomicReference<>();
            // The first argument is passed as null, and only the callback matters to this test.
            CommonApi.checkAppVersion(null, new ResultCallback<Object>() {
                @Override
                public void onSuccess(Object result) {
                    answer.set("ok");
                }
            });
            // Polls up to 100 times, 50 ms apart (about 5 s), and idles the main looper each
            // round, because the callback is expected to be posted back to the main thread.
            for (int i = 0; i < 100 && answer.get() == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals("ok", answer.get());
            // The expected path keeps the saved URL's /jydoc prefix and adds the API path after
            // it, so the saved value became the request base.
            assertEquals("/jydoc/api/common/versionManager/appVersion", path.get());
        } finally {
            // stop(0) shuts the server without a grace delay, and the finally block runs this even
            // when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void customUrlWithoutHttpFallsBackToProduct() {
        // The host has no http scheme and ends in a slash.
        saveCustom("127.0.0.1:8080/jydoc/");
        assertEquals(Env.UriSetting.Custom, Env.getInstance().getUriSetting());
        // The setting still reads Custom, yet the base URL stays the product URL, so the screen
        // stores the choice but does not adopt a scheme-less host.
        assertEquals(UrlConfig.productUrl, UrlConfig.baseUrl);
    }
}
