/*
 * Shows one diagnosis record with its medicine advice: the patient, the doctor, the diagnosis
 * text, any notes and a status stamp. Below that it lists either one Chinese prescription row or
 * one row per western drug. initData reads a DiagnoseDetailsInfo from the arguments under
 * drugInfos, fills the header views and builds the list items, using buildDrugInfo to turn the
 * herb entries into one text with a clickable span per herb. afterViewCreated wires western-drug
 * row taps and the call button and dereferences adapter, which initData assigns before each of its
 * returns.
 */
package com.zenmeria.cloudclinic.order.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dl7.recycler.a.b;
import com.dl7.recycler.helper.c;
import com.zenmeria.base.ui.fragment.BaseFragment;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.base.utils.StringUtils;
import com.zenmeria.cloudclinic.entity.MultiItem;
import com.zenmeria.cloudclinic.order.entity.ChieseMedicineInfo;
import com.zenmeria.cloudclinic.order.entity.DiagnoseDetailsInfo;
import com.zenmeria.cloudclinic.order.entity.DrugInfo;
import com.zenmeria.cloudclinic.order.entity.WesternMedicineInfo;
import com.zenmeria.cloudclinic.order.ui.activity.DrugInstructionActivity;
import com.zenmeria.cloudclinic.order.ui.adapter.MedicineAdatper;
import com.zenmeria.cloudclinic.patient.R;

import java.util.ArrayList;
import java.util.List;

public class MedicineFragment extends BaseFragment {

    /**
     * Assigned in initData on every path: it is built with data.buyDrug, or with false when there
     * is no record.
     */
    MedicineAdatper adapter;
    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;
    @BindView(R.id.tvDiagnose)
    TextView tvDiagnose;
    @BindView(R.id.tvOrg)
    TextView tvOrg;
    @BindView(R.id.tvPatientName)
    TextView tvPatientName;
    @BindView(R.id.tvPatientInfo)
    TextView tvPatientInfo;
    @BindView(R.id.tvDocName)
    TextView tvDocName;
    @BindView(R.id.tvDocInfo)
    TextView tvDocInfo;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    @Override
    protected int getLayoutId() {
        return R.layout.order_fragment_medicine_detail;
    }

    @Override
    protected void initViews() {
    }

    @Override
    public void initData() {
        showContent();
        // The outer scroll view does the scrolling and the RecyclerView's own nested scrolling is
        // off, so the list moves with the page rather than on its own.
        nestedscrollview.setNestedScrollingEnabled(true);
        recyclerview.setNestedScrollingEnabled(false);
        // A missing Bundle is treated the same as a missing record.
        DiagnoseDetailsInfo data = getArguments() == null ? null : getArguments().getParcelable("drugInfos");
        if (data == null) {
            // The adapter is still created on this path because afterViewCreated calls into it.
            adapter = new MedicineAdatper(getActivity(), false);
            showEmpty("暂无用药建议", null);
            return;
        }
        DiagnoseDetailsInfo.UserInfoBean userInfo = data.userInfo;

        tvPatientName.setText(StringUtils.truncateWithEllipsis(userInfo.name, 12));
        tvPatientInfo.setText(StringUtils.formatWith(
                " %s  %s", StringUtils.genderText(userInfo.sex), userInfo.age));

        tvDiagnose.setText(StringUtils.formatWith("%s\n%s", data.results1, data.results2));
        tvDocName.setText(StringUtils.truncateWithEllipsis(data.doctorInfo.name, 12));
        tvDocInfo.setText(StringUtils.formatWith("%s  %s", StringUtils.truncateWithEllipsis(data.doctorInfo.deptName, 12), StringUtils.truncateWithEllipsis(data.doctorInfo.title, 12)));
        tvTime.setText(data.createStr);
        tvOrg.setText(data.doctorInfo.orgName);
        if (EmptyUtils.isEmpty(data.attention)){
            tvTip.setVisibility(View.GONE);
        }else {
            tvTip.setText(StringUtils.formatWith("注意事项：%s", data.attention));
        }

        // Status stamp. A valid record shows the accomplish image only when buyDrug is set, and no
        // image otherwise. An invalid record shows accomplish when buyDrug is set and payFlag is
        // 2, and the past-due image in every other case.
        if (data.valid) {
            ivStatus.setVisibility(View.GONE);
            if (data.buyDrug) {
                ivStatus.setImageResource(R.mipmap.img_accomplish);
                ivStatus.setVisibility(View.VISIBLE);
            }
        } else {
            if (data.buyDrug && data.payFlag == 2) {
                ivStatus.setImageResource(R.mipmap.img_accomplish);
                ivStatus.setVisibility(View.VISIBLE);
            } else {
                ivStatus.setImageResource(R.mipmap.img_past_due);
                ivStatus.setVisibility(View.VISIBLE);
            }

        }

        adapter = new MedicineAdatper(getActivity(), data.buyDrug);

        c.a(getContext(), recyclerview, false, adapter);
        if (getArguments() != null) {
            if (data == null) {
                showEmpty("暂无用药建议", null);
                return;
            }

            List<MultiItem> list = new ArrayList<>();

            // item type 1: Chinese medicine prescription, 2: western medicine
            if ("1".equals(data.serviceType)) {
                if (EmptyUtils.isEmpty(data.detail2s)) {
                    showEmpty("暂无用药建议", null);
                    return;
                }
                DrugInfo drugInfo = buildDrugInfo(data);
                MultiItem s = new MultiItem(1, drugInfo);
                list.add(s);
            } else {
                // Any other serviceType is handled as western medicine. Each WesternMedicineInfo
                // becomes its own type 2 row, which afterViewCreated makes tappable.
                if (EmptyUtils.isEmpty(data.detail1s)) {
                    showEmpty("暂无用药建议", null);
                    return;
                }

                for (WesternMedicineInfo w : data.detail1s) {
                    MultiItem s = new MultiItem(2, w);
                    list.add(s);
                }
            }
            adapter.a(list);


        } else {
            showEmpty("暂无用药建议", null);
        }
    }

