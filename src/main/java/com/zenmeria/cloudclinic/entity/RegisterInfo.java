/*
 * Holds the token and voucher returned for a registering user and parcels them as two strings,
 * token first, for transfer between Android components.
 */
package com.zenmeria.cloudclinic.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 注册用户Token和voucher
 */
public class RegisterInfo implements Parcelable {

    public String token;
    public String voucher;





    /**
     * Reads token then voucher, the order writeToParcel uses; swapping either side would exchange
     * the two values.
     */
    protected RegisterInfo(Parcel in) {
        token = in.readString();
        voucher = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(voucher);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RegisterInfo> CREATOR = new Creator<RegisterInfo>() {
        @Override
        public RegisterInfo createFromParcel(Parcel in) {
            return new RegisterInfo(in);
        }

        @Override
        public RegisterInfo[] newArray(int size) {
            return new RegisterInfo[size];
        }
    };
}
