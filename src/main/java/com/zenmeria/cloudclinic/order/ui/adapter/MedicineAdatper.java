/*
 * Binds a mixed list of Chinese- and Western-medicine rows from MultiItem wrappers. b() pairs view
 * type 1 with the Chinese-medicine layout and type 2 with the Western one. The bind method then
 * picks the payload class from getItemViewType(), so each MultiItem.item must be a DrugInfo in
 * type-1 rows and a WesternMedicineInfo in all other rows.
 */
package com.zenmeria.cloudclinic.order.ui.adapter;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dl7.recycler.adapter.BaseMultiItemQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.zenmeria.base.utils.StringUtils;
import com.zenmeria.base.utils.image.GlideImageLoader;
import com.zenmeria.cloudclinic.entity.MultiItem;
import com.zenmeria.cloudclinic.order.entity.DrugInfo;
import com.zenmeria.cloudclinic.order.entity.WesternMedicineInfo;
import com.zenmeria.cloudclinic.patient.R;

public class MedicineAdatper extends BaseMultiItemQuickAdapter<MultiItem> {
    private boolean isChinese;

    public MedicineAdatper(Context context, boolean isChinese) {
        super(context);
        this.isChinese = isChinese;
    }

    @Override
    protected void b() {
        a(1, R.layout.order_recy_item_chinese_medicine);
        a(2, R.layout.order_recy_item_western_medicine);
    }

    @Override
    protected void a(BaseViewHolder holder, MultiItem item) {
        // Any view type other than 1 falls into the Western branch, not only type 2.
        if (holder.getItemViewType() == 1) {
            DrugInfo drugInfo = (DrugInfo) item.item;
            holder.a(R.id.tvAmount, drugInfo.amount);
            holder.a(R.id.tvUse, drugInfo.usage);
            TextView medicine = holder.a(R.id.tvMedicine);
            // LinkMovementMethod makes clickable spans inside drugInfo.ssb react to taps. Without
            // it they would render but ignore touches.
            medicine.setMovementMethod(LinkMovementMethod.getInstance());
            medicine.setText(drugInfo.ssb);
        } else {

            //西药中药 区分标题栏显示逻辑
            if (holder.getLayoutPosition() == 0) {
                holder.a(R.id.ll_title, true);
            } else {
                holder.a(R.id.ll_title, false);
            }
            //西药
            WesternMedicineInfo westernMedicineInfo = (WesternMedicineInfo) item.item;
            holder.a(R.id.tvMedicine, westernMedicineInfo.drug);
            // The amount gets an x prefix, for example amount 3 becomes x3.
            holder.a(R.id.tvAmount, StringUtils.formatWith("x%s", westernMedicineInfo.amount));
            holder.a(R.id.tvUse, westernMedicineInfo.getusage());
            holder.a(R.id.tvSpecification, westernMedicineInfo.style);

            GlideImageLoader.load(Glide.with(a_4), holder.a(R.id.iv_image), westernMedicineInfo.imgFaceMin, R.mipmap.ic_drug_null);
        }
    }
}
