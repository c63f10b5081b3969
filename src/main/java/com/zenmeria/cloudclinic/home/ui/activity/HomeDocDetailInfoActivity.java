/*
 * Shows one doctor's profile. It is started with a DocInfo in the intent, requests the full
 * DocDetailInfo by that doctor's id, and fills the header, the text sections, the disease chips,
 * the service buttons and the award images when showDocDetail receives the detail. The docDetail
 * and collected fields carry the loaded state into the click handler. That handler opens a service
 * sheet for the chosen service, previews the portrait, or adds or cancels attention depending on
 * collected. Scrolling the NestedScrollView fades in the header background, and later the title,
 * as the scroll distance grows against the action bar height.
 */
package com.zenmeria.cloudclinic.home.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.base.utils.ScreenUtils;
import com.zenmeria.base.utils.StatusBarUtils;
import com.zenmeria.base.utils.StringUtils;
import com.zenmeria.base.utils.image.GlideImageLoader;
import com.zenmeria.cloudclinic.entity.DocDetailInfo;
import com.zenmeria.cloudclinic.entity.DocInfo;
import com.zenmeria.cloudclinic.entity.ResFile;
import com.zenmeria.cloudclinic.home.contract.DoctorDetailContract;
import com.zenmeria.cloudclinic.home.component.DocDetailInfoComponentImpl;
import com.zenmeria.cloudclinic.home.inject.ImageViewModule;
import com.zenmeria.cloudclinic.home.ui.adapter.ImageViewAdapter;
import com.zenmeria.cloudclinic.home.ui.fragment.HomeDocServiceFragment;
import com.zenmeria.cloudclinic.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 医生详情页
 */

