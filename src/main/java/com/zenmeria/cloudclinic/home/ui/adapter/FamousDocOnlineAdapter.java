/*
 * Renders each DocInfo as a doctor card: first the text fields and portrait, then a row of disease
 * chips built in code, then three service badges chosen by service code. The chip container is
 * cleared before it is refilled, so a rebound row shows only the current doctor's diseases. The
 * service list is scanned once into three buckets for codes DS-01, DS-02 and DS-03. Only whether
 * each bucket is empty decides what is passed for tv_ds_01 to tv_ds_03.
 */
package com.zenmeria.cloudclinic.home.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.base.utils.ScreenUtils;
import com.zenmeria.base.utils.StringUtils;
import com.zenmeria.base.utils.image.GlideImageLoader;
import com.zenmeria.cloudclinic.entity.DocInfo;
import com.zenmeria.cloudclinic.patient.R;

import java.util.ArrayList;
import java.util.List;

public class FamousDocOnlineAdapter extends BaseQuickAdapter<DocInfo> {
    public FamousDocOnlineAdapter(Context context) {
        super(context);
    }

    @Override
    protected int a() {
        return R.layout.home_famous_doc_online_item;
    }

    @Override
    protected void a(BaseViewHolder holder, DocInfo item) {
        // These buckets collect matching services, but their contents are never read; only their
        // emptiness matters.
        List dsOneList = new ArrayList<>();
        List dsTwoList = new ArrayList<>();
        List dsThreeList = new ArrayList<>();
        // The doctor's name is passed through truncateWithEllipsis with a limit of 12 before
        // binding.
        holder.a(R.id.tv_doc_name, StringUtils.truncateWithEllipsis(item.name,12));
        holder.a(R.id.tv_department, item.departmentName);
        holder.a(R.id.tv_professional, item.titleName);
        holder.a(R.id.tv_org, item.orgName);

        ImageView imageView = holder.a(R.id.img_doc);
        GlideImageLoader.load(Glide.with(a_4), imageView, item.portrait);

        LinearLayout diseaseLayout = holder.a(R.id.ll_diseaseList);
        // An empty disease list hides the container without clearing it. A non-empty one clears
        // the container and refills it.
        if (EmptyUtils.isEmpty(item.diseaseList)) {
            diseaseLayout.setVisibility(View.GONE);
        } else {
            diseaseLayout.removeAllViews();
            diseaseLayout.setVisibility(View.VISIBLE);
            for (DocInfo.DiseaseListBean diseaseInfo : item.diseaseList) {
                // Despite its name, this 20dp value is used as the chip's height; the width wraps
                // the text.
                int width = ScreenUtils.dpToPx(a_4, 20);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                        , width);
                TextView textView = new TextView(a_4);
                textView.setText(diseaseInfo.name);
                textView.setTextColor(ContextCompat.getColor(a_4, com.hyphenate.easeui.R.color.text_blue));
                // No unit is given, so setTextSize treats 12 as scaled pixels.
                textView.setTextSize(12);
                textView.setPadding(ScreenUtils.dpToPx(a_4, 5), 0, ScreenUtils.dpToPx(a_4, 5), 0);
                textView.setBackgroundResource(R.drawable.bg_radius_30_baby_blue);
                textView.setGravity(Gravity.CENTER);
                params.setMargins(ScreenUtils.dpToPx(a_4, 5), ScreenUtils.dpToPx(a_4, 5)
                        , ScreenUtils.dpToPx(a_4, 5), ScreenUtils.dpToPx(a_4, 5));
                textView.setLayoutParams(params);
                diseaseLayout.addView(textView);
            }
        }

        if (!EmptyUtils.isEmpty(item.serviceList)) {
            for (int i = 0; i < item.serviceList.size(); i++) {
                // The three checks are independent, and codes other than these three are skipped.
                // For example, codes DS-02, DS-02 and X fill only dsTwoList, so only tv_ds_02
                // receives true.
                if ("DS-01".equals(item.serviceList.get(i).code))
                    dsOneList.add(item.serviceList.get(i));
                if ("DS-02".equals(item.serviceList.get(i).code))
                    dsTwoList.add(item.serviceList.get(i));
                if ("DS-03".equals(item.serviceList.get(i).code))
                    dsThreeList.add(item.serviceList.get(i));
            }
            if (!EmptyUtils.isEmpty(dsOneList)) {
                holder.a(R.id.tv_ds_01, true);
                holder.a(R.id.tv_ds_01, "图文问诊");
            } else {
                holder.a(R.id.tv_ds_01, false);
            }

            if (!EmptyUtils.isEmpty(dsTwoList)) {
                holder.a(R.id.tv_ds_02, true);
                holder.a(R.id.tv_ds_02, "视频问诊");
            } else {
                holder.a(R.id.tv_ds_02, false);
            }

            if (!EmptyUtils.isEmpty(dsThreeList)) {
                holder.a(R.id.tv_ds_03, "开药门诊");
                holder.a(R.id.tv_ds_03, true);
            } else {
                holder.a(R.id.tv_ds_03, false);
            }
        } else {
            // A null or empty service list passes false for all three ids, the same result as when
            // no code matches.
            holder.a(R.id.tv_ds_01, false);
            holder.a(R.id.tv_ds_02, false);
            holder.a(R.id.tv_ds_03, false);
        }
    }
}
