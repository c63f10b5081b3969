/*
 * Binds a prescription list that mixes Chinese-medicine rows (view type 1) and Western-medicine
 * rows, each carrying a PrescriptionMultiItem title. Prices are divided by 100 for display.
 * Western rows compare titles with their neighbours in d so that a run of rows sharing one title
 * forms a group. Only the first row of a group gets the tv_title flag set true, and only the last
 * row of a group gets the iv_bottomimage flag set true.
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
import com.zenmeria.cloudclinic.order.entity.DrugInfo;
import com.zenmeria.cloudclinic.order.entity.PrescriptionMultiItem;
import com.zenmeria.cloudclinic.order.entity.WesternMedicineInfo;
import com.zenmeria.cloudclinic.patient.R;

public class PrescriptionsMedicineAdatper extends BaseMultiItemQuickAdapter<PrescriptionMultiItem> {
    public PrescriptionsMedicineAdatper(Context context) {
        super(context);
    }

    @Override
    protected void b() {
        a(1, R.layout.order_recy_item_chinese_medicine);
        a(2, R.layout.order_recy_item_western_medicine);
    }

    @Override
    protected void a(BaseViewHolder holder, PrescriptionMultiItem item) {
        // The tv_fee flag is set true for every row before branching, so both row kinds end with a
        // fee value.
        holder.a(R.id.tv_fee, true);
        if (holder.getItemViewType() == 1) {
            // Type-1 rows require a DrugInfo payload, and each one sets its own title and
            // bottom-image flag with no comparison to its neighbours.
            DrugInfo drugInfo = (DrugInfo) item.item;
            holder.a(R.id.tvTitle, item.title);
            TextView medicine = holder.a(R.id.tvMedicine);
            medicine.setMovementMethod(LinkMovementMethod.getInstance());
            medicine.setText(drugInfo.ssb);

            holder.a(R.id.tvAmount, StringUtils.formatWith("%s", drugInfo.amount));
            holder.a(R.id.tvUse, drugInfo.usage);
            holder.a(R.id.iv_bottomimage, true);
            // For example, a totalDosePrice of 1234 gives 12.34, shown as "¥ 12.34" with a space
            // after the symbol.
            holder.a(R.id.tv_fee, String.format("¥ %s", drugInfo.totalDosePrice / 100.0 + ""));
        } else {
            // Position 0 has no predecessor, so it always takes the title. Every later row reads
            // the item just before it in d.
            if (holder.getAdapterPosition() == 0) {
                holder.a(R.id.tv_title, true);
                holder.a(R.id.tv_title, item.title);
            } else {
                // For titles [A, A, B], row 1 matches row 0 and gets false, while row 2 differs
                // from A and gets true with title B.
                PrescriptionMultiItem text = d.get(holder.getAdapterPosition() - 1);
                if (text.title.equals(item.title)) {
                    holder.a(R.id.tv_title, false);
                } else {
                    holder.a(R.id.tv_title, true);
                    holder.a(R.id.tv_title, item.title);
                }
            }

            // The last position has no successor, so it always sets the bottom-image flag. Other
            // rows look one item ahead.
            if (holder.getAdapterPosition() == d.size() - 1) {
                holder.a(R.id.iv_bottomimage, true);
            } else {
                //西药的底部图片处理
                PrescriptionMultiItem text = d.get(holder.getAdapterPosition() + 1);
                // In the same [A, A, B] list, row 0 gets false because row 1 is also A, row 1 gets
                // true because B follows, and row 2 is last and gets true.
                if (text.title.equals(item.title)) {
                    holder.a(R.id.iv_bottomimage, false);
                } else {
                    holder.a(R.id.iv_bottomimage, true);
                }

            }

            //西药
            WesternMedicineInfo westernMedicineInfo = (WesternMedicineInfo) item.item;
            holder.a(R.id.tvMedicine, westernMedicineInfo.drug);
            // For example, a price of 500, an amountUnit of 盒 and an amount of 2 give "¥5.0/盒
            // x2", with two spaces before the x.
            holder.a(R.id.tvAmount, StringUtils.formatWith("¥%s/%s  x%s", westernMedicineInfo.price / 100.0 + "", westernMedicineInfo.amountUnit, westernMedicineInfo.amount));
            holder.a(R.id.tvUse, westernMedicineInfo.getusage());
            holder.a(R.id.tvSpecification, westernMedicineInfo.style);
            // For example, a totalPrice of 1500 shows as ¥15.0, with no space, unlike the
            // Chinese-medicine fee.
            holder.a(R.id.tv_fee, String.format("¥%s", westernMedicineInfo.totalPrice / 100.0));
            GlideImageLoader.load(Glide.with(a_4), holder.a(R.id.iv_image), westernMedicineInfo.imgFaceMin, R.mipmap.ic_drug_null);
        }
    }
}
