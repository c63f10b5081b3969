/*
 * Lists service prices with a single selection. The adapter holds the selected index, and each
 * bind compares it with the row's layout position to choose the check icon and selected state.
 */
package com.zenmeria.cloudclinic.home.ui.adapter;

import android.content.Context;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.zenmeria.cloudclinic.entity.DocDetailInfo;
import com.zenmeria.cloudclinic.patient.R;

public class ServicePriceListAdapter extends BaseQuickAdapter<DocDetailInfo.ServiceListBean> {
    /**
     * -1 means nothing is selected.
     */
    private int selectedPosition = -1;

    public ServicePriceListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int a() {
        return R.layout.home_item_service_price_list;
    }

    @Override
    protected void a(BaseViewHolder holder, DocDetailInfo.ServiceListBean item) {
        // feeType 0 shows a fixed free-clinic label instead of servicePrice.
        if (item.feeType == 0) {
            holder.a(R.id.tv_service_price, "免费义诊");
        } else {
            holder.a(R.id.tv_service_price, item.servicePrice);
        }

        if (holder.getLayoutPosition() == selectedPosition) {
            holder.a(R.id.cb_check, R.mipmap.ic_check_checked);
            holder.itemView.setSelected(true);
        } else {
            holder.a(R.id.cb_check, R.mipmap.ic_checked_normal);
            holder.itemView.setSelected(false);
        }
    }

    public void setSelectedPosition(int position) {
        // Selecting the current index again does nothing. Moving from 1 to 3 rebinds rows 1 and 3,
        // so row 1 drops its checked icon.
        if (selectedPosition != position) {
            int oldPosition = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(oldPosition);
            notifyItemChanged(position);
        }
    }
}
