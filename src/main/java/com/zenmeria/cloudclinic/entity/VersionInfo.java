/*
 * Describes an app release: app type, file size and address, reminder flag, notes, publish date,
 * version name and version number. It carries them through a Parcel as a mix of int and string
 * fields in one fixed sequence.
 */
package com.zenmeria.cloudclinic.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 版本实体
 */

public class VersionInfo implements Parcelable {

    /**
     * 应用类型
     */
    public int appType;
    /**
     * 文件大小
     */
    public String fileSize;
    /**
     * 文件路径
     */
    public String fileUrl;
    /**
     * 升级提醒方式
     */
    public int flag;
    /**
     * 升级说明
     */
    public String msg;
    /**
     * 发布日期
     */
    public int publishDate;
    /**
     * 版本名称
     */
    public String ver;
    /**
     * 版本号
     */
    public int verNo;

    public VersionInfo() {
    }

    /**
     * Reads in the sequence writeToParcel writes: int, string, string, int, string, int, string,
     * int. readInt and readString consume different encodings, so a mismatch misreads every
     * following value rather than just swapping two fields.
     */
    protected VersionInfo(Parcel in) {
        this.appType = in.readInt();
        this.fileSize = in.readString();
        this.fileUrl = in.readString();
        this.flag = in.readInt();
        this.msg = in.readString();
        this.publishDate = in.readInt();
        this.ver = in.readString();
        this.verNo = in.readInt();
    }

    public static final Parcelable.Creator<VersionInfo> CREATOR = new Parcelable.Creator<VersionInfo>() {
        @Override
        public VersionInfo createFromParcel(Parcel source) {
            return new VersionInfo(source);
        }

        @Override
        public VersionInfo[] newArray(int size) {
            return new VersionInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.appType);
        dest.writeString(this.fileSize);
        dest.writeString(this.fileUrl);
        dest.writeInt(this.flag);
        dest.writeString(this.msg);
        dest.writeInt(this.publishDate);
        dest.writeString(this.ver);
        dest.writeInt(this.verNo);
    }
}
