/*
 * Lists the medicines of several prescriptions passed in the arguments. Each Chinese prescription
 * is one row of clickable herb text, and each western prescription is one row per drug. initData
 * walks the list in order, titles and numbers the prescriptions, and builds the Chinese rows
 * through buildDrugInfo. afterViewCreated opens the drug instruction screen for tapped western
 * rows. The titles are written back into the DiagnoseDetailsInfo objects taken from the arguments.
 */
package com.zenmeria.cloudclinic.order.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.a.a.f;
import com.dl7.recycler.a.b;
import com.dl7.recycler.helper.c;
import com.zenmeria.base.ui.fragment.BaseFragment;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.base.utils.StringUtils;
import com.zenmeria.cloudclinic.order.entity.ChieseMedicineInfo;
import com.zenmeria.cloudclinic.order.entity.DiagnoseDetailsInfo;
import com.zenmeria.cloudclinic.order.entity.DrugInfo;
import com.zenmeria.cloudclinic.order.entity.PrescriptionMultiItem;
import com.zenmeria.cloudclinic.order.entity.WesternMedicineInfo;
import com.zenmeria.cloudclinic.order.ui.activity.DrugInstructionActivity;
import com.zenmeria.cloudclinic.order.ui.adapter.PrescriptionsMedicineAdatper;
import com.zenmeria.cloudclinic.patient.R;

import java.util.ArrayList;
import java.util.List;

public class OrderMedicineListFragment extends BaseFragment {

    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.layout_base_info)
    LinearLayout layoutBaseInfo;
    private PrescriptionsMedicineAdatper adapter;

    /**
     * Stores the prescription list under data_key; initData requires it to be present.
     */
    public static OrderMedicineListFragment newInstance(ArrayList<DiagnoseDetailsInfo> infos){
        Bundle bundle = new Bundle();
        OrderMedicineListFragment fragment = new OrderMedicineListFragment();
        bundle.putParcelableArrayList("data_key", infos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_medicinelist;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void initData() {
        adapter = new PrescriptionsMedicineAdatper(getContext());
        // The list scrolls with the outer page rather than by itself.
        nestedscrollview.setNestedScrollingEnabled(true);
        recyclerview.setNestedScrollingEnabled(false);
        c.a(getContext(), recyclerview, false, adapter);
        // Must be non-null, since the loop below iterates over it without a check.
        ArrayList<DiagnoseDetailsInfo> data = getArguments().getParcelableArrayList("data_key");
        List<PrescriptionMultiItem> list = new ArrayList<>();
        // Separate running numbers for Chinese and western prescriptions, each starting at 1. For
        // Chinese, western, Chinese input, the titles are numbered 1, 1 and 2.
        int ci =1;
        int wi =1;
        // item type 1: Chinese medicine prescription, 2: western medicine
        for (DiagnoseDetailsInfo info : data) {
            if ("1".equals(info.serviceType)){
                // A Chinese prescription without herbs is skipped without using up a number.
                if (EmptyUtils.isEmpty(info.detail2s)) {
                    continue;
                }
                info.serviceTypeString = "中药处方 "+ci;
                DrugInfo drugInfo = buildDrugInfo(info);
                PrescriptionMultiItem s = new PrescriptionMultiItem(1, info.serviceTypeString, drugInfo);
                list.add(s);
                ci++;
                continue;
            }

            // The western title is set before the empty check, but wi only advances when the
            // prescription yields rows, so the next western prescription reuses the number.
            info.serviceTypeString = "西药处方 "+wi;
            if (EmptyUtils.isEmpty(info.detail1s)) {
                continue;
            }
            // Every drug gets its own type 2 row carrying its prescription's title.
            for (WesternMedicineInfo w : info.detail1s) {
                PrescriptionMultiItem s = new PrescriptionMultiItem(2, info.serviceTypeString, w);
                list.add(s);
            }
            wi++;
        }
        adapter.a(list);
    }

    /**
     * Herbs already written by the current buildDrugInfo call; it is reset at each call and used
     * to choose the separator.
     */
    int drugCount;

    /**
     * Builds one herb text per Chinese prescription. Entries with a null drug are skipped. Each
     * other herb adds a separator, then its name, amount and unit, and gets a DrugSpan that also
     * covers that separator. A newline comes before herbs 5, 9, 13 and so on, and 、 between the
     * others. An empty detail2s gives an empty DrugInfo.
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
                spannableStringBuilder.setSpan(new DrugSpan(d.drugId, d.providerId), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = end;
                if (!EmptyUtils.isEmpty(d.drug)) {

                    drugCount++;
                }
            }

            // dosePrice is divided by 100 as a double; for example, a dosePrice of 1250 and a
            // totalDose of 3 give ¥12.5/剂  x3.
            drugInfo.amount = StringUtils.formatWith("¥%s/剂  x%s", (double) data.dosePrice / 100 + "", data.totalDose + "");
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

                // Only western rows open the instruction screen on tap, with a final argument of
                // 1; herbs in the Chinese row open it through DrugSpan with 0.
                if (adapter.getItemViewType(pos) == 2) {
                    PrescriptionMultiItem s = (PrescriptionMultiItem) adapter.h().get(pos);
                    WesternMedicineInfo drug = (WesternMedicineInfo) s.item;
                    DrugInstructionActivity.start(getActivity(), drug.drugId, drug.providerId, 1);
                }

            }
        });
    }


    /**
     * Clickable range over one herb; it opens that herb's instruction screen from the enclosing
     * fragment's activity.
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
            f.a("id:" + drugId);
            DrugInstructionActivity.start(getActivity(), drugId, providerId, 0);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // No underline, so the herbs look like plain text.
            ds.setUnderlineText(false);
        }
    }
}