public class HomeDocDetailInfoActivity extends BaseActivity<DoctorDetailContract.DoctorDetailPresenter>
        implements DoctorDetailContract.DoctorDetailView {

    @BindView(R.id.nestedscrollview)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.img_doc)
    CircleImageView imgDoc;
    @BindView(R.id.tv_doc_name)
    TextView tvDocName;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_professional)
    TextView tvProfessional;
    @BindView(R.id.tv_org)
    TextView tvOrg;
    @BindView(R.id.expand_goodat)
    TextView expandGoodat;
    @BindView(R.id.expand_education)
    TextView expandEducation;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_achievement)
    TextView tvAchievement;
    @BindView(R.id.tv_doc_send)
    TextView tvDocSend;
    @BindView(R.id.btn_image_text)
    Button btnImageText;
    @BindView(R.id.btn_video)
    Button btnVideo;
    @BindView(R.id.btn_online_prescription)
    Button btnOnlinePrescription;

    /**
     * The id comes from the preview library's R class, not the app's; container is padded for the
     * status bar and given the scroll-driven background.
     */
    @BindView(cc.shinichi.library.R.id.container)
    FrameLayout container;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.check_collect)
    CheckBox checkCollect;

    /**
     * Injected in initViews and filled with award images in showDocDetail, so injection must come
     * first.
     */
    @Inject
    com.zenmeria.cloudclinic.home.ui.adapter.ImageViewAdapter awardImageAdapter;
    @BindView(R.id.ll_diseaseList)
    LinearLayout ll_diseaseList;

    /**
     * Set from the launching intent in initRecycler and replaced by a blank DocInfo when missing;
     * its id is used for loading and for both attention calls.
     */
    private DocInfo docInfo;
    /**
     * Starts as an empty object so that the service buttons and the portrait click get a non-null
     * detail before showDocDetail replaces it.
     */
    private DocDetailInfo docDetail = new DocDetailInfo();

    /**
     * Each of these three holds a code only after showDocDetail finds it in the service list; an
     * empty value makes the matching button grey and unclickable.
     */
    String imageTextCode;//图文的code
    String videoCode;//视频的code
    String prescriptionCode;//处方的code

    /**
     * Mirrors the attention state last passed to updateCollectState; onViewClicked reads it to
     * choose between adding and cancelling.
     */
    private boolean collected;

    /**
     * The extra key "docInfo" must match the one read back with getParcelableExtra in
     * initRecycler.
     */
    public static void start(Context context, DocInfo docInfo) {
        Intent intent = new Intent(context, HomeDocDetailInfoActivity.class)
                .putExtra("docInfo", docInfo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_doc_detail_info;
    }

    @Override
    protected void initViews() {
        // Builds the injection component and injects awardImageAdapter into this activity.
        DocDetailInfoComponentImpl.builder()
                .setBaseComponent(getComponentProvider())
                .setModule(new ImageViewModule(this))
                .build()
                .inject(this);
    }

    /**
     * Left empty; the transparent status bar and its padding are applied in initRecycler instead.
     */
    @Override
    protected void initStatusBar() {
    }

    @Override
    protected void initRecycler() {
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.addStatusBarPadding(getActivity(), container);

        setupToolbar(toolbar, true, "");
        // Alpha 0 makes the toolbar fully transparent, so only the container background set by the
        // scroll listener shows behind it.
        toolbar.setBackgroundColor(Color.argb(0, 0xfb, 0x72, 0x99));
        toolbar.setNavigationIcon(R.mipmap.back);
        docInfo = getIntent().getParcelableExtra("docInfo");
        // finish() does not return from this method, and docInfo is still read by loadData, the
        // scroll listener and the click handler, so a blank DocInfo replaces null.
        if (docInfo == null) {
            finish();
            docInfo = new DocInfo();
        }
    }

    @Override
    protected void initData() {
        // Action bar height in pixels: the scroll distance over which the header fades in.
        final float actionBarHeight = getResources().getDimension(R.dimen.action_bar_default_height_material);
        mNestedScrollView.setNestedScrollingEnabled(true);
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            @SuppressLint("Range")
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // For height h, scrollY 0 gives a ratio of 1 and k 0; scrollY h/2 gives a ratio of
                // 0.5 and k 0.5; scrollY at or past h clamps the ratio to 0, giving k 1. A
                // negative scrollY makes k negative, hence the abs.
                float k = 1 - Math.max((float) (actionBarHeight - scrollY) / actionBarHeight, 0);
                float alpha = Math.abs(k);
                if (alpha >= 1)
                    alpha = 1;
                // Any nonzero alpha shows the header background; alpha 0, reached at scrollY 0,
                // clears it.
                if (alpha > 0) {
                    container.setBackgroundResource(R.drawable.shape_doctordetail_bg);
                } else {
                    container.setBackgroundResource(0);
                }
                // The title shows only when alpha is above 0.6, that is once scrollY passes 60% of
                // h, with the name shortened by truncateWithEllipsis at 12.
                if (alpha > 0.6) {
                    tvTitle.setText(StringUtils.truncateWithEllipsis(docInfo.name, 12));
                    tvTitle.setTextColor(Color.WHITE);
                } else {
                    tvTitle.setText("");
                }
            }
        });
    }

    @Override
    protected void loadData(boolean forceUpdate) {
        // Requests the detail for the doctor passed in; showDocDetail is the view method that
        // renders such a detail.
        presenter.loadDocDetail(docInfo.id);
    }

    @OnClick({R.id.check_collect, R.id.btn_image_text, R.id.btn_video, R.id.btn_online_prescription, R.id.img_doc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_collect:
                // collected picks the request, and the flag itself changes only in
                // updateCollectState.
                if (collected) {
                    presenter.cancelAttention(docInfo.id);
                } else {
                    presenter.addAttention(docInfo.id);
                }
                break;
            case R.id.btn_image_text:
                // The three service buttons pass 0, 1 and 2 with the current docDetail, which is
                // still the empty initial object if no detail has arrived.
                HomeDocServiceFragment.newInstance(docDetail, 0).show(getSupportFragmentManager(), "tag");
                break;
            case R.id.btn_video:
                HomeDocServiceFragment.newInstance(docDetail, 1).show(getSupportFragmentManager(), "tag");
                break;
            case R.id.btn_online_prescription:
                HomeDocServiceFragment.newInstance(docDetail, 2).show(getSupportFragmentManager(), "tag");
                break;
            case R.id.img_doc:
                //查看大图
                if(!EmptyUtils.isEmpty(docDetail)){
                    ImagePreview
                            .a()
                            .a(this)

                            .a(0)

                            .a(EmptyUtils.isEmpty(docDetail.portrait) ? "" : docDetail.portrait)

                            .a(true)

                            .a(ImagePreview.LoadStrategy.NetworkAuto)
                            .b("sampleclinic")
                            .a(1, 3, 5)
                            .c(300)
                            .b(true)

                            .m();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showDocDetail(DocDetailInfo docDetail) {
        // Kept so later clicks hand this detail to the service sheet and the portrait preview.
        this.docDetail = docDetail;
        GlideImageLoader.load(Glide.with(this), imgDoc, docDetail.portrait, R.mipmap.me_img_user);

        tvDocName.setText(StringUtils.truncateWithEllipsis(docDetail.name, 12));
        tvDepartment.setText(docDetail.departmentName);
        tvProfessional.setText(docDetail.titleName);
        tvOrg.setText(docDetail.orgName);

        // Each text section falls back to 无 when its field is null or empty, since
        // TextUtils.isEmpty covers both.
        if (TextUtils.isEmpty(docDetail.special)) {
            expandGoodat.setText("无");
        } else {
            expandGoodat.setText(docDetail.special);
        }

        if (TextUtils.isEmpty(docDetail.introduction)) {
            expandEducation.setText("无");
        } else {
            expandEducation.setText(docDetail.introduction);
        }

        if (TextUtils.isEmpty(docDetail.award)) {
            tvAchievement.setText("无");
        } else {
            tvAchievement.setText(docDetail.award);
        }

        if (TextUtils.isEmpty(docDetail.words)) {
            tvDocSend.setText("无");
        } else {
            tvDocSend.setText(docDetail.words);
        }

        //疾病列表
        if (!EmptyUtils.isEmpty(docDetail.diseaseList)) {
            // Adds one rounded chip per disease: 20dp tall, 5dp side padding, 5dp margins on every
            // side, 12sp text. Chips are appended to ll_diseaseList, and none are removed here.
            for (int i = 0; i < docDetail.diseaseList.size(); i++) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dp2px(this, 20));
                TextView textView = new TextView(this);
                textView.setText(docDetail.diseaseList.get(i).name);
                textView.setTextColor(ContextCompat.getColor(this, R.color.text_blue));
                textView.setTextSize(12);
                textView.setPadding(ScreenUtils.dp2px(this, 5), 0, ScreenUtils.dp2px(this, 5), 0);
                textView.setBackgroundResource(R.drawable.bg_radius_30_baby_blue);
                textView.setGravity(Gravity.CENTER);
                layoutParams.setMargins(ScreenUtils.dp2px(this, 5),ScreenUtils.dp2px(this, 5),ScreenUtils.dp2px(this, 5),ScreenUtils.dp2px(this, 5));
                textView.setLayoutParams(layoutParams);
                ll_diseaseList.addView(textView);
            }
        }

        //服务列表
        if (EmptyUtils.isEmpty(docDetail.serviceList)) {
            // With no services every button is greyed here; the checks below then also make them
            // unclickable unless a code was recorded by an earlier call.
            btnImageText.setBackgroundResource(R.drawable.bg_radius_10_gray);
            btnVideo.setBackgroundResource(R.drawable.bg_radius_10_gray);
            btnOnlinePrescription.setBackgroundResource(R.drawable.bg_radius_10_gray);
        } else {
            // Only the codes DS-01, DS-02 and DS-03 are recorded, and other codes are ignored; a
            // code absent from the list leaves its field as it was.
            for (DocDetailInfo.ServiceListBean serviceList : docDetail.serviceList) {
                if ("DS-01".equals(serviceList.code)) {
                    imageTextCode = serviceList.code;
                }

                if ("DS-02".equals(serviceList.code)) {
                    videoCode = serviceList.code;
                }

                if ("DS-03".equals(serviceList.code)) {
                    prescriptionCode = serviceList.code;
                }
            }
        }
        // Example: a service list holding only DS-02 leaves imageTextCode and prescriptionCode
        // empty, so those two buttons turn grey and unclickable, while video turns yellow and
        // clickable.
        if (EmptyUtils.isEmpty(imageTextCode)) {
            btnImageText.setClickable(false);
            btnImageText.setBackgroundResource(R.drawable.bg_radius_10_gray);
        } else {
            btnImageText.setClickable(true);
            btnImageText.setBackgroundResource(R.drawable.bg_radius_10_baby_blue);
        }
        if (EmptyUtils.isEmpty(videoCode)) {
            btnVideo.setClickable(false);
            btnVideo.setBackgroundResource(R.drawable.bg_radius_10_gray);
        } else {
            btnVideo.setClickable(true);
            btnVideo.setBackgroundResource(R.drawable.bg_radius_10_yellow);
        }
        if (EmptyUtils.isEmpty(prescriptionCode)) {
            btnOnlinePrescription.setClickable(false);
            btnOnlinePrescription.setBackgroundResource(R.drawable.bg_radius_10_gray);
        } else {
            btnOnlinePrescription.setClickable(true);
            btnOnlinePrescription.setBackgroundResource(R.drawable.bg_radius_10_red);
        }

        if (!EmptyUtils.isEmpty(docDetail.awardImgList)) {
            // Nested scrolling is turned off so that the outer NestedScrollView scrolls the whole
            // page as one.
            recyclerview.setNestedScrollingEnabled(false);
            com.dl7.recycler.helper.c.a(getActivity(), recyclerview, false, awardImageAdapter, 4);

            // Each award URL is wrapped in a ResFile with only url set, the element type the
            // adapter is given.
            List<ResFile> fileList = new ArrayList<>();
            for (String url : docDetail.awardImgList) {
                ResFile resFile = new ResFile();
                resFile.url = url;
                fileList.add(resFile);
            }
            awardImageAdapter.a(fileList);
        }

        // The server's attention flag sets both the collect icon and the state that the collect
        // click reads.
        this.updateCollectState(docDetail.attention);
    }

    @Override
    public void showAddAttentionResult(boolean result) {
        // The toast is shown whatever result is; result then becomes the collected state.
        showToast("收藏成功");
        updateCollectState(result);
    }

    @Override
    public void showCancelAttentionResult(boolean result) {
        showToast("取消收藏成功");
        updateCollectState(result);
    }

    /**
     * The only writer of collected, keeping the flag and the collect icon in step.
     */
    private void updateCollectState(boolean collected) {
        this.collected = collected;
        checkCollect.setBackgroundResource(collected ? R.mipmap.ic_collect_press : R.mipmap.ic_collect_normal);
    }
}
