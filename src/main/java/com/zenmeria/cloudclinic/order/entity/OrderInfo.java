/*
 * Holds one order record as public fields: long time values, integer codes with matching
 * description strings, a price, and nested UserInfo and IllnessDetails objects. getOrderTypeDes
 * turns orderType into a Chinese label. As a Parcelable, its writeToParcel and protected Parcel
 * constructor must keep the same field sequence, and both put the two nested objects last.
 */
package com.zenmeria.cloudclinic.order.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeria.cloudclinic.entity.UserInfo;

public class OrderInfo implements Parcelable {
    public long acceptTime;
    public long bookTime;
    public long confirmTime;
    public long created;
    public String doctorId;
    public int duration;
    public int durationUsed;
    public long finishTime;
    /**
     * flag, isConfirm and payFlag each sit beside a matching Desc string. The class never derives
     * one from the other, so both must be filled by the producer.
     */
    public int flag;
    public String flagDesc;
    public String id;
    public String illnessId;
    public int isConfirm;
    public String isConfirmDesc;
    public String orderNo;
    public int orderType;
    public String orgId;
    public int payFlag;
    public String payFlagDesc;
    public int price;
    public String remark;
    public String serviceId;
    public String servicePrice;
    public IllnessDetails infoIllness;
    public String userId;
    public UserInfo userInfo;

    /**
     * Code 2 gives the video consultation order label and 3 the online prescription order label;
     * 1, 0 or any other value gives the image-text consultation order label.
     */
    public String getOrderTypeDes(){
        switch (orderType){
            case 2:
                return "视频问诊订单";
            case 3:
                return "在线处方订单";
            default:
                return "图文问诊订单";
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.acceptTime);
        dest.writeLong(this.bookTime);
        dest.writeLong(this.confirmTime);
        dest.writeLong(this.created);
        dest.writeString(this.doctorId);
        dest.writeInt(this.duration);
        dest.writeInt(this.durationUsed);
        dest.writeLong(this.finishTime);
        dest.writeInt(this.flag);
        dest.writeString(this.flagDesc);
        dest.writeString(this.id);
        dest.writeString(this.illnessId);
        dest.writeInt(this.isConfirm);
        dest.writeString(this.isConfirmDesc);
        dest.writeString(this.orderNo);
        dest.writeInt(this.orderType);
        dest.writeString(this.orgId);
        dest.writeInt(this.payFlag);
        dest.writeString(this.payFlagDesc);
        dest.writeInt(this.price);
        dest.writeString(this.remark);
        dest.writeString(this.serviceId);
        dest.writeString(this.servicePrice);
        dest.writeString(this.userId);
        // Each nested object is prefixed by its class name so the reader can pick the right
        // CREATOR; the flags argument is passed through unchanged.
        dest.writeParcelable(this.userInfo, flags);
        dest.writeParcelable(this.infoIllness, flags);
    }

    public OrderInfo() {
    }

    /**
     * Uses readLong, readInt and readString in exactly the write sequence. Changing a field's Java
     * type here without changing the writer shifts every later read.
     */
    protected OrderInfo(Parcel in) {
        this.acceptTime = in.readLong();
        this.bookTime = in.readLong();
        this.confirmTime = in.readLong();
        this.created = in.readLong();
        this.doctorId = in.readString();
        this.duration = in.readInt();
        this.durationUsed = in.readInt();
        this.finishTime = in.readLong();
        this.flag = in.readInt();
        this.flagDesc = in.readString();
        this.id = in.readString();
        this.illnessId = in.readString();
        this.isConfirm = in.readInt();
        this.isConfirmDesc = in.readString();
        this.orderNo = in.readString();
        this.orderType = in.readInt();
        this.orgId = in.readString();
        this.payFlag = in.readInt();
        this.payFlagDesc = in.readString();
        this.price = in.readInt();
        this.remark = in.readString();
        this.serviceId = in.readString();
        this.servicePrice = in.readString();
        this.userId = in.readString();
        // userInfo is read before infoIllness to match the write side, each with the loader of its
        // declared class.
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.infoIllness = in.readParcelable(IllnessDetails.class.getClassLoader());
    }

    public static final Parcelable.Creator<OrderInfo> CREATOR = new Parcelable.Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel source) {
            return new OrderInfo(source);
        }

        @Override
        public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };
}
