/*
 * Extends ResFile with a list of thumbnail files. The parent's fields go into the Parcel first and
 * the list is appended last, so reading must follow the same order.
 */
package com.zenmeria.cloudclinic.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 图片类实体
 */
public class ResImage extends ResFile {

    /**
     * 缩略图
     */
    public List<ResFile> thumbList;

    public ResImage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.thumbList);
    }

    protected ResImage(Parcel in) {
        super(in);
        // createTypedArrayList reads back what writeTypedList wrote. A null thumbList is written
        // as a null marker and comes back as null, not as an empty list.
        this.thumbList = in.createTypedArrayList(ResFile.CREATOR);
    }

    public static final Parcelable.Creator<ResImage> CREATOR = new Parcelable.Creator<ResImage>() {
        @Override
        public ResImage createFromParcel(Parcel source) {
            return new ResImage(source);
        }

        @Override
        public ResImage[] newArray(int size) {
            return new ResImage[size];
        }
    };
}
