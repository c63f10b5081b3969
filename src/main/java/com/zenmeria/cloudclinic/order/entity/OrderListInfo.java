/*
 * Flat summary of one order for list display, made Parcelable. Every field is a String except
 * price, which travels as a long. writeToParcel and the Parcel constructor follow declaration
 * order, so a new field must go at the same position in both.
 */
package com.zenmeria.cloudclinic.order.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderListInfo implements Parcelable {
    public String createTime;
    public String departmentName;
    public String doctorName;
    public String id;
    public String illnessStatus;
    /**
     * orderType is text here, unlike the int codes in OrderInfo and OrderDetailInfo, so their
     * switch-based label methods do not apply without parsing.
     */
    public String orderType;
    public String orgName;
    public String portrait;
    public long price;
    public String titleName;
    public String userName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createTime);
        dest.writeString(this.departmentName);
        dest.writeString(this.doctorName);
        dest.writeString(this.id);
        dest.writeString(this.illnessStatus);
        dest.writeString(this.orderType);
        dest.writeString(this.orgName);
        dest.writeString(this.portrait);
        // price is written with writeLong and must be read with readLong; reading it as an int
        // would misalign the strings that follow.
        dest.writeLong(this.price);
        dest.writeString(this.titleName);
        dest.writeString(this.userName);
    }

    public OrderListInfo() {
    }

    protected OrderListInfo(Parcel in) {
        this.createTime = in.readString();
        this.departmentName = in.readString();
        this.doctorName = in.readString();
        this.id = in.readString();
        this.illnessStatus = in.readString();
        this.orderType = in.readString();
        this.orgName = in.readString();
        this.portrait = in.readString();
        this.price = in.readLong();
        this.titleName = in.readString();
        this.userName = in.readString();
    }

    public static final Parcelable.Creator<OrderListInfo> CREATOR = new Parcelable.Creator<OrderListInfo>() {
        @Override
        public OrderListInfo createFromParcel(Parcel source) {
            return new OrderListInfo(source);
        }

        @Override
        public OrderListInfo[] newArray(int size) {
            return new OrderListInfo[size];
        }
    };
}
