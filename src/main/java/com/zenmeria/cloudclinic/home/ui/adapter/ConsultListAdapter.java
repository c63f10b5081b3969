/*
 * Binds ConsultInfo items into rows from the home_consult_list_item layout. Each item's title and
 * summary go to the two title view ids, and its thumbnail URL is loaded into the row's image view
 * through GlideImageLoader.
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

public class ConsultListAdapter extends BaseQuickAdapter<ConsultInfo> {

    public ConsultListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int a() {
        return R.layout.home_consult_list_item;
    }

    @Override
    protected void a(BaseViewHolder holder, final ConsultInfo item) {
        holder.a(R.id.tv_main_title, item.title);
        holder.a(R.id.tv_sub_title, item.summary);
        ImageView imageView = holder.a(R.id.img_consult_img);
        // The Glide request is built from the image view's own context, not from one held by the
        // adapter.
        GlideImageLoader.load(Glide.with(imageView.getContext()), imageView, item.thumbnail);
    }
}
