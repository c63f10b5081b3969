/*
 * Shows the signed-in user's name, phone and portrait on the personal page, and turns taps on its
 * entries into screen launches or a share flow. initViews builds the Dagger component, which
 * injects the presenter and loginUser, and onResume redraws the header from loginUser. Tapping
 * share asks the presenter for a link, which returns through showShareUrl and is passed through
 * rxPermissions with the storage permission. When the emitted value's b field is true, a share
 * board opens for that web page, and shareListener turns the outcome into toasts.
 */
package com.zenmeria.cloudclinic.me.ui.fragment;

import android.Manifest;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.a.a.f;
import com.zenmeria.base.ui.fragment.BaseFragment;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.base.utils.StatusBarUtils;
import com.zenmeria.base.utils.ToastUtils;
import com.zenmeria.base.utils.image.GlideImageLoader;
import com.zenmeria.cloudclinic.entity.LoginUser;
import com.zenmeria.cloudclinic.me.contract.ShareContract;
import com.zenmeria.cloudclinic.me.injection.DaggerMeFragmentInjector;
import com.zenmeria.cloudclinic.me.di.module.AboutModule;
import com.zenmeria.cloudclinic.me.ui.activity.MeAddressManageActivity;
import com.zenmeria.cloudclinic.me.ui.activity.MeMessageCenterActivity;
import com.zenmeria.cloudclinic.me.ui.activity.MePersonalInfoActivity;
import com.zenmeria.cloudclinic.me.ui.activity.MeSettingActivity;
import com.zenmeria.cloudclinic.order.ui.activity.OrderActivity;
import com.zenmeria.cloudclinic.order.ui.activity.RecipeActivity;
import com.zenmeria.cloudclinic.patient.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * desc : 我的
 */
public class MeFragment extends BaseFragment<ShareContract.Presenter> implements ShareContract.View2 {

    /**
     * Set by MeFragmentMembersInjector during the inject call in initViews; if it is null,
     * showUserInfo leaves the header as laid out.
     */
    LoginUser loginUser;

