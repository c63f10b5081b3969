/*
 * Fills one followed-doctor row per CollectDoctorInfo from a fixed item layout. Text comes from
 * the item's name, department, title and hospital, the portrait is loaded with Glide, and the
 * attention flag is passed with the follow box's id. The box's listener reads the row's position
 * at tap time, not at bind time.
 */
package com.zenmeria.cloudclinic.doctor.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.zenmeria.base.utils.StringUtils;
import com.zenmeria.base.utils.image.GlideImageLoader;
import com.zenmeria.cloudclinic.doctor.entity.CollectDoctorInfo;
import com.zenmeria.cloudclinic.patient.R;

/**
 * The doctors I follow: portrait, name, department, title and hospital, and the follow box, whose
 * tap goes to the click listener with the box as the view.
 */
public class CollectDoctorAdapter extends BaseQuickAdapter<CollectDoctorInfo> {

    public CollectDoctorAdapter(Context context) {
        super(context);
    }

    @Override
    protected int a() {
        return R.layout.doctor_recy_item_collect_doctor;
    }

    @Override
    protected void a(final BaseViewHolder holder, CollectDoctorInfo item) {
        // The name is cut to 12 characters by truncateWithEllipsis, and department and title share
        // one line, two spaces apart.
        holder.a(R.id.tv_doc_name, StringUtils.truncateWithEllipsis(item.name, 12));
        holder.a(R.id.tv_department, StringUtils.formatWith("%s  %s", item.departmentName, item.titleName));
        holder.a(R.id.tv_org, item.orgName);
        GlideImageLoader.load(Glide.with(a_4), (ImageView) holder.a(R.id.img_doc), item.portrait);
        holder.b(R.id.cbCollect, item.attention);
        holder.a(R.id.cbCollect, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (e != null) {
                    // getLayoutPosition is read on each tap, so a row that moved after binding
                    // still reports where it now stands.
                    e.a(v, holder.getLayoutPosition());
                }
            }
        });
    }
}
