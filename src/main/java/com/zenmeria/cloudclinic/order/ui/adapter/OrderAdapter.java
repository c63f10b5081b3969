/*
 * Fills each consultation order row in me_order_item. orderType chooses the service label and the
 * price is divided by 100 for display. Illness status, shortened patient, doctor, department and
 * title names, order time, organization and portrait fill the rest.
 */
package com.zenmeria.cloudclinic.order.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.zenmeria.base.utils.StringUtils;
import com.zenmeria.base.utils.image.GlideImageLoader;
import com.zenmeria.cloudclinic.order.entity.OrderListInfo;
import com.zenmeria.cloudclinic.patient.R;

public class OrderAdapter extends BaseQuickAdapter<OrderListInfo> {

    public OrderAdapter(Context context) {
        super(context);
    }

    @Override
    protected int a() {
        return R.layout.me_order_item;
    }

    @Override
    protected void a(BaseViewHolder holder, OrderListInfo item) {
        // Only "1", "2" and "3" produce a label. Any other orderType, including null because the
        // literal calls equals, sends nothing to tv_service_type, so a reused row view keeps
        // whatever that view held before.
        if ("1".equals(item.orderType)) {
            holder.a(R.id.tv_service_type, "图文问诊");
        } else if ("2".equals(item.orderType)) {
            holder.a(R.id.tv_service_type, "视频问诊");
        } else if ("3".equals(item.orderType)) {
            holder.a(R.id.tv_service_type, "开药门诊");
        }

        // For example, a price of 2550 becomes 25.5 and shows as ¥25.5. A price of 2500 becomes
        // 25.0 and shows as ¥25.0, since String.valueOf of a double keeps one decimal.
        holder.a(R.id.tv_price, StringUtils.formatWith("¥%s", String.valueOf(item.price / 100.00)));
        holder.a(R.id.tv_service_state, item.illnessStatus);
        holder.a(R.id.tv_patient_name, StringUtils.formatWith("患者:%s", StringUtils.truncateWithEllipsis(item.userName, 12)));
        holder.a(R.id.tv_order_time, item.createTime);
        holder.a(R.id.tv_doc_name, StringUtils.truncateWithEllipsis(item.doctorName, 12));
        holder.a(R.id.tv_department, StringUtils.truncateWithEllipsis(item.departmentName, 20));
        holder.a(R.id.tv_professional, StringUtils.truncateWithEllipsis(item.titleName, 20));
        holder.a(R.id.tv_org_name, item.orgName);

        GlideImageLoader.load(Glide.with(a_4), holder.a(R.id.img_org_pic), item.portrait, R.mipmap.me_img_user);
    }
}
