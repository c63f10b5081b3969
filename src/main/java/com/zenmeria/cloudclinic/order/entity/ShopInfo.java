/*
 * Parcelable record of one shop: address text, phone, provider id, an int distance, and latitude
 * and longitude as doubles. writeToParcel and the Parcel constructor both follow declaration
 * order, so a field must be added at the same place in both.
 */
package com.zenmeria.cloudclinic.order.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopInfo implements Parcelable {
    public String address;
    /**
     * distance is a plain int and the class does no unit conversion, so its unit is whatever the
     * producer used.
     */
    public int distance;
    public String id;
    /**
     * Coordinates are doubles parcelled with writeDouble, so they survive the round trip without
     * precision loss.
     */
    public double lat;
    public double lng;
    public String name;
    public String providerId;
    public String region;
    public String addressDetail;
    public String phone;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeInt(this.distance);
        dest.writeString(this.id);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeString(this.name);
        dest.writeString(this.providerId);
        dest.writeString(this.region);
        dest.writeString(this.addressDetail);
        dest.writeString(this.phone);
    }

    public ShopInfo() {
    }

    /**
     * Must read the same sequence and types as writeToParcel, including the two readDouble calls
     * between id and name.
     */
    protected ShopInfo(Parcel in) {
        this.address = in.readString();
        this.distance = in.readInt();
        this.id = in.readString();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.name = in.readString();
        this.providerId = in.readString();
        this.region = in.readString();
        this.addressDetail = in.readString();
        this.phone = in.readString();
    }

    public static final Parcelable.Creator<ShopInfo> CREATOR = new Parcelable.Creator<ShopInfo>() {
        @Override
        public ShopInfo createFromParcel(Parcel source) {
            return new ShopInfo(source);
        }

        @Override
        public ShopInfo[] newArray(int size) {
            return new ShopInfo[size];
        }
    };
}
