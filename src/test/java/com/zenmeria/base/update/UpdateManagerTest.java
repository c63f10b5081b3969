/*
 * Runs the update flow as the settings screen starts it, against a local test server that
 * publishes versions and serves the package file. check asks UpdateManager for an update and
 * builds UpdateActivity from the intent it starts, dialog reads views from that screen's fragment
 * tagged dialog, and download presses the right-hand button and waits on the UpdateFragment's
 * progress bar. The await helper idles the main looper between polls so that posted network
 * results are delivered. The tests cover the dialog text and forced versions, the up-to-date
 * toast, a full download followed by the install intent, and a resumed partial download.
 */
package com.zenmeria.base.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import com.zenmeria.base.utils.PathUtil2;
import com.zenmeria.cloudclinic.patient.R;
import com.zenmeria.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.Server;

/** The update as the settings screen starts it: UpdateManager.checkUpdate(true). */
@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {

    /**
     * The shared Robolectric application, whose shadow supplies the started activities and the
     * granted permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private Server server;

    @Before
    public void setUp() throws Exception {
        // FileProvider's roots are static and outlive a test (the folders are the test's).
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is private, so reflection opens it, and because the field is static it is read
        // with a null instance.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // A server is started for each test and stopped in tearDown, so versions published in one
        // test do not leak into the next.
        server = TestServer.start();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The package manager reports that this app may request package installs, which the
        // install step is expected to need before it sends its intent.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Calls the supplier up to 200 times, 25 ms apart (about 5 s), and idles the main looper
     * before each call. A null result or Boolean.FALSE counts as not ready, and any other value is
     * returned, so one helper can wait on a boolean condition or on an object such as an Intent.
     */
    private static <T> T await(Callable<T> value) throws Exception {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            T t = value.call();
            if (t != null && !Boolean.FALSE.equals(t)) {
                return t;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    private UpdateActivity check() throws Exception {
        // The argument true starts the check as the settings screen does.
        UpdateManager.getInstance().checkUpdate(true);
        Intent started = await(() -> shadowOf(app).getNextStartedActivity());
        return Robolectric.buildActivity(UpdateActivity.class, started).setup().get();
    }

    private static View dialog(UpdateActivity activity, int id) {
        // Throws a NullPointerException if no fragment is tagged dialog, which catches a screen
        // that opened without its dialog.
        return activity.getSupportFragmentManager().findFragmentByTag("dialog").getView().findViewById(id);
    }

    /** Checks, taps 立即更新 and waits until the download ends (the progress at 100) or fails. */
    private UpdateFragment download() throws Exception {
        UpdateActivity activity = check();
        // The right-hand button is the 立即更新 action, and it adds a fragment tagged update.
        dialog(activity, R.id.dialog_right_btn).performClick();
        ShadowLooper.idleMainLooper();
        UpdateFragment fragment = (UpdateFragment) activity.getSupportFragmentManager().findFragmentByTag("update");
        // A toast ends the wait as well, so a failed download returns promptly and the caller's
        // assertions report it instead of a timeout.
        await(() -> fragment.pb.getProgress() == 100 || ShadowToast.getLatestToast() != null);
        return fragment;
    }

    private File apk() {
        // The download's target on disk, in the app's files path.
        return new File(PathUtil2.getInstance().getFilesPath(), "junyouhaoyi.apk");
    }

    private String serverFile() throws Exception {
        // Fetches the same file straight from the server, so the comparisons do not depend on
        // fixed content.
        return new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "download/patient-1.1.apk").build())
                .execute().body().string();
    }

    @Test
    public void newerVersionShowsItsTextAndAForcedOneNoLater() throws Exception {
        UpdateActivity activity = check();
        assertEquals("修复已知问题", ((TextView) dialog(activity, R.id.dialog_content)).getText().toString());
        assertEquals("以后再说", ((TextView) dialog(activity, R.id.dialog_left_btn)).getText().toString());

        // After version 2 is published with a second argument of 1, a new check's dialog hides the
        // 以后再说 button.
        server.publishVersion(2, 1);
        assertEquals(View.GONE, dialog(check(), R.id.dialog_left_btn).getVisibility());
    }

    @Test
    public void sameVersionIsUpToDate() throws Exception {
        // Publishes a version that the update manager treats as current, so no update screen
        // should open.
        server.publishVersion(1, 0);
        UpdateManager.getInstance().checkUpdate(true);
        assertEquals("已经是最新版本了", await(ShadowToast::getTextOfLatestToast));
        // The toast comes from the manager itself, with no UpdateActivity started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void downloadsTheWholeFileWithProgressThenInstallsIt() throws Exception {
        UpdateFragment fragment = download();
        assertEquals(100, fragment.pb.getProgress());
        assertEquals("下载完成", fragment.tvTitle.getText().toString());
        // The bytes on disk match the server's file exactly, so the progress at 100 corresponds to
        // a complete copy.
        assertEquals(serverFile(), new String(Files.readAllBytes(apk().toPath()), StandardCharsets.UTF_8));

        // The install intent is started after the download finishes, so it is awaited and not read
        // at once.
        Intent install = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The data URI's authority is the app's FileProvider authority, which is why setUp clears
        // FileProvider's static root cache.
        assertEquals("com.zenmeria.cloudclinic.patient.fileprovider", install.getData().getAuthority());
        assertEquals(apk().getName(), install.getData().getLastPathSegment());
    }

    @Test
    public void aSecondRunResumesFromThePartOnDisk() throws Exception {
        // The server cuts the next download after 20 bytes, so the first run stops early with a
        // partial file.
        server.dropNextDownloadAfter(20);
        download();
        // The partial file is kept rather than deleted, and its 20 bytes are what the second run
        // resumes from.
        assertEquals(20, apk().length());
        // Marks the part on disk: a resumed run keeps it and fetches only the rest.
        Files.write(apk().toPath(), "xxxxxxxxxxxxxxxxxxxx".getBytes(StandardCharsets.UTF_8));

        // Resetting the toasts keeps the first run's failure toast from ending the second
        // download's wait at once.
        ShadowToast.reset();
        assertEquals(100, download().pb.getProgress());
        // The 20 marker bytes survive, followed by the server's file from offset 20, so the second
        // run requested only the remainder and appended it.
        assertEquals("xxxxxxxxxxxxxxxxxxxx" + serverFile().substring(20),
                new String(Files.readAllBytes(apk().toPath()), StandardCharsets.UTF_8));
    }
}
