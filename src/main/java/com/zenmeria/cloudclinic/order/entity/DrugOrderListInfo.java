/*
 * Represents one drug order entry and passes it between Android components as a Parcelable. It
 * combines order ids, doctor and organisation names, recipient and address, closestShop, several
 * fee fields and the recipes list. getSourceTypeString turns the numeric sourceType into a display
 * label. writeToParcel and the Parcel constructor walk all 27 fields in one shared order, handing
 * the shop, the address and each recipe to their own Parcelable code.
 */
package com.zenmeria.cloudclinic.order.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeria.cloudclinic.me.entity.AddressInfo;

import java.util.ArrayList;

public class DrugOrderListInfo implements Parcelable {


    /**
     * 随身药房
     */
    public ShopInfo closestShop;
    public int cnPrice;
    public String consignee;
    public String createTime;
    public AddressInfo defaultAddress;
    public String departmentName;
    public String doctorName;
    public int enPrice;
    public String id;
    /**
     * 订单编号
     */
    public String orderNo;
    public String orderType;
    public String orgName;
    public int payFlag;
    public String phone;
    public String portrait;
    /**
     * 邮费
     */
    public int postFee;
    /**
     * 问诊类型
     */
    public int sourceType;
    public int target;
    public String titleName;
    public int totalPrice;
    public String userName;
    public ArrayList<DiagnoseDetailsInfo> recipes;

    public int otherFee;
    public String otherItem;
    public int price;

    public int treatFee;
    public int drugFee;


    public DrugOrderListInfo() {

    }

    /**
     * Maps sourceType 1, 2 and 3 to three fixed consultation labels. Any other value, including
     * the default 0, falls through to the same label as 1, so the method never returns null.
     */
    public String getSourceTypeString() {
        switch (sourceType) {
            case 1:
                return "图文问诊";
            case 2:
                return "视频问诊";
            case 3:
                return "开药门诊";
            // Unknown codes are shown as type 1 rather than failing. A new source type needs its
            // own case here, or it will be displayed as type 1.
            default:
                return "图文问诊";
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.closestShop, flags);
        dest.writeInt(this.cnPrice);
        dest.writeString(this.consignee);
        dest.writeString(this.createTime);
        dest.writeParcelable(this.defaultAddress, flags);
        dest.writeString(this.departmentName);
        dest.writeString(this.doctorName);
        dest.writeInt(this.enPrice);
        dest.writeString(this.id);
        dest.writeString(this.orderNo);
        dest.writeString(this.orderType);
        dest.writeString(this.orgName);
        dest.writeInt(this.payFlag);
        dest.writeString(this.phone);
        dest.writeString(this.portrait);
        dest.writeInt(this.postFee);
        dest.writeInt(this.sourceType);
        dest.writeInt(this.target);
        dest.writeString(this.titleName);
        dest.writeInt(this.totalPrice);
        dest.writeString(this.userName);
        // recipes sits in the middle of the stream. The five fee fields after it are read
        // correctly only if the typed list is consumed first, using DiagnoseDetailsInfo.CREATOR.
        dest.writeTypedList(this.recipes);
        dest.writeInt(this.otherFee);
        dest.writeString(this.otherItem);
        dest.writeInt(this.price);
        dest.writeInt(this.treatFee);
        dest.writeInt(this.drugFee);
    }

    /**
     * Each read mirrors one write above, in the same order. A null recipes list, address or shop
     * comes back as null.
     */
    protected DrugOrderListInfo(Parcel in) {
        this.closestShop = in.readParcelable(ShopInfo.class.getClassLoader());
        this.cnPrice = in.readInt();
        this.consignee = in.readString();
        this.createTime = in.readString();
        this.defaultAddress = in.readParcelable(AddressInfo.class.getClassLoader());
        this.departmentName = in.readString();
        this.doctorName = in.readString();
        this.enPrice = in.readInt();
        this.id = in.readString();
        this.orderNo = in.readString();
        this.orderType = in.readString();
        this.orgName = in.readString();
        this.payFlag = in.readInt();
        this.phone = in.readString();
        this.portrait = in.readString();
        this.postFee = in.readInt();
        this.sourceType = in.readInt();
        this.target = in.readInt();
        this.titleName = in.readString();
        this.totalPrice = in.readInt();
        this.userName = in.readString();
        this.recipes = in.createTypedArrayList(DiagnoseDetailsInfo.CREATOR);
        this.otherFee = in.readInt();
        this.otherItem = in.readString();
        this.price = in.readInt();
        this.treatFee = in.readInt();
        this.drugFee = in.readInt();
    }

    public static final Creator<DrugOrderListInfo> CREATOR = new Creator<DrugOrderListInfo>() {

        @Override
        public DrugOrderListInfo createFromParcel(Parcel source) {
            return new DrugOrderListInfo(source);
        }

        @Override
        public DrugOrderListInfo[] newArray(int size) {
            return new DrugOrderListInfo[size];
        }
    };
}
