/*
 * Carries the data of an order being confirmed: the int price and fee fields, consignee, phone,
 * defaultAddress, expressType, closestShop and the recipes list. It is Parcelable so it can pass
 * between Android components. writeToParcel writes the scalar fields directly and hands the shop,
 * the address and each recipe to their own Parcelable code. The Parcel constructor reads them back
 * in the same sequence.
 */
package com.zenmeria.cloudclinic.order.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeria.cloudclinic.me.entity.AddressInfo;

import java.util.ArrayList;

public class ConfirmOrder implements Parcelable {
    /**
     * 随身药房
     */
    public ShopInfo closestShop;
    public int cnPrice;
    public String consignee;
    public AddressInfo defaultAddress;
    public int enPrice;
    public int expressType;
    public String phone;
    public int postFee;
    public int totalPrice;
    public String providerId;
    public ArrayList<DiagnoseDetailsInfo> recipes;

    public ConfirmOrder() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the nested object's class so that readParcelable can rebuild it
        // with ShopInfo's class loader. A null shop is written as a null marker and read back as
        // null.
        dest.writeParcelable(this.closestShop, flags);
        dest.writeInt(this.cnPrice);
        dest.writeString(this.consignee);
        dest.writeParcelable(this.defaultAddress, flags);
        dest.writeInt(this.enPrice);
        dest.writeInt(this.expressType);
        dest.writeString(this.phone);
        dest.writeInt(this.postFee);
        dest.writeInt(this.totalPrice);
        dest.writeString(this.providerId);
        // writeTypedList stores a count and then each DiagnoseDetailsInfo without its class name,
        // so the reader must supply DiagnoseDetailsInfo.CREATOR. A null list comes back as null,
        // not as an empty list.
        dest.writeTypedList(this.recipes);
    }

    protected ConfirmOrder(Parcel in) {
        this.closestShop = in.readParcelable(ShopInfo.class.getClassLoader());
        this.cnPrice = in.readInt();
        this.consignee = in.readString();
        this.defaultAddress = in.readParcelable(AddressInfo.class.getClassLoader());
        this.enPrice = in.readInt();
        this.expressType = in.readInt();
        this.phone = in.readString();
        this.postFee = in.readInt();
        this.totalPrice = in.readInt();
        this.providerId = in.readString();
        this.recipes = in.createTypedArrayList(DiagnoseDetailsInfo.CREATOR);
    }

    public static final Creator<ConfirmOrder> CREATOR = new Creator<ConfirmOrder>() {

        @Override
        public ConfirmOrder createFromParcel(Parcel source) {
            return new ConfirmOrder(source);
        }

        @Override
        public ConfirmOrder[] newArray(int size) {
            return new ConfirmOrder[size];
        }
    };
}
