/*
 * Fills pharmacy rows with the shop name and address. A distance label's flag is false when the
 * distance is null or zero; otherwise the label shows the distance in kilometres or metres.
 */
package com.zenmeria.cloudclinic.order.ui.adapter;

import android.content.Context;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.cloudclinic.order.entity.ShopInfo;
import com.zenmeria.cloudclinic.patient.R;

public class PharmacyListAdapter extends BaseQuickAdapter<ShopInfo> {
    public PharmacyListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int a() {
        return R.layout.item_pharmacylist;
    }

    @Override
    protected void a(BaseViewHolder holder, ShopInfo item) {
        holder.a(R.id.tv_shopname, item.name);
        holder.a(R.id.tv_address, item.address);
        // The null check runs first, so the zero comparison only ever sees a non-null distance.
        if (EmptyUtils.isNull(item.distance) || item.distance == 0) {
            holder.a(R.id.tv_distance, false);
        } else {
            holder.a(R.id.tv_distance, true);
            String format;
            Object[] args;
            // For example, 3000 gives 3000 / 1000 above 1, so 3000 / 1000.0 = 3.0 is shown as "距离
            // 3.0km". Smaller values such as 800 use the metre pattern with the raw distance.
            if (item.distance / 1000 > 1) {
                format = "距离 %skm";
                args = new Object[]{item.distance / 1000.0};
            } else {
                format = "距离 %sm";
                args = new Object[]{item.distance};
            }
            holder.a(R.id.tv_distance, String.format(format, args));
        }
    }

}
