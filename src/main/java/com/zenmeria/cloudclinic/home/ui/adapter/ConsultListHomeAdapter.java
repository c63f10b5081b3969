/*
 * Binds ConsultInfo items for the home-page consult list, using the home_consult_list_home_item
 * layout. Title and summary go to the two title view ids, and the thumbnail URL is loaded into the
 * image view through GlideImageLoader.
 */
package com.zenmeria.cloudclinic.home.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.zenmeria.base.utils.image.GlideImageLoader;
import com.zenmeria.cloudclinic.entity.ConsultInfo;
import com.zenmeria.cloudclinic.patient.R;

public class ConsultListHomeAdapter extends BaseQuickAdapter<ConsultInfo> {

    public ConsultListHomeAdapter(Context context) {
        super(context);
    }

    @Override
    protected int a() {
        return R.layout.home_consult_list_home_item;
    }

    @Override
    protected void a(BaseViewHolder holder, final ConsultInfo item) {
        holder.a(R.id.tv_main_title, item.title);
        holder.a(R.id.tv_sub_title, item.summary);
        ImageView imageView = holder.a(R.id.img_consult_img);
        // Unlike ConsultListAdapter, this builds the Glide request from a_4 rather than from the
        // image view's context.
        GlideImageLoader.load(Glide.with(a_4), imageView, item.thumbnail);
    }
}
