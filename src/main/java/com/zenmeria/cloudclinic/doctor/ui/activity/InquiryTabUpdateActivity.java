/*
 * Lets the user review and supplement an order's inquiry form, then submit the changes. start()
 * passes the order id, initViews() injects the image adapter through a module built from it, and
 * loadData() asks the presenter to refresh the order detail. showOrderDetail() copies that detail
 * into the editable fields and the image grid. The grid's list is kept ending with an add tile
 * while it holds fewer than 10 images. Tapping the tile opens the photo picker, takeSuccess()
 * merges the picked photos back in, and onViewClicked() validates the form, drops the tile and
 * hands the form plus images to presenter.submitIllnessUpdate().
 */
package com.zenmeria.cloudclinic.doctor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeria.base.ui.activity.BaseSelPhotoActivity;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.base.utils.StringUtils;
import com.zenmeria.base.utils.ValidateUtils;
import com.zenmeria.cloudclinic.doctor.contract.IllnessUpdateContract;
import com.zenmeria.cloudclinic.doctor.di.InquiryTabUpdateComponent;
import com.zenmeria.cloudclinic.doctor.di2.InquiryTabVideoModule;
import com.zenmeria.cloudclinic.home.ui.adapter.ImageViewAdapter;
import com.zenmeria.cloudclinic.entity.ResFile;
import com.zenmeria.cloudclinic.order.entity.IllnessUpdate;
import com.zenmeria.cloudclinic.order.entity.OrderDetailInfo;
import com.zenmeria.cloudclinic.patient.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

