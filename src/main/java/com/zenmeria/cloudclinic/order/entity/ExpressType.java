/*
 * Wraps a single int, expressType, so it can be passed as a Parcelable. writeToParcel stores that
 * one int and the Parcel constructor reads it back, so a default instance round-trips as 0.
 */
package com.zenmeria.cloudclinic.order.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpressType implements Parcelable{
    public int expressType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.expressType);
    }

    public ExpressType() {
    }

    protected ExpressType(Parcel in) {
        this.expressType = in.readInt();
    }

    public static final Creator<ExpressType> CREATOR = new Creator<ExpressType>() {

        @Override
        public ExpressType createFromParcel(Parcel source) {
            return new ExpressType(source);
        }

        @Override
        public ExpressType[] newArray(int size) {
            return new ExpressType[size];
        }
    };
}
