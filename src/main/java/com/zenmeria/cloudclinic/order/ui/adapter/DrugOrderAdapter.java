/*
 * Fills each drug-purchase order row in the me_order_item layout, which OrderAdapter also uses. It
 * passes a fixed "在线购药" service label, the prescription source text, a white color for the state
 * text, shortened patient, doctor, department and title names, the order time, the organization
 * name and the portrait URL. Unlike OrderAdapter, it sends nothing to tv_price.
 */
package com.zenmeria.cloudclinic.order.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.zenmeria.base.utils.StringUtils;
import com.zenmeria.base.utils.image.GlideImageLoader;
import com.zenmeria.cloudclinic.order.entity.DrugOrderListInfo;
import com.zenmeria.cloudclinic.patient.R;

public class DrugOrderAdapter extends BaseQuickAdapter<DrugOrderListInfo> {

    public DrugOrderAdapter(Context context) {
        super(context);
    }

    @Override
    protected int a() {
        return R.layout.me_order_item;
    }

    @Override
    protected void a(BaseViewHolder holder, DrugOrderListInfo item) {
            holder.a(R.id.tv_service_type, "在线购药");

        // ContextCompat resolves the color resource to a packed color int. The tv_service_state
        // view carries the prescription source here, not an order state.
        holder.b(R.id.tv_service_state, ContextCompat.getColor(a_4, com.hyphenate.easeui.R.color.white));
        holder.a(R.id.tv_service_state, StringUtils.formatWith("处方来源：%s", item.getSourceTypeString() + ""));
        // Person names are capped at 12 and department and title at 20, the same limits
        // OrderAdapter uses for these views.
        holder.a(R.id.tv_patient_name, StringUtils.formatWith("患者:%s", StringUtils.truncateWithEllipsis(item.userName, 12)));
        holder.a(R.id.tv_order_time, item.createTime);
        holder.a(R.id.tv_doc_name, StringUtils.truncateWithEllipsis(item.doctorName, 12));
        holder.a(R.id.tv_department, StringUtils.truncateWithEllipsis(item.departmentName, 20));
        holder.a(R.id.tv_professional, StringUtils.truncateWithEllipsis(item.titleName, 20));
        holder.a(R.id.tv_org_name, item.orgName);

        // me_img_user is passed to GlideImageLoader along with the portrait URL.
        GlideImageLoader.load(Glide.with(a_4), holder.a(R.id.img_org_pic), item.portrait, R.mipmap.me_img_user);
    }
}
