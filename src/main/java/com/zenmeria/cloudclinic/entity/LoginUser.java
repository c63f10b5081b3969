/*
 * Holds the logged-in user's profile as public strings and parcels it for transfer between Android
 * components; clear resets it in place.
 */
package com.zenmeria.cloudclinic.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 登录用户类
 */
public class LoginUser implements Parcelable {
    /**
     * Age is kept as a string, so it is parcelled with writeString like the rest; all eight fields
     * share one write and read order.
     */
    public String age;
    public String idCard;
    public String name;
    public String phone;
    public String portrait;
    public String sex;
    public String userId;
    public String userImId;


    /**
     * Resets every field to an empty string rather than null, so code reading the fields after a
     * reset, and any Parcel written afterwards, sees "" instead of null. The same instance stays
     * usable.
     */
    public void clear(){
     age = "";
     idCard = "";
     name = "";
     phone = "";
     portrait = "";
     sex = "";
     userId = "";
     userImId = "";
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.age);
        dest.writeString(this.idCard);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.portrait);
        dest.writeString(this.sex);
        dest.writeString(this.userId);
        dest.writeString(this.userImId);
    }

    public LoginUser() {
    }

    protected LoginUser(Parcel in) {
        this.age = in.readString();
        this.idCard = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.portrait = in.readString();
        this.sex = in.readString();
        this.userId = in.readString();
        this.userImId = in.readString();
    }

    public static final Parcelable.Creator<LoginUser> CREATOR = new Parcelable.Creator<LoginUser>() {
        @Override
        public LoginUser createFromParcel(Parcel source) {
            return new LoginUser(source);
        }

        @Override
        public LoginUser[] newArray(int size) {
            return new LoginUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
