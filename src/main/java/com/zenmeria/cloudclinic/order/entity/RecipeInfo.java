/*
 * Flat Parcelable record of one prescription with its fee, payment and result fields, written and
 * read in declaration order. The int fields extraFee, orderType, payFlag, price and recipeNum use
 * writeInt and readInt, and the rest are strings, so each call's type must track the field's
 * declared type.
 */
package com.zenmeria.cloudclinic.order.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RecipeInfo implements Parcelable {
    public String createTime;
    public String doctorName;
    public int extraFee;
    public String extraItem;
    public String id;
    public String name;
    public int orderType;
    public int payFlag;
    /**
     * payStatus is a separate string beside the payFlag code, and nothing in the class keeps the
     * two in step.
     */
    public String payStatus;
    public int price;
    public int recipeNum;
    public String results1;
    public String results2;
    public String serviceType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createTime);
        dest.writeString(this.doctorName);
        dest.writeInt(this.extraFee);
        dest.writeString(this.extraItem);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.orderType);
        dest.writeInt(this.payFlag);
        dest.writeString(this.payStatus);
        dest.writeInt(this.price);
        dest.writeInt(this.recipeNum);
        dest.writeString(this.results1);
        dest.writeString(this.results2);
        dest.writeString(this.serviceType);
    }

    public RecipeInfo() {
    }

    /**
     * Reads the same sequence writeToParcel wrote; inserting a field in only one of the two shifts
     * every later read.
     */
    protected RecipeInfo(Parcel in) {
        this.createTime = in.readString();
        this.doctorName = in.readString();
        this.extraFee = in.readInt();
        this.extraItem = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.orderType = in.readInt();
        this.payFlag = in.readInt();
        this.payStatus = in.readString();
        this.price = in.readInt();
        this.recipeNum = in.readInt();
        this.results1 = in.readString();
        this.results2 = in.readString();
        this.serviceType = in.readString();
    }

    /**
     * Public static CREATOR that the platform uses to rebuild RecipeInfo objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<RecipeInfo> CREATOR = new Parcelable.Creator<RecipeInfo>() {
        @Override
        public RecipeInfo createFromParcel(Parcel source) {
            return new RecipeInfo(source);
        }

        @Override
        public RecipeInfo[] newArray(int size) {
            return new RecipeInfo[size];
        }
    };
}
