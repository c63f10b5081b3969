/*
 * Shows a page in a WebView that is created in code, taking the address and title from the intent
 * extras written by start. initRecycler builds and configures the view and loads either a URL or a
 * raw HTML string, initData wires touch handling and back navigation, and the lifecycle methods
 * pause, resume and destroy the view. The two inner clients share the errorShown flag: a load
 * error or a 404 title shows the error layout, and full progress shows content only when no error
 * is showing. File chooser requests wait in a callback field until onActivityResult delivers their
 * result.
 */
package com.zenmeria.base.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zenmeria.base.BaseApplication;
import com.zenmeria.base.utils.LogUtils;
import com.zenmeria.base.utils.SwipeRefreshUtils;
import com.zenmeria.base.utils.StatusBarUtils;
import com.zenmeria.base.widget.EmptyLayout;
import com.logger.core.Logger;

import org.devio.takephoto.R;

public class BrowserActivity extends BaseActivity implements View.OnTouchListener {

    /**
     * Title passed in the intent; when it is empty, the page's own title is shown instead.
     */
    String title;
    WebView webView;
    /**
     * Pending chooser callback on API 21 and up. At most one is held, and it is cleared once a
     * result is delivered.
     */
    public ValueCallback<Uri[]> filePathCallback;
    private ValueCallback<Uri> uploadCallback; // 5.0以下
    private boolean verticalScroll = true;
    private int lastX, lastY;
    /**
     * Set by showError and reset before every reload or back step, so that onProgressChanged at
     * 100 does not hide an error layout that is showing.
     */
    private boolean errorShown; // 是否显示错误界面

    @BindView(R.id.toolbar)
    Toolbar toobar;

    @BindView(com.zenmeria.cloudclinic.patient.R.id.webLayout)
    FrameLayout webLayout;

    @Override
    protected int getLayoutId() {
        return com.zenmeria.cloudclinic.patient.R.layout.fragment_cloudhealth;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initRecycler() {

        title = getIntent().getStringExtra("webview_title");
        String url = getIntent().getStringExtra("webview_key");

        LogUtils.logError("url---" + url);

        BaseApplication.getAppComponent().getContext();

        StatusBarUtils.setStatusBarLightMode(this, true);

        setupToolbar(toobar, true, title);

        // Built with the application context and added at index 0, so it sits beneath any other
        // children of webLayout.
        webView = new WebView(getApplicationContext());
        webLayout.addView(webView, 0);

        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        WebSettings settings = webView.getSettings();
        // Images load automatically only on KITKAT and up; on older versions onPageFinished turns
        // this on once the page is done. Network images stay blocked in every case until
        // onPageFinished lifts the block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }
        settings.setBlockNetworkImage(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setNeedInitialFocus(false);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // The cache is bypassed, so a reload always fetches from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebClient());
        webView.setWebChromeClient(new ChromeClient());

        if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
            webView.loadUrl(url);
        } else {
            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    /*
    * 销毁WebView
    * */
    @Override
    protected void onDestroy() {
        // The view is detached from its parent before destroy, and the field is nulled so it is
        // not used afterwards; super.onDestroy runs last.
        webLayout.removeView(webView);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearHistory();
        webView.clearView();
        webView.removeAllViews();
        webView.destroy();
        webView = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void initData() {
        /*
        * 设置触摸事件
        * */
        webView.setOnTouchListener(this);
        /*
        * 导航按钮：网页可后退则后退，否则关闭页面
        * */
        toobar.setNavigationOnClickListener(this::goBackOrFinish);
    }

    /**
     * Back steps through the WebView history first and closes the activity only at its start.
     * errorShown is reset so the previous page can show its content when progress reaches 100.
     */
    private void goBackOrFinish(View view) {
        if (webView.canGoBack()) {
            errorShown = false;
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void loadData(boolean pullToRefresh) {
        // Only a pull-to-refresh reloads; other calls do nothing here, since initRecycler already
        // started the first load.
        if (pullToRefresh) {
            errorShown = false;
            webView.reload();
        }
    }

    public static void start(Context context, String httpUrl, String title) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("webview_key", httpUrl);
        intent.putExtra("webview_title", title);
        boolean isActivity = context instanceof Activity;
        // NEW_TASK is added for every caller, which lets start be called from a context that is
        // not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /*
    * 监听触摸事件，判断滑动方向
    * */
    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // Records the raw screen position on ACTION_DOWN and compares it with each ACTION_MOVE
        // position. Returning false leaves every event to the WebView for its normal scrolling.
        final int action = ev.getAction();
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = y - lastY;
                int dx = x - lastX;
                int ay = Math.abs(dx);
                int ax = Math.abs(dy);

                if (ay < ax) {
                    verticalScroll = false;
                } else {
                    verticalScroll = true;
                }
                break;
        }
        return false;
    }

    /*
    * 显示错误界面
    * @param errorMsg 错误信息
    * */
    private void showError(String errorMsg) {
        // errorShown is set before the error layout appears, so a later progress callback at 100
        // keeps that layout visible; swipe refresh is then enabled through SwipeRefreshUtils.
        errorShown = true;
        showError(errorMsg, reloadListener);
        SwipeRefreshUtils.setSwipeEnabled(mSwipeRefresh, true);
    }

    /*
    * 错误界面重新加载按钮
    * */
    EmptyLayout.OnRetryListener reloadListener = new EmptyLayout.OnRetryListener() {
        @Override
        public void onRetry() {
            // Retry clears errorShown before reloading, the same way pull-to-refresh and back
            // navigation do.
            errorShown = false;
            webView.reload();
        }
    };

    /*
    * 文件选择结果回调
    * */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // On API 21 and up, request code 100 feeds the array callback with the result parsed by
        // FileChooserParams.parseResult. Below that, request code 2 feeds the single-Uri callback
        // with the returned data, or with null when the result is not OK or no intent came back.
        // Each callback is nulled after one delivery so it is answered only once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == 100) {
                if (filePathCallback == null) {
                    return;
                }
                filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams
                        .parseResult(resultCode, intent));
                filePathCallback = null;
            }
        } else {
            if (requestCode != 2) {
                return;
            }
            if (uploadCallback == null) {
                return;
            }
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            uploadCallback.onReceiveValue(result);
            uploadCallback = null;
        }
    }

