/*
 * Starts BrowserActivity through its static start helper with an empty third argument, builds the
 * activity from the intent Robolectric recorded, then drives the WebView's shadow clients by hand
 * to check the loaded URL, the toolbar title and the empty layout's visibility.
 */
package com.zenmeria.base.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenmeria.cloudclinic.patient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    @Test
    public void opensThePageAndShowsItsTitle() {
        String url = "http://127.0.0.1:8080/jydoc/info/patientGuide.html";
        // The static start only records an intent on the application's shadow and launches
        // nothing, so the next two lines fetch that intent and build the activity from it.
        BrowserActivity.start(RuntimeEnvironment.getApplication(), url, "");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, started).setup().get();

        // The test takes the WebView as child 0 of the webLayout frame, so if the activity added
        // any other view there first, this cast would fail.
        WebView webView = (WebView) ((FrameLayout) activity.findViewById(R.id.webLayout)).getChildAt(0);
        ShadowWebView page = shadowOf(webView);
        assertEquals(url, page.getLastLoadedUrl());

        // The page loads and names itself; with no title given, the toolbar takes the page's.
        page.getWebViewClient().onPageStarted(webView, url, null);
        page.getWebChromeClient().onReceivedTitle(webView, "就医指南");
        // Reporting progress 100 completes the simulated load before the title and empty-layout
        // checks run.
        page.getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals("就医指南", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.empty_layout).getVisibility());
    }
}
