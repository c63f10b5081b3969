/*
 * Update description passed as a Parcelable, both as an intent extra to UpdateActivity and as a
 * fragment argument to UpdateFragment.
 */
package com.zenmeria.base.update;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateInfo implements Parcelable {

    public boolean isForce; // 是否需要强制更新，如果需要，客户将不能操作应用继续使用,只能选择更新
    public int version; //版本号
    public String versionDate; //版本日期
    public String versionDesc; //版本描述
    public String url; // 下载apk的路径
    public String versionId; //版本id
    public String versionName; //版本名称
    public String packageSize; //安装包大小

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag travels as a byte: 1 for true and 0 for false. Any nonzero byte reads back as
        // true.
        dest.writeByte(this.isForce ? (byte) 1 : (byte) 0);
        dest.writeInt(this.version);
        dest.writeString(this.versionDate);
        dest.writeString(this.versionDesc);
        dest.writeString(this.url);
        dest.writeString(this.versionId);
        dest.writeString(this.versionName);
        dest.writeString(this.packageSize);
    }

    public UpdateInfo() {
    }

    /**
     * Reads must follow exactly the write order of writeToParcel. Swapping two string reads would
     * silently swap their values.
     */
    protected UpdateInfo(Parcel in) {
        this.isForce = in.readByte() != 0;
        this.version = in.readInt();
        this.versionDate = in.readString();
        this.versionDesc = in.readString();
        this.url = in.readString();
        this.versionId = in.readString();
        this.versionName = in.readString();
        this.packageSize = in.readString();
    }

    /**
     * The framework uses CREATOR to rebuild instances, for example inside getParcelableExtra and
     * getParcelable.
     */
    public static final Creator<UpdateInfo> CREATOR = new Creator<UpdateInfo>() {
        @Override
        public UpdateInfo createFromParcel(Parcel source) {
            return new UpdateInfo(source);
        }

        @Override
        public UpdateInfo[] newArray(int size) {
            return new UpdateInfo[size];
        }
    };
}