    /**
     * Count of herbs already written by the current buildDrugInfo call. It is reset at the start
     * of each call and picks the separator before the next herb.
     */
    int drugCount;

    /**
     * Builds the display model for a Chinese prescription. Entries with a null drug are skipped.
     * Every other entry adds its separator, then its name, amount and unit, and gets a DrugSpan.
     * With five herbs the separators run 、, 、, 、 and then a newline before the fifth, since
     * drugCount is 4 at that point and 4 % 4 is 0. If detail2s is empty, an empty DrugInfo is
     * returned.
     */
    public DrugInfo buildDrugInfo(DiagnoseDetailsInfo data) {
        drugCount = 0;
        List<ChieseMedicineInfo> details = data.detail2s;
        DrugInfo drugInfo = new DrugInfo();
        if (!EmptyUtils.isEmpty(details)) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            int start = 0;
            for (ChieseMedicineInfo d : details) {
                if (d.drug == null) {
                    continue;
                }
                // four drugs per line
                if (spannableStringBuilder.length() > 0) {
                    if (drugCount % 4 == 0) {
                        spannableStringBuilder.append("\n");
                    } else {
                        spannableStringBuilder.append("、");
                    }
                }
                spannableStringBuilder.append(EmptyUtils.isEmpty(d.drug) ? "" : StringUtils.formatWith("%s %s%s", d.drug, d.amount, d.unit));
                int end = spannableStringBuilder.length();
                // The span starts at the end of the previous span, so it also covers the separator
                // appended just before this herb.
                spannableStringBuilder.setSpan(new DrugSpan(d.drugId, d.providerId), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = end;
                if (!EmptyUtils.isEmpty(d.drug)) {

                    drugCount++;
                }
            }

            // Dose count text; for example, a totalDose of 7 becomes 7剂.
            drugInfo.amount = StringUtils.formatWith("%s剂", data.totalDose + "");
            drugInfo.usage = data.usageInfo;
            drugInfo.ssb = spannableStringBuilder;
            drugInfo.title = data.serviceTypeString;
            drugInfo.totalDosePrice = data.totalDosePrice;

        }


        return drugInfo;
    }

    @Override
    protected void loadData(boolean isPullToRefresh) {
    }

    @Override
    public void afterViewCreated() {
        adapter.a(new b() {
            @Override
            public void a(View view, int pos) {

                // Only western rows (view type 2) react to a tap; herbs in the Chinese row are
                // opened through their DrugSpans instead. The final argument here is 1, while
                // DrugSpan passes 0.
                if (adapter.getItemViewType(pos) == 2) {
                    MultiItem s = (MultiItem) adapter.h().get(pos);
                    WesternMedicineInfo drug = (WesternMedicineInfo) s.item;
                    DrugInstructionActivity.start(getActivity(), drug.drugId, drug.providerId, 1);
                }

            }
        });
        // The call button dials the fixed service number through StringUtils.dial.
        tvCall.setOnClickListener(v -> callService(v));
    }

    /**
     * Clickable range over one herb in the Chinese prescription text. As an inner class, it opens
     * the instruction screen from the enclosing fragment's activity with that herb's drugId and
     * providerId.
     */
    class DrugSpan extends ClickableSpan {

        private String drugId;
        private String providerId;

        public DrugSpan(String drugId, String providerId) {
            this.drugId = drugId;
            this.providerId = providerId;
        }

        @Override
        public void onClick(View widget) {
            DrugInstructionActivity.start(getActivity(), drugId, providerId, 0);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Removes the default link underline so the herb names read as plain text.
            ds.setUnderlineText(false);
        }
    }

    private static void callService(View v) {
        StringUtils.dial("020-00000000");
    }
}
