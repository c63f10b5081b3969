/*
 * Shows one image per ResFile, loaded from its full URL, and opens an ImagePreview gallery when an
 * image is tapped. On each tap the gallery list is rebuilt from d, keeping only files whose path
 * is non-empty. The start index is recounted so the gallery opens on the tapped file even when
 * files with empty paths are skipped.
 */
package com.zenmeria.cloudclinic.order.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.bumptech.glide.Glide;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.zenmeria.base.utils.ValidateUtils;
import com.zenmeria.base.utils.image.GlideImageLoader;
import com.zenmeria.cloudclinic.entity.ResFile;
import com.zenmeria.cloudclinic.patient.R;

import java.util.ArrayList;
import java.util.List;

public class OrderImageAdapter extends BaseQuickAdapter<ResFile> {

    public OrderImageAdapter(Context context) {
        super(context);
    }

    @Override
    protected int a() {
        return R.layout.me_order_image_item;
    }

    @Override
    protected void a(BaseViewHolder holder, ResFile item) {
        final ImageView imageView = holder.a(R.id.iv_photo);

        GlideImageLoader.load(Glide.with(a_4), imageView, item.getFullUrl());
        // The handler reads holder.getLayoutPosition() when it runs, not at bind time, so the
        // position is the row's place when it is tapped.
        holder.a(R.id.iv_photo, v -> onImageClick(holder, v));
    }

    private void onImageClick(BaseViewHolder holder, View v) {
        previewImage(holder.getLayoutPosition());
    }

    private void previewImage(int position) {
        List<ImageInfo> imageInfoList = new ArrayList<>();
        // i walks positions in d, and index counts only the kept files before the tapped position.
        // Take paths [A, empty, B] with B tapped at position 2: A makes index 1, the empty path is
        // skipped, and B at i 2 adds nothing. index ends at 1, which is B's slot in imageInfoList.
        int i = 0;
        int index = 0;
        for (ResFile file : d) {
            if (!ValidateUtils.isEmpty(file.path)) {
                if (i < position) index++;
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setOriginUrl(file.getFullUrl());
                imageInfoList.add(imageInfo);
            }
            i++;
        }
        // index, not the raw position, goes into the chain, because imageInfoList has fewer
        // entries than d whenever a path is empty.
        ImagePreview
                .a()
                .a(a_4)
                .a(index)
                .a(imageInfoList)
                .a(true)
                .a(ImagePreview.LoadStrategy.NetworkAuto)
                .b("exampleclinic")
                .a(1, 3, 5)
                .c(300)
                .b(true)
                .m();
    }
}