public class InquiryTabUpdateActivity extends BaseSelPhotoActivity<IllnessUpdateContract.IllnessUpdateView>
        implements IllnessUpdateContract.IllnessUpdatePresenter, TextWatcher {
    @BindView(org.devio.takephoto.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvDocName)
    TextView tvDocName;
    @BindView(R.id.tvSubmitTime)
    TextView tvSubmitTime;
    @BindView(R.id.tvReceptionTime)
    TextView tvReceptionTime;
    @BindView(R.id.tvDocNote)
    TextView tvDocNote;
    @BindView(R.id.tvTopic)
    TextView tvTopic;
    @BindView(R.id.tv_topic_num)
    TextView tvTopicNum;
    @BindView(R.id.tvIllness)
    TextView tvIllness;
    @BindView(R.id.tv_illness_num)
    TextView tvIllnessNum;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tvReason)
    TextView tvReason;
    @BindView(R.id.tv_reason_num)
    TextView tvReasonNum;
    @BindView(R.id.tvHistory)
    TextView tvHistory;
    @BindView(R.id.tv_history_num)
    TextView tvHistoryNum;
    @BindView(R.id.tvAllergy)
    TextView tvAllergy;
    @BindView(R.id.tv_allergy_num)
    TextView tvAllergyNum;
    @BindView(R.id.tvPatientName)
    TextView tvPatientName;
    @BindView(R.id.tvPatientinfo)
    TextView tvPatientinfo;
    @BindView(R.id.cbOpen)
    CheckBox cbOpen;
    @BindView(R.id.et_idcard)
    TextView etIdcard;
    @BindView(R.id.tvClose)
    TextView tvClose;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    /**
     * Set by the inject call in initViews(); initRecycler() and every later method use it, so that
     * call must come first.
     */
    @Inject
    ImageViewAdapter imageAdapter;

    /**
     * Uses the extra key "orderId", which is what initViews() reads; InquiryTabActivity uses a
     * different key.
     */
    public static void start(Context context, String orderId) {
        context.startActivity(new Intent(context, InquiryTabUpdateActivity.class)
                .putExtra("orderId", orderId));
    }

    @Override
    protected void initViews() {
        InquiryTabUpdateComponent.builder().appComponent(getComponentProvider()).inquiryTabVideoModule(
                new InquiryTabVideoModule(this, getIntent().getStringExtra("orderId")))
                .build().inject(this);
    }

    @Override
    protected void initRecycler() {
        setupToolbar(toolbar, true, "补充问诊单");
        // One watcher serves all five fields, so an edit in any of them refreshes every counter in
        // afterTextChanged().
        tvTopic.addTextChangedListener(this);
        tvIllness.addTextChangedListener(this);
        tvReason.addTextChangedListener(this);
        tvAllergy.addTextChangedListener(this);
        tvHistory.addTextChangedListener(this);

        // Shows the ID card field only while cbOpen is checked; its text is kept while hidden.
        cbOpen.setOnCheckedChangeListener((buttonView, isChecked) -> {
            etIdcard.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        recyclerview.setNestedScrollingEnabled(false);
        com.dl7.recycler.helper.c.a(getActivity2(), recyclerview, false, imageAdapter, 4);
        imageAdapter.a(new com.dl7.recycler.a.b() {
            @Override
            public void a(View view, int position) {
                // A tap on the ivDel child goes to the adapter with its position; any other tap
                // matters only when it lands on the add tile.
                if (view.getId() == R.id.ivDel) {
                    imageAdapter.c(position);
                    // restore the trailing "add" tile if it is gone
                    if (!ValidateUtils.isPlaceholder(imageAdapter.b(imageAdapter.h().size() - 1).path)) {
                        // The tile is a ResFile whose path is the drawable's resource id as text,
                        // which is what the isPlaceholder checks in this class test for.
                        ResFile r = new ResFile();
                        r.path = String.valueOf(R.mipmap.ic_btn_update);
                        imageAdapter.b(r);
                    }
                } else {
                    // The picker receives 11 minus the list size, and the list then includes the
                    // tile, so the count is 10 minus the real images. For example, 3 images plus
                    // the tile give 11 - 4 = 7, capping the grid at 10 images.
                    if (ValidateUtils.isPlaceholder(imageAdapter.b(position).path))
                        showPhotoPicker(false, 11 - imageAdapter.h().size());
                }
            }
        });
    }

    @Override
    protected void loadData(boolean isPullRefresh) {
        presenter.refreshOrderDetail();
    }

    @Override
    public void showOrderDetail(OrderDetailInfo o) {
        // A null result leaves every field as it was.
        if (o == null) return;

        OrderDetailInfo.IllnessInfoBean illnessInfo = o.illnessInfo;
        tvDocName.setText(StringUtils.truncateWithEllipsis(o.doctorName, 12));
        tvSubmitTime.setText(o.createTime);
        tvReceptionTime.setText(o.acceptTime);
        // The doctor's note is cleared when there is no illness info, since a TextView shows null
        // text as empty.
        tvDocNote.setText(illnessInfo == null ? null : illnessInfo.doctorWord);
        // The submit action is hidden when flag is 9 and shown for any other value.
        tvClose.setVisibility(o.flag == 9 ? View.GONE : View.VISIBLE);
        tvStatus.setText(String.format("(%s)", o.illnessStatus));
        if (illnessInfo != null) {
            tvTopic.setText(illnessInfo.main);
            tvIllness.setText(illnessInfo.description);
            // A fresh list, so the add tile never lands in illnessInfo.imageList.
            List<ResFile> datas = new ArrayList<>();
            if (!EmptyUtils.isEmpty(illnessInfo.imageList))
                datas.addAll(new ArrayList<>(illnessInfo.imageList));
            // The add tile is appended only below 10 entries: 9 images give 10 items, while 10
            // images get no tile.
            if (datas.size() < 10) {
                ResFile res = new ResFile();
                res.path = String.valueOf(R.mipmap.ic_btn_update);
                datas.add(res);
            }
            imageAdapter.a(datas);
            tvReason.setText(illnessInfo.reason);
            tvHistory.setText(illnessInfo.history);
            tvAllergy.setText(illnessInfo.allergic);
            tvPatientName.setText(StringUtils.truncateWithEllipsis(illnessInfo.userName, 12));
            tvPatientinfo.setText(StringUtils.formatWith(" %s  %s",
                    new String[]{StringUtils.genderText(illnessInfo.sex), String.valueOf(illnessInfo.age)}));
            etIdcard.setText(illnessInfo.idCard);
            // setChecked fires the listener only when the state changes, so visibility is also set
            // directly for a box whose state is unchanged.
            cbOpen.setChecked(illnessInfo.viewDoc == 1);
            etIdcard.setVisibility(illnessInfo.viewDoc == 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.doctor_activity_inquiry_tab_deatils;
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.tvClose)
    public void onViewClicked() {
        // Only topic and description are required; reason, allergy and history may be submitted
        // empty.
        if (TextUtils.isEmpty(tvTopic.getText())) {
            showToast("输入您咨询的主题");
            return;
        }
        if (TextUtils.isEmpty(tvIllness.getText())) {
            showToast("简单描述您目前的疾病或症状");
            return;
        }

        IllnessUpdate illnessUpdate = new IllnessUpdate();
        // An ID card is collected and validated only when cbOpen is checked; an invalid one stops
        // the submit with a toast.
        if (cbOpen.isChecked()) {
            illnessUpdate.viewDoc = 1;
            illnessUpdate.idCard = etIdcard.getText().toString();
            if (!ValidateUtils.isValidIdCard(illnessUpdate.idCard)) {
                showToast("请填写正确的身份证号");
                return;
            }
        } else illnessUpdate.viewDoc = 0;
        illnessUpdate.main = tvTopic.getText().toString();
        illnessUpdate.description = tvIllness.getText().toString();
        illnessUpdate.reason = tvReason.getText().toString();
        illnessUpdate.allergic = tvAllergy.getText().toString();
        illnessUpdate.history = tvHistory.getText().toString();

        // The add tile is taken off the end of this list when present, so only real images reach
        // submitIllnessUpdate().
        List<ResFile> datas = imageAdapter.h();
        if (ValidateUtils.isPlaceholder(imageAdapter.b(datas.size() - 1).path))
            datas.remove(datas.size() - 1);

        presenter.submitIllnessUpdate(illnessUpdate, datas);
    }

    /**
     * Unused; the counters are refreshed only after each change.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Counts are the characters currently entered, e.g. 12 characters in the topic shows
        // "12/40"; the limits are only displayed here, not enforced.
        tvTopicNum.setText(tvTopic.getText().length() + "/40");
        tvIllnessNum.setText(tvIllness.getText().length() + "/200");
        tvReasonNum.setText(tvReason.getText().length() + "/200");
        tvAllergyNum.setText(tvAllergy.getText().length() + "/200");
        tvHistoryNum.setText(tvHistory.getText().length() + "/200");
    }

    /**
     * Picker callback; a null or empty result changes nothing.
     */
    @Override
    public void takeSuccess(TResult result) {
        ArrayList<TImage> images = result.getImages();
        if (EmptyUtils.isEmpty(images)) return;
        List<ResFile> news = new ArrayList<>();
        for (TImage image : images) {
            ResFile file = new ResFile();
            // The compressed copy's path is stored, not the original file's.
            file.path = image.getCompressPath();
            news.add(file);
        }

        List<ResFile> list = imageAdapter.h();
        // The tile is removed first so the new photos go before it, then re-added if the total is
        // under 10. For example, 4 images plus the tile, plus 3 picked photos, become 7 images and
        // a tile.
        if (list.size() > 0 && ValidateUtils.isPlaceholder(list.get(list.size() - 1).path))
            list.remove(list.size() - 1);
        list.addAll(news);
        if (list.size() < 10) {
            ResFile r = new ResFile();
            r.path = String.valueOf(R.mipmap.ic_btn_update);
            list.add(r);
        }
        imageAdapter.a(list);
    }
}
