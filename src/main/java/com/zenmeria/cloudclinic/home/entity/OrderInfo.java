/*
 * Minimal order record made of an id, an order number and an integer price, which can be put in a
 * Parcel.
 */
package com.zenmeria.cloudclinic.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderInfo implements Parcelable {

    /**
     * id : string
     * orderNo : string
     * price : 0
     */

    public String id;
    public String orderNo;
    public int price;

    public OrderInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.orderNo);
        dest.writeInt(this.price);
    }

    /**
     * Reads id, orderNo and price in the order writeToParcel wrote them, so a new field has to be
     * added at the same position on both sides.
     */
    protected OrderInfo(Parcel in) {
        this.id = in.readString();
        this.orderNo = in.readString();
        this.price = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderInfo> CREATOR = new Creator<OrderInfo>() {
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
