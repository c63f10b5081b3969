/*
 * Checks that the launcher activity the manifest declares starts showing three tabs labelled 首页,
 * 医生 and 我的.
 */
package com.zenmeria.cloudclinic.patient;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsTheThreeTabs() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher is looked up through the package manager rather than named, so the test
        // follows whatever the manifest declares.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        // The cast fails if the launcher is not MainActivity.
        TabLayout tabs = ((MainActivity) activity).tabLayout;
        assertEquals(3, tabs.getTabCount());
        assertEquals("首页", tabs.getTabAt(0).getText().toString());
        assertEquals("医生", tabs.getTabAt(1).getText().toString());
        assertEquals("我的", tabs.getTabAt(2).getText().toString());
    }
}
