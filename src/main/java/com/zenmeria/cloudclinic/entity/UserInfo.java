/*
 * Carries a user's basic profile as strings: age, ID card number, name, phone, portrait address,
 * sex, user id and IM id. It writes these to a Parcel and reads them back in one fixed order.
 */
package com.zenmeria.cloudclinic.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户基本信息
 */
public class UserInfo implements Parcelable {

    /**
     * 年龄
     */
    public String age;
    /**
     * 身份证号码
     */
    public String idCard;
    /**
     * 姓名
     */
    public String name;
    /**
     * 手机号码
     */
    public String phone;
    /**
     * 头像地址
     */
    public String portrait;
    /**
     * 性别
     */
    public String sex;
    /**
     * 用户id
     */
    public String userId;
    /**
     * 用户Im id
     */
    public String userImId;


    public UserInfo() {
    }


    /**
     * Reads the eight strings in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field in one method without the other shifts every later value into the wrong
     * field.
     */
    protected UserInfo(Parcel in) {
        this.age = in.readString();
        this.idCard = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.portrait = in.readString();
        this.sex = in.readString();
        this.userId = in.readString();
        this.userImId = in.readString();
    }

    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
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

}
