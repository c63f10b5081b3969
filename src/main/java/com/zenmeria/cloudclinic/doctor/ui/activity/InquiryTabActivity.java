/*
 * Shows a read-only inquiry form for one order. start() launches the screen with the order id as
 * an intent extra, initViews() builds the dependency component that injects the image adapter
 * using that id, and loadData() asks the presenter to refresh the order detail. showOrderDetail()
 * is the contract callback that copies the order's header fields and its illness section into the
 * bound views. The views are bound by InquiryTabActivity_Unbinder, which also routes taps on
 * tvClose to onViewClicked().
 */
package com.zenmeria.cloudclinic.doctor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.base.utils.StringUtils;
import com.zenmeria.cloudclinic.doctor.contract.OrderDetailContract;
import com.zenmeria.cloudclinic.doctor.di.InquiryTabComponent;
import com.zenmeria.cloudclinic.doctor.di2.InquiryTabImageModule;
import com.zenmeria.cloudclinic.home.ui.adapter.ImageViewAdapter;
import com.zenmeria.cloudclinic.order.entity.OrderDetailInfo;
import com.zenmeria.cloudclinic.patient.R;

import javax.inject.Inject;

public class InquiryTabActivity extends BaseActivity<OrderDetailContract.OrderDetailView>
        implements OrderDetailContract.OrderDetailPresenter {
    @BindView(org.devio.takephoto.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvDocName)
    TextView tvDocName;
    @BindView(R.id.tvSubmitTime)
    TextView tvSubmitTime;
    @BindView(R.id.tvReceptionTime)
    TextView tvReceptionTime;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvOpenHealthRecord)
    TextView tvOpenHealthRecord;
    @BindView(R.id.tvTopic)
    TextView tvTopic;
    @BindView(R.id.tvIllness)
    TextView tvIllness;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tvReason)
    TextView tvReason;
    @BindView(R.id.tvAllergy)
    TextView tvAllergy;
    @BindView(R.id.tvHistory)
    TextView tvHistory;
    @BindView(R.id.tvClose)
    TextView tvClose;
    @BindView(R.id.tvPatientName)
    TextView tvPatientName;
    @BindView(R.id.tvPatientinfo)
    TextView tvPatientinfo;
    /**
     * Set by InquiryTabActivity_MembersInjector during the inject call in initViews(), and null
     * before that call.
     */
    @Inject
    ImageViewAdapter imageAdapter;

    /**
     * The extra key written here must match the one initViews() reads back; a null orderId is
     * passed through unchanged.
     */
    public static void start(Context context, String orderId) {
        context.startActivity(new Intent(context, InquiryTabActivity.class)
                .putExtra("param_order_id", orderId));
    }

    @Override
    protected void initViews() {
        // Must run before initRecycler() or showOrderDetail() touch imageAdapter, because that
        // field is only set by this inject call; the order id comes from the extra written by
        // start().
        InquiryTabComponent.builder().appComponent(getComponentProvider()).inquiryTabImageModule(
                new InquiryTabImageModule(this, getIntent().getStringExtra("param_order_id")))
                .build().inject(this);
    }

    @Override
    protected void initRecycler() {
        setupToolbar(toolbar, true, "问诊单");
        // Keeps the image grid out of nested scrolling, so it does not scroll separately inside an
        // enclosing scroll container.
        recyclerview.setNestedScrollingEnabled(false);
        com.dl7.recycler.helper.c.a(getActivity2(), recyclerview, false, imageAdapter, 4);
    }

    @Override
    protected void loadData(boolean isPullRefresh) {
        presenter.refreshOrderDetail();
    }

    @Override
    public void showOrderDetail(OrderDetailInfo o) {
        // A null result leaves every view as it was.
        if (o == null) return;

        OrderDetailInfo.IllnessInfoBean illnessInfo = o.illnessInfo;
        // The doctor name is passed to truncateWithEllipsis with a limit of 12.
        tvDocName.setText(StringUtils.truncateWithEllipsis(o.doctorName, 12));
        tvSubmitTime.setText(o.createTime);
        tvReceptionTime.setText(o.acceptTime);
        // The status is wrapped in parentheses, e.g. "Done" becomes "(Done)"; a null status shows
        // as "(null)" because String.format renders null that way.
        tvStatus.setText(String.format("(%s)", o.illnessStatus));
        // Without illness info, only the doctor, time and status fields above are filled.
        if (illnessInfo != null) {
            tvTopic.setText(illnessInfo.main);
            tvIllness.setText(illnessInfo.description);
            // A missing or empty image list skips the adapter call, so the grid keeps whatever it
            // already held.
            if (!EmptyUtils.isEmpty(illnessInfo.imageList))
                imageAdapter.a(illnessInfo.imageList);
            tvReason.setText(illnessInfo.reason);
            tvHistory.setText(illnessInfo.history);
            tvAllergy.setText(illnessInfo.allergic);
            tvPatientName.setText(StringUtils.truncateWithEllipsis(illnessInfo.userName, 12));
            // Gender text and age fill the two slots; an age of 35 becomes "35" through
            // String.valueOf.
            tvPatientinfo.setText(StringUtils.formatWith(" %s  %s",
                    new String[]{StringUtils.genderText(illnessInfo.sex), String.valueOf(illnessInfo.age)}));
            // The health-record link shows only when viewDoc is exactly 1; any other value hides
            // it and frees its space.
            tvOpenHealthRecord.setVisibility(illnessInfo.viewDoc == 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.doctor_activity_inquiry_tab;
    }

    @Override
    protected void initData() {
    }

    /**
     * Reached through the debounced listener set up in InquiryTabActivity_Unbinder, and it only
     * closes the screen.
     */
    @OnClick(R.id.tvClose)
    public void onViewClicked() {
        finish();
    }
}
