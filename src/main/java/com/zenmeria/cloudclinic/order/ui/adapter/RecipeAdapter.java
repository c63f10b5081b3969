/*
 * Fills each prescription-order row with shortened doctor and patient names, the source service
 * type, an optional extra-fee line, the number of prescriptions, the consultation fee and the
 * creation time. Money fields are divided by 100 for display, and a zero price is written as free.
 */
package com.zenmeria.cloudclinic.order.ui.adapter;

import android.content.Context;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.base.utils.StringUtils;
import com.zenmeria.cloudclinic.order.entity.RecipeInfo;
import com.zenmeria.cloudclinic.patient.R;

/**
 * 处方单列表 item 适配器
 */
public class RecipeAdapter extends BaseQuickAdapter<RecipeInfo> {
    public RecipeAdapter(Context context) {
        super(context);
    }

    @Override
    protected int a() {
        return R.layout.order_recy_item_recipe;
    }

    @Override
    protected void a(BaseViewHolder holder, RecipeInfo recipeInfo) {
        holder.a(R.id.tvDocName, StringUtils.formatWith("医生：%s", StringUtils.truncateWithEllipsis(recipeInfo.doctorName, 12)));
        holder.a(R.id.tvPatientName, StringUtils.formatWith("患者：%s", StringUtils.truncateWithEllipsis(recipeInfo.name, 12)));
        holder.a(R.id.tvOrderType, StringUtils.formatWith("处方来源：%s", recipeInfo.serviceType));
        // A null or zero extraFee sets the tvDiagnosee flag to false. Any other value fills the
        // line with a label and amount.
        if (EmptyUtils.isNull(recipeInfo.extraFee) || recipeInfo.extraFee == 0) {
            holder.a(R.id.tvDiagnosee, false);
        } else {
            holder.a(R.id.tvDiagnosee, true);
            // An empty extraItem falls back to "其他服务费", and the label is capped at 8. For example,
            // an extraFee of 300 gives "…: ¥3.0".
            holder.a(R.id.tvDiagnosee, StringUtils.formatWith("%s: ¥%s", StringUtils.truncateWithEllipsis(EmptyUtils.isEmpty(recipeInfo.extraItem) ? "其他服务费" : recipeInfo.extraItem, 8), recipeInfo.extraFee / 100.0 + ""));
        }
        holder.a(R.id.tvRecipeNum, StringUtils.formatWith("%s张处方单", recipeInfo.recipeNum + ""));
        // A price of 0 yields "诊金: 免费". Otherwise a price of 2000 yields "诊金: ¥20.0".
        holder.a(R.id.tvOrderPrice, recipeInfo.price == 0 ? "诊金: 免费" : StringUtils.formatWith("诊金: ¥%s", recipeInfo.price / 100.0 + ""));
        holder.a(R.id.tvTime, recipeInfo.createTime);
    }
}
