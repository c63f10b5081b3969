/*
 * Shows one notice passed in the "param_data" extra. initRecycler reads the notice and picks a
 * title from linkType; loadData asks the presenter for details by id; showMessageDetail fills in
 * the doctor, the status tag, the content and the time. loadData dereferences messageInfo, so it
 * relies on initRecycler having set it first.
 */
package com.zenmeria.cloudclinic.me.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.base.utils.image.GlideImageLoader;
import com.zenmeria.cloudclinic.me.contract.MessageDetailContract;
import com.zenmeria.cloudclinic.me.injection.DaggerMessageDetailActivityInjector;
import com.zenmeria.cloudclinic.me.di.module.MessageDetailModule;
import com.zenmeria.cloudclinic.me.entity.MessageCenterInfo;
import com.zenmeria.cloudclinic.me.entity.MessageDetailInfo;
import com.zenmeria.cloudclinic.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Description: 消息详情<br>
 */
public class MeMessageDetailActivity extends BaseActivity<MessageDetailContract.Presenter>
        implements MessageDetailContract.View2 {

    /**
     * Puts the notice as a Parcelable under "param_data", the key initRecycler reads.
     */
    public static void start(Context context, MessageCenterInfo msgInfo) {
        context.startActivity(new Intent(context, MeMessageDetailActivity.class)
                .putExtra("param_data", msgInfo)
        );
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.civ_user_pic)
    CircleImageView civUserPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_darpatment)
    TextView tvDarpatment;
    @BindView(R.id.tv_professional)
    TextView tvProfessional;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_service_state)
    TextView tvServiceState;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Notice from the intent, set in initRecycler; its id and linkType drive this screen.
     */
    MessageCenterInfo messageInfo;


    @Override
    protected void initViews() {
        DaggerMessageDetailActivityInjector.builder().appComponent(getComponentProvider())
                .messageDetailModule(new MessageDetailModule(this))
                .build().inject(this);
    }

    @Override
    protected void loadData(boolean isFirst) {
        presenter.loadMessageDetail(messageInfo.id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.me_activity_message_detail;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initRecycler() {
        messageInfo = getIntent().getParcelableExtra("param_data");
        setupToolbar(toolbar, true, "消息详情");
        // linkType 11, 12 and 13 each get a fixed title; any other value leaves tvTitle unchanged.
        if (messageInfo.linkType == 11) {
            tvTitle.setText("医生开具用药建议书通知");
        } else if (messageInfo.linkType == 12) {
            tvTitle.setText("视频预约问诊医生回复");
        } else if (messageInfo.linkType == 13) {
            tvTitle.setText("开药门诊医生回复");
        }
    }

    @Override
    public void showMessageDetail(MessageDetailInfo detailInfo) {
        // Loads the portrait through Glide, with R.mipmap.me_img_user passed as the default image.
        GlideImageLoader.load(Glide.with(this), civUserPic, detailInfo.portrait, R.mipmap.me_img_user);
        tvName.setText(detailInfo.doctorName);
        tvDarpatment.setText(detailInfo.departmentName);
        tvProfessional.setText(detailInfo.titleName);
        tvOrgName.setText(detailInfo.orgName);
        // isConfirm is compared as a string. "2" gives the red refused style, "0" or "1" gives the
        // accepted style, and any other value, including null, hides the tag, because the constant
        // is on the left of equals.
        if ("2".equals(detailInfo.isConfirm)) {
            tvServiceState.setText("已拒绝");
            tvServiceState.setBackgroundResource(R.drawable.bg_radius_10_red);
            tvServiceState.setTextColor(getResources().getColor(R.color.color_ff6e6e));
        } else if ("0".equals(detailInfo.isConfirm) || "1".equals(detailInfo.isConfirm)) {
            tvServiceState.setText("接受预约");
            tvServiceState.setTextColor(getResources().getColor(R.color.color_28a7ff));
            tvServiceState.setBackgroundResource(R.drawable.bg_radius_10_baby);
        } else {
            tvServiceState.setVisibility(View.GONE);
        }
        tvContent.setText(detailInfo.information);
        tvTime.setText(detailInfo.createTime);
    }
}
