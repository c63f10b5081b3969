/*
 * Pairs one OrderInfo with one UserInfo so both travel as a single Parcelable, writing the order
 * first and then the user, and reading them back in that sequence.
 */
package com.zenmeria.cloudclinic.order.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeria.cloudclinic.entity.UserInfo;

public class OrderDetails implements Parcelable {
    public OrderInfo listOrders;
    public UserInfo  userInfos;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.listOrders, flags);
        dest.writeParcelable(this.userInfos, flags);
    }

    public OrderDetails() {
    }

    protected OrderDetails(Parcel in) {
        // Each read uses its own class's loader to resolve the class named in the parcel. Swapping
        // these two reads would no longer match the write sequence.
        this.listOrders = in.readParcelable(OrderInfo.class.getClassLoader());
        this.userInfos = in.readParcelable(UserInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<OrderDetails> CREATOR = new Parcelable.Creator<OrderDetails>() {
        @Override
        public OrderDetails createFromParcel(Parcel source) {
            return new OrderDetails(source);
        }

        @Override
        public OrderDetails[] newArray(int size) {
            return new OrderDetails[size];
        }
    };
}
