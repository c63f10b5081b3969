/*
 * Shows a drug's instruction sheet in one of three forms: plain text fields, a zoomable image, or
 * an HTML page in a WebView added at runtime. The launch extras and the loaded data decide which
 * form is used. start packs two keys and a type into the Intent, and initViews reads them back and
 * injects the presenter through an OrderDetailModule built from the keys. loadData asks the
 * presenter to load, and showInstruction renders the result. instructionType is set once from the
 * Intent and steers both methods, and the webView field exists only for HTML content, where it is
 * paused, resumed and destroyed with the activity.
 */
package com.zenmeria.cloudclinic.order.ui.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.base.utils.StringUtils;
import com.zenmeria.base.widget.EmptyLayout;
import com.zenmeria.cloudclinic.order.mvp.DrugInstructionContract;
import com.zenmeria.cloudclinic.order.component.DrugInstructionComponent;
import com.zenmeria.cloudclinic.order.injection.OrderDetailModule;
import com.zenmeria.cloudclinic.order.entity.DrugInstructionInfo;
import com.zenmeria.cloudclinic.patient.R;

import java.io.File;

/**
 * 描述：药品说明书
 */

public class DrugInstructionActivity extends BaseActivity<DrugInstructionContract.DrugInstructionPresenter>
        implements DrugInstructionContract.DrugInstructionView {

    /**
     * View fields bound by Butter Knife from the layout; the TextViews down to tvPrice are written
     * only when instructionType is 0.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_alias)
    TextView tvAlias;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_dosage)
    TextView tvDosage;
    @BindView(R.id.tv_flavor)
    TextView tvFlavor;
    @BindView(R.id.tv_doseUnit)
    TextView tvDoseUnit;
    @BindView(R.id.tv_func)
    TextView tvFunc;
    @BindView(R.id.tv_flagMedicare)
    TextView tvFlagMedicare;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(org.devio.takephoto.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.frameLlayout)
    FrameLayout frameLlayout;
    /**
     * Made visible only for image instructions (data type 1) and then given the downloaded file.
     */
    @BindView(R.id.iv_instruction)
    SubsamplingScaleImageView ivInstruction;
    /**
     * Holds the text-field view and is hidden in loadData whenever instructionType is not 0.
     */
    @BindView(R.id.ll_CN)
    LinearLayout llCN;

    /**
     * Both keys go into OrderDetailModule when the presenter is injected; nothing else in this
     * class reads them.
     */
    private String dataKey;
    private String secondDataKey;
    private int instructionType = 0; // 0：显示 ll_CN 中的字段；其他：显示说明书图片或网页

    /**
     * Null until HTML content arrives and again after onDestroy, so onPause, onResume and
     * onDestroy check it before use.
     */
    private WebView webView;

    /**
     * These extra keys must match the ones initViews reads. Type 0 selects the text-field view and
     * any other value selects the image or HTML view; for example start(ctx, a, b, 1) hides llCN
     * and calls loadInstructionOrEmpty.
     */
    public static void start(Context context, String dataKey, String secondDataKey, int type) {
        context.startActivity(new Intent(context, DrugInstructionActivity.class)
                .putExtra("data_key", dataKey)
                .putExtra("data_key1", secondDataKey)
                .putExtra("type_key", type));
    }

    @Override
    protected void initViews() {
        // The extras are read before the component is built because OrderDetailModule takes the
        // two keys at construction. A missing type_key gives 0, and missing keys give null.
        Intent intent = getIntent();
        instructionType = intent.getIntExtra("type_key", 0);
        dataKey = intent.getStringExtra("data_key");
        secondDataKey = intent.getStringExtra("data_key1");

        DrugInstructionComponent.builder()
                .baseComponent(getComponentProvider())
                .module(new OrderDetailModule(this, dataKey, secondDataKey))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initRecycler() {
        setupToolbar(toolbar, true, "药品说明书");
    }

    @Override
    protected void loadData(boolean isRefresh) {
        // Type 0 asks for the structured instruction. For any other type llCN is hidden before
        // loading, so the text fields never show beside an image or HTML instruction.
        if (instructionType == 0) {
            presenter.loadInstruction();
        } else {
            llCN.setVisibility(View.GONE);
            presenter.loadInstructionOrEmpty();
        }
    }


    @Override
    public void showInstruction(DrugInstructionInfo instructionInfo) {
        // Branches on the same instructionType as loadData, so what is rendered matches the kind
        // of load that was requested.
        if (instructionType == 0) {
            tvName.setText(instructionInfo.name);
            tvAlias.setText(instructionInfo.alias);
            tvCategory.setText(instructionInfo.category);
            tvDosage.setText(instructionInfo.dosage);
            tvFlavor.setText(instructionInfo.flavor);
            tvDoseUnit.setText(instructionInfo.doseUnit);
            tvFunc.setText(instructionInfo.func);
            tvFlagMedicare.setText(instructionInfo.getFlagMedicareString());
            // Price is in hundredths: 1234 becomes 12.34 and shows as ¥12.34. 1200 becomes 12.0
            // and shows as ¥12.0, because the double is concatenated without formatting.
            tvPrice.setText(StringUtils.formatWith("¥%s", instructionInfo.price / 100.0 + ""));
        } else {
            // For non-zero types the data's own type decides: 1 means instructionData is an image
            // URL handed to Glide, and any other value treats it as HTML markup.
            if (instructionInfo.type == 1) { // 1=图片说明书
                ivInstruction.setVisibility(View.VISIBLE);
                loadInstructionImage(instructionInfo.instructionData);
            } else { // 文字说明书
                // 添加webview
                webView = new WebView(getApplicationContext());
                // The WebView is created with the application context and inserted at index 0 of
                // the FrameLayout, so it is drawn beneath the layout's other children.
                frameLlayout.addView(webView, 0);

                webView.setHorizontalScrollBarEnabled(false);// 水平不显示
                webView.setVerticalScrollBarEnabled(false); // 垂直不显示
                WebSettings webSettings = webView.getSettings();

                // On API 19 and up images load automatically; below that, automatic loading stays
                // off until onPageFinished turns it on. In every case setBlockNetworkImage(true)
                // holds back network images until onPageFinished lifts the block, so the text
                // renders first.
                if (Build.VERSION.SDK_INT >= 19) {
                    webSettings.setLoadsImagesAutomatically(true);
                } else {
                    webSettings.setLoadsImagesAutomatically(false);
                }
                webSettings.setBlockNetworkImage(true);
                webSettings.setJavaScriptEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setAllowFileAccess(true);
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setNeedInitialFocus(false);
                webSettings.setDefaultTextEncodingName("UTF-8");
                webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
                // No cache is used, so each load fetches its resources afresh.
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                webSettings.setSupportZoom(true);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setDisplayZoomControls(false);
                webView.setWebViewClient(new InstructionWebViewClient());
                // 替换<img节点的样式
                String _drugInstruction = instructionInfo.instructionData.replaceAll("<img", "<img  width='100%' style=/\"word-wrap:break-word; font-family:Arial ");
                // Every "<img" in the markup gets extra attributes so images span the WebView
                // width. The result is loaded as UTF-8 HTML with no base URL and no history URL.
                webView.loadDataWithBaseURL(null, _drugInstruction, "text/html", "UTF-8", null);
            }
        }
    }

    /**
     * Keeps http and https navigation inside the WebView and hands other schemes to the system. It
     * also switches between the loading and content states around page loads, and it stops loading
     * on TLS certificate errors.
     */
    private class InstructionWebViewClient extends WebViewClient {

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Returning null leaves every resource fetch to the WebView.
            return null;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Web links return false, so the WebView loads them itself.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                return false;
            }

            // Otherwise allow the OS to handle it
            try {
                // Other schemes, such as tel: or mailto:, go to whichever app handles ACTION_VIEW,
                // and true stops the WebView from loading them. If no app matches, com.a.a.f.b
                // gets a message saying the app is not installed. Any other failure is swallowed,
                // and the URL is still consumed.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    com.a.a.f.b("没有安装该应用");
                    return true;
                }
            } catch (Throwable ignored) {
            }
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Puts the screen into its loading state on each page start, including the first
            // loadDataWithBaseURL.
            showLoading();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Restores the content view and then lets images through: automatic loading is
            // switched on if the pre-19 setting left it off, and the network-image block set in
            // showInstruction is lifted.
            showContent();
            if (!view.getSettings().getLoadsImagesAutomatically()) {
                view.getSettings().setLoadsImagesAutomatically(true);
            }
            view.getSettings().setBlockNetworkImage(false);
        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return super.shouldOverrideKeyEvent(view, event);
        }

        @SuppressLint("NewApi")
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
            webResourceRequest.getUrl().toString();
            // Returning null leaves each request to the WebView.
            return null;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时不继续加载
            handler.cancel();
            // Once loading is cancelled, the error view offers a retry that reloads the WebView.
            showError("请检查网络后再点击重试~~", new EmptyLayout.OnRetryListener() {
                @Override
                public void onRetry() {
                    webView.reload();
                }
            });
        }

    }

    /**
     * Downloads the image to a file through Glide and shows it in ivInstruction. Two attempts run
     * back to back before an empty state appears, and that empty state's retry calls this method
     * again, which starts another two-attempt cycle.
     */
    private void loadInstructionImage(final String imageUrl) {
        Glide.with(getActivity2())
                .downloadOnly()
                .load(imageUrl)
                .into(new com.bumptech.glide.request.target.SimpleTarget<File>() {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        // Each attempt puts the screen into its loading state.
                        showLoading();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // The second request repeats the first with the same URL; only its failure
                        // reaches the user.
                        super.onLoadFailed(errorDrawable);
                        // 第一次加载失败时再加载一次
                        Glide.with(getActivity2())
                                .downloadOnly()
                                .load(imageUrl)
                                .into(new com.bumptech.glide.request.target.SimpleTarget<File>() {
                                    @Override
                                    public void onLoadStarted(@Nullable Drawable placeholder) {
                                        super.onLoadStarted(placeholder);
                                        showLoading();
                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        // After the second failure an empty state appears, and its
                                        // retry restarts the whole sequence.
                                        showEmpty("加载药品说明书失败", new EmptyLayout.OnRetryListener() {
                                            @Override
                                            public void onRetry() {
                                                loadInstructionImage(imageUrl);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onResourceReady(@NonNull File resource, @Nullable com.bumptech.glide.request.transition.Transition<? super File> transition) {
                                        // Handles the downloaded file the same way as the first
                                        // attempt's onResourceReady below.
                                        String path = resource.getAbsolutePath();
                                        if (cc.shinichi.sherlockutillibrary.a.c.a.d(path)) {
                                            ivInstruction.setOrientation(cc.shinichi.sherlockutillibrary.a.c.a.b(path));
                                            ivInstruction.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_START);
                                        }
                                        ivInstruction.setImage(ImageSource.uri(Uri.fromFile(new File(resource.getAbsolutePath()))));
                                        showContent();
                                    }
                                });
                    }

                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable com.bumptech.glide.request.transition.Transition<? super File> transition) {
                        // When cc.shinichi.sherlockutillibrary.a.c.a.d accepts the path, the view
                        // takes its orientation from b(path) and uses SCALE_TYPE_START as its
                        // minimum scale type; otherwise the defaults stay. The file is then shown
                        // through a file URI and the content state is restored.
                        String path = resource.getAbsolutePath();
                        if (cc.shinichi.sherlockutillibrary.a.c.a.d(path)) {
                            ivInstruction.setOrientation(cc.shinichi.sherlockutillibrary.a.c.a.b(path));
                            ivInstruction.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_START);
                        }
                        ivInstruction.setImage(ImageSource.uri(Uri.fromFile(new File(resource.getAbsolutePath()))));
                        showContent();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_activity_druginstruction;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only an HTML instruction creates a WebView, so image and text screens skip this call.
        if (!EmptyUtils.isNull(webView)){
            webView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // 释放 WebView
        if (!EmptyUtils.isNull(webView)){
            // The WebView is detached from its parent before it is destroyed. Nulling the field
            // afterwards makes the null checks in this class treat it as gone.
            frameLlayout.removeView(webView);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        // super.onDestroy runs only after the WebView has been released.
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!EmptyUtils.isNull(webView)){
            webView.onResume();
        }
    }
}
