/*
 * Carries one string value that can be sent through an Android Parcel.
 */
package com.zenmeria.cloudclinic.me.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 关于我的组
 */
public class AboutMeInfo implements Parcelable {
    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel, so it must stay
     * public, static and named exactly so.
     */
    public static final Creator<AboutMeInfo> CREATOR = new Creator<AboutMeInfo>() {
        public AboutMeInfo createFromParcel(Parcel source) {
            return new AboutMeInfo(source);
        }

        public AboutMeInfo[] newArray(int size) {
            return new AboutMeInfo[size];
        }
    };
    public String value;

    public AboutMeInfo() {
    }

    protected AboutMeInfo(Parcel in) {
        this.value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }
}
