/*
 * Holds one consultation record as plain public string fields and lets Android pass it between
 * components as a Parcel. writeToParcel and the Parcel constructor handle the seven fields in one
 * fixed order, and CREATOR is how the framework rebuilds instances.
 */
package com.zenmeria.cloudclinic.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 会诊实体类
 */
public class ConsultInfo implements Parcelable {
    public String author;
    public String contents;
    public String id;
    public String issued;
    public String summary;
    public String thumbnail;
    public String title;




    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value into the wrong field.
     */
    protected ConsultInfo(Parcel in) {
        author = in.readString();
        contents = in.readString();
        id = in.readString();
        issued = in.readString();
        summary = in.readString();
        thumbnail = in.readString();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(author);
        dest.writeString(contents);
        dest.writeString(id);
        dest.writeString(issued);
        dest.writeString(summary);
        dest.writeString(thumbnail);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ConsultInfo> CREATOR = new Creator<ConsultInfo>() {
        @Override
        public ConsultInfo createFromParcel(Parcel in) {
            return new ConsultInfo(in);
        }

        @Override
        public ConsultInfo[] newArray(int size) {
            return new ConsultInfo[size];
        }
    };
}
