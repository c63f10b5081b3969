/*
 * Delivery address record that Android can pass through a Parcel. writeToParcel emits the seven
 * fields in a fixed order and the Parcel constructor reads them back in that same order, so both
 * lists must change together.
 */
package com.zenmeria.cloudclinic.me.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 地址
 */
public class AddressInfo implements Parcelable {
    /**
     * Android looks this up to rebuild instances and typed arrays from a Parcel.
     */
    public static final Creator<AddressInfo> CREATOR = new Creator<AddressInfo>() {
        @Override
        public AddressInfo createFromParcel(Parcel source) {
            return new AddressInfo(source);
        }

        @Override
        public AddressInfo[] newArray(int size) {
            return new AddressInfo[size];
        }
    };
    /**
     * detailAddr : string
     * id : 主键
     * receiver : 联系人姓名
     * region : 居住地
     * regionId : 居住地Id
     */

    //详细地址
    public String detailAddr;
    /**
     * The only int field; it is written with writeInt and must be read with readInt at the same
     * position.
     */
    public int flag;
    // 主键
    public String id;
    // 联系人姓名
    public String receiver;
    // 居住地
    public String region;
    //居住地Id
    public String regionId;
    //手机号
    public String telephone;

    public AddressInfo() {
    }

    /**
     * A string written as null reads back as null, so unset fields survive the round trip.
     */
    protected AddressInfo(Parcel in) {
        this.detailAddr = in.readString();
        this.flag = in.readInt();
        this.id = in.readString();
        this.receiver = in.readString();
        this.region = in.readString();
        this.regionId = in.readString();
        this.telephone = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.detailAddr);
        dest.writeInt(this.flag);
        dest.writeString(this.id);
        dest.writeString(this.receiver);
        dest.writeString(this.region);
        dest.writeString(this.regionId);
        dest.writeString(this.telephone);
    }
}
