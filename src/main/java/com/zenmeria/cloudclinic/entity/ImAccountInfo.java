/*
 * Holds an IM account id and password pair and moves it between Android components as a Parcel of
 * two strings, id first and then password.
 */
package com.zenmeria.cloudclinic.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * IM登录信息
 */
public class ImAccountInfo implements Parcelable {
    public String imId;
    public String imPwd;

    public ImAccountInfo() {
    }

    /**
     * Reads imId before imPwd, the same order writeToParcel writes them.
     */
    protected ImAccountInfo(Parcel in) {
        imId = in.readString();
        imPwd = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imId);
        dest.writeString(imPwd);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImAccountInfo> CREATOR = new Creator<ImAccountInfo>() {
        @Override
        public ImAccountInfo createFromParcel(Parcel in) {
            return new ImAccountInfo(in);
        }

        @Override
        public ImAccountInfo[] newArray(int size) {
            return new ImAccountInfo[size];
        }
    };
}
