/*
 * Shows ResFile images, where a file with no full URL stands for the add tile. Binding loads each
 * image and decides whether the delete icon gets deletable or false. Delete and image clicks
 * either pass the current layout position to e or open ImagePreview. The preview builds its list
 * only from files that have a local path, so the clicked position is remapped before the viewer
 * starts.
 */
package com.zenmeria.cloudclinic.home.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.bumptech.glide.Glide;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.base.utils.ValidateUtils;
import com.zenmeria.base.utils.image.GlideImageLoader;
import com.zenmeria.cloudclinic.entity.ResFile;
import com.zenmeria.cloudclinic.patient.R;

import java.util.ArrayList;
import java.util.List;

public class ImageViewAdapter extends BaseQuickAdapter<ResFile> {
    /**
     * Set once at construction, and consulted only for rows whose full URL is non-empty.
     */
    boolean deletable;
    public ImageViewAdapter(Context context, boolean deletable) {
        super(context);
        this.deletable=deletable;
    }

    @Override
    protected int a() {
        return R.layout.doctor_recy_item_inquiry_tab_image;
    }
    @Override
    protected void a(final BaseViewHolder holder, final ResFile item) {
        // Without a full URL the delete icon gets false whatever deletable is, and an empty URL is
        // passed to the loader.
        if(ValidateUtils.isEmpty(item.getFullUrl())){
            holder.a(R.id.ivDel, false);
            GlideImageLoader.load(Glide.with(a_4), (ImageView) holder.a(com.dl7.recycler.R.id.image), "", R.mipmap.ic_btn_update);
        }else{
            GlideImageLoader.load(Glide.with(a_4), (ImageView) holder.a(com.dl7.recycler.R.id.image), item.getFullUrl(), R.mipmap.ic_btn_update);
            holder.a(R.id.ivDel, deletable);
        }
        holder.a(R.id.ivDel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, so it
                // reflects any shifts since binding.
                if (e != null) {
                    e.a(v, holder.getLayoutPosition());
                }
            }
        });
        holder.a(com.dl7.recycler.R.id.image, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add tile, and an item with a URL but no local path, are passed on to e as a
                // click. Every other item opens the preview.
                if(ValidateUtils.isPlaceholder(item.path)||ValidateUtils.isEmpty(item.path)&&!EmptyUtils.isEmpty(item.getFullUrl())){
                    if (e!=null){
                        e.a(v,holder.getLayoutPosition());
                    }
                }else{
                    previewImages(holder.getLayoutPosition());
                }
            }
        });
    }

    /**
     * index counts the previewable files before position, turning an adapter position into a
     * position in mImageList. For paths a, empty, b and position 2, the list holds a and b and
     * index is 1.
     */
    private void previewImages(int position){
        final List<ImageInfo> mImageList = new ArrayList<>();
        int i = 0;
        int index = 0;
        for(ResFile file : d){
            // Files are filtered by path, but the preview uses each file's full URL.
            if(!ValidateUtils.isEmpty(file.path)){
                if(i < position) index++;
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setOriginUrl(file.getFullUrl());
                mImageList.add(imageInfo);
            }
            i++;
        }
        ImagePreview
                .a()
                //context
                .a(a_4)
                .a(index)
                //image data
                .a(mImageList)
                .a(true)
                //load strategy
                .a(ImagePreview.LoadStrategy.NetworkAuto)
                .b("sampleclinic")
                .a(1, 3, 5)
                .c(300)
                .b(true)
                .m();
    }
}