    @BindView(R.id.user_pic)
    CircleImageView userPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.edit_info)
    LinearLayout editInfo;
    @BindView(R.id.tv_me_order)
    TextView tvMeOrder;
    @BindView(R.id.tv_me_prescription)
    TextView tvMePrescription;
    @BindView(R.id.tv_me_message)
    TextView tvMeMessage;
    @BindView(R.id.tv_me_adress)
    TextView tvMeAdress;
    @BindView(R.id.tv_me_share)
    TextView tvMeShare;
    @BindView(R.id.tv_me_setting)
    TextView tvMeSetting;

    /**
     * Created in initData from the host activity and used only by requestStoragePermission.
     */
    private com.b.a.b rxPermissions;
    /**
     * Callback attached to the ShareAction opened by shareWebPage; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            showToast("分享成功");

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Logs the throwable before choosing a toast. If the message contains "2008", the
            // toast names the app for the platform: QQ for QQ and QZONE, WeChat for the three
            // WeChat targets, Weibo for SINA, and nothing for other platforms. Any other message
            // gets a generic failure toast.
            f.b(t.getMessage(), t);
            if (t.getMessage().contains("2008")) {
                switch (platform) {
                    case QQ:
                    case QZONE:
                        showToast("请安装QQ后分享");
                        break;
                    case WEIXIN:
                    case WEIXIN_CIRCLE:
                    case WEIXIN_FAVORITE:
                        showToast("请安装微信后分享");
                        break;
                    case SINA:
                        showToast("请安装微博后分享");
                        break;
                    default:
                        break;
                }
            } else {
                showToast("分享失败了");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showToast("分享取消了");
        }
    };

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    public void afterViewCreated() {
    }

    @Override
    protected void loadData(boolean isRefresh) {

    }

    @Override
    protected void initViews() {
        // Runs the injection that sets presenter and loginUser; presenter.loadShareInfo and
        // showUserInfo both read what it sets.
        DaggerMeFragmentInjector.builder().appComponent(this.getAppComponent()).meModule(new AboutModule(this)).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.me_fragment_me;
    }

    @Override
    public void initData() {
        // Sets up the transparent status bar and adds status bar padding to editInfo, so the
        // header is offset from the top edge.
        rxPermissions = new com.b.a.b(this.getActivity());
        StatusBarUtils.setTransparentStatusBar(this.getActivity());
        StatusBarUtils.setLightStatusBar(this.getActivity());
        StatusBarUtils.addStatusBarPadding(this.getContext(), editInfo);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only once, so the header is redrawn from loginUser each time
        // the page comes back to the front.
        showUserInfo(loginUser);
    }

    private void showUserInfo(LoginUser loginUser) {
        // A null user leaves the header untouched, and a null name or phone is shown as an empty
        // string. Both sex branches load the portrait with the same me_img_user placeholder.
        if (!EmptyUtils.isNull(loginUser)) {
            tvName.setText(loginUser.name == null ? "" : loginUser.name);
            tvMobile.setText(loginUser.phone == null ? "" : loginUser.phone);
            if ("1".equals(loginUser.sex)) {
                GlideImageLoader.load(this.getGlideRequests(), userPic, loginUser.portrait, R.mipmap.me_img_user);
            } else {
                GlideImageLoader.load(this.getGlideRequests(), userPic, loginUser.portrait, R.mipmap.me_img_user);
            }
        }
    }

    @OnClick({R.id.tv_me_order, R.id.tv_me_order_text, R.id.tv_me_prescription, R.id.tv_me_message, R.id.tv_me_adress
            , R.id.tv_me_share, R.id.tv_me_order_video, R.id.tv_me_setting, R.id.tv_me_order_outpatient, R.id.edit_info
            , R.id.tv_me_order_medicine})
    public void onViewClicked(View view) {
        // tv_me_order and tv_me_order_text both open OrderActivity with 1; the video, outpatient
        // and medicine entries pass 2, 3 and 4.
        switch (view.getId()) {
            case R.id.tv_me_order:
                OrderActivity.start(this.getActivity(), 1);
                break;
            case R.id.tv_me_order_text:
                OrderActivity.start(this.getActivity(), 1);
                break;
            case R.id.tv_me_order_video:
                OrderActivity.start(this.getActivity(), 2);
                break;
            case R.id.tv_me_order_outpatient:
                OrderActivity.start(this.getActivity(), 3);
                break;
            case R.id.tv_me_order_medicine:
                OrderActivity.start(this.getActivity(), 4);
                break;
            case R.id.tv_me_prescription:
                RecipeActivity.start(this.getActivity());
                break;
            case R.id.tv_me_message:
                MeMessageCenterActivity.start(this.getActivity());
                break;
            case R.id.tv_me_adress:
                MeAddressManageActivity.start(this.getActivity());
                break;
            case R.id.tv_me_share:
                // the share url comes back through showShareUrl
                presenter.loadShareInfo();
                break;
            case R.id.tv_me_setting:
                MeSettingActivity.start(this.getActivity());
                break;
            case R.id.edit_info:
                MePersonalInfoActivity.start(this.getActivity());
                break;
        }
    }

    /**
     * Passes WRITE_EXTERNAL_STORAGE to rxPermissions and hands each value it emits, together with
     * the same url, to shareWebPage.
     */
    private void requestStoragePermission(final String shareUrl) {
        rxPermissions
                .d(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> shareWebPage(shareUrl, permission));
    }

    private void shareWebPage(String shareUrl, com.b.a.a permission) throws Exception {
        // When permission.b is true, the page at shareUrl is shared with a fixed title and
        // description and the app logo as thumbnail. The board lists QQ, QZONE, WEIXIN and
        // WEIXIN_CIRCLE on a white background, with a cancel button and no title or indicator.
        // Otherwise a toast appears only when permission.a equals the storage permission.
        if (permission.b) {
            UMImage image = new UMImage(getActivity(), R.mipmap.logo);
            UMWeb web = new UMWeb(shareUrl);
            web.setTitle("下载示例健康，建立和谐医患关系");//标题
            web.setThumb(image);  //缩略图
            web.setDescription("我正在使用示例健康");//描述

            ShareBoardConfig config = new ShareBoardConfig();
            config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
            config.setCancelButtonVisibility(true);
            config.setTitleVisibility(false);
            config.setShareboardBackgroundColor(ContextCompat.getColor(this.getContext(), com.hyphenate.easeui.R.color.white));
            config.setIndicatorVisibility(false);
            new ShareAction(getActivity())
                    .withMedia(web)
                    .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(shareListener)
                    .open(config);

        } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission.a)) {
            ToastUtils.showToast("请开启SD卡读写权限");
        }
    }

    @Override
    public void showShareUrl(String url) {
        // The share board can open only after the url has gone through requestStoragePermission.
        requestStoragePermission(url);
    }
}
