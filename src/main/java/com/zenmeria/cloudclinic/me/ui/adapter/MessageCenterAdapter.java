/*
 * Fills each row of the message centre list from a MessageCenterInfo. Each row gets a background
 * chosen by linkType, the title, description and createTime, and an img_isread value driven by
 * flag.
 */
package com.zenmeria.cloudclinic.me.ui.adapter;

import android.content.Context;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.zenmeria.cloudclinic.me.entity.MessageCenterInfo;
import com.zenmeria.cloudclinic.patient.R;

public class MessageCenterAdapter extends BaseQuickAdapter<MessageCenterInfo> {

    public MessageCenterAdapter(Context context) {
        super(context);
    }

    @Override
    protected void a(BaseViewHolder holder, MessageCenterInfo info) {
        // Only linkType 11, 12 and 13 pick a background; any other value gets plain white.
        if (info.linkType == 11) {
            holder.c(R.id.layout_root, R.mipmap.img_bg_msg_diagnose);
        } else if (info.linkType == 12) {
            holder.c(R.id.layout_root, R.mipmap.img_bg_msg_video);
        } else if (info.linkType == 13) {
            holder.c(R.id.layout_root, R.mipmap.img_bg_msg_outpatient);
        } else {
            holder.c(R.id.layout_root, R.color.white);
        }
        holder.a(R.id.tv_title, info.title);
        holder.a(R.id.tv_desc, info.information);
        // A flag of 1 passes false for img_isread and any other flag passes true, so the call runs
        // on every bind whichever value applies.
        if (info.flag == 1) {
            holder.a(R.id.img_isread, false);
        } else {
            holder.a(R.id.img_isread, true);
        }
        holder.a(R.id.tv_time, info.createTime);
    }

    @Override
    protected int a() {
        return R.layout.me_message_center_item;
    }


}