    /*
    * WebView的WebChromeClient自定义
    * */
    private class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            // Content replaces the loading view only when loading is complete and no error was
            // flagged during this load.
            if (progress == 100 && !errorShown) {
                showContent();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            Logger.debug("onReceivedTitle:title ------>" + title);

            // A page title containing 404 is treated as a failed load and shows the error layout;
            // the parameter title here shadows the field.
            if (title.contains("404")) {
                showError("请检查网络后再点击重试~~");
            }

            // The page title fills tvTitle only when no title came with the intent.
            if (TextUtils.isEmpty(BrowserActivity.this.title)) {
                tvTitle.setText(title);
            }
        }

        @Override
        @TargetApi(21)
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // Any earlier pending chooser is answered with null before the new callback is stored,
            // so the WebView is not left waiting on it.
            if (BrowserActivity.this.filePathCallback != null) {
                BrowserActivity.this.filePathCallback.onReceiveValue(null);
                BrowserActivity.this.filePathCallback = null;
            }
            BrowserActivity.this.filePathCallback = filePathCallback;
            Intent intent = fileChooserParams.createIntent();
            // If no app can handle the chooser intent, the callback is dropped and false is
            // returned, telling the WebView the chooser was not shown.
            try {
                startActivityForResult(intent, 100);
                return true;
            } catch (ActivityNotFoundException ex) {
                BrowserActivity.this.filePathCallback = null;
                return false;
            }
        }
    }

    /*
    * WebView的WebViewClient自定义
    * */
    private class WebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // http and https links stay in the WebView. Any other scheme is handed to an app
            // through ACTION_VIEW with the BROWSABLE category, and the WebView never loads it,
            // even when no app matches or another error is thrown.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                return false;
            }
            try {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    Logger.error("没有安装该应用");
                    return true;
                }
            } catch (Throwable throwable) {
                return true;
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            // Each page start shows the loading view until onProgressChanged or an error replaces
            // it.
            showLoading();
            super.onPageStarted(webView, url, bitmap);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // stopRefresh ends the pull-to-refresh indicator. Images are then allowed to load,
            // completing the deferred image loading set up in initRecycler.
            stopRefresh();
            if (!view.getSettings().getLoadsImagesAutomatically()) {
                view.getSettings().setLoadsImagesAutomatically(true);
            }
            view.getSettings().setBlockNetworkImage(false);
        }

        @Override
        @SuppressLint("NewApi")
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
            webResourceRequest.getUrl().toString();
            return null;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Any error reported through this callback shows the error layout and sets errorShown.
            showError("请检查网络后再点击重试~~");
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load instead of proceeding.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
            return super.shouldOverrideKeyEvent(webView, keyEvent);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
            // Returning null lets the WebView fetch the resource normally.
            return null;
        }
    }
}
