/*
 * Describes one drug entry: the drug, quantity and pack values with their units, usage
 * instructions, prices and cover images, made Parcelable. getusage joins four usage fields into
 * one display line through StringUtils.formatWith. writeToParcel and the Parcel constructor follow
 * declaration order, so a new field must go at the same place in both.
 */
package com.zenmeria.cloudclinic.order.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeria.base.utils.StringUtils;

public class WesternMedicineInfo implements Parcelable {
    /**
     * amount and amountUnit, style and styleUnit, and usageAmount and usageUnit are value and unit
     * pairs kept as separate strings. Only getusage combines any of them, and only the usage pair.
     */
    public String amount;
    public String amountUnit;
    public String drug;
    public String drugId;
    public String style;
    public String styleUnit;
    public String usageAmount;
    public String usageInfo;
    public String usageUnit;
    public String usageRoute;  // 服用途径


    public String providerId;
    public long created;
    public String id;
    public int sortIndex;
    /**
     * price and totalPrice are stored independently as ints; the class never computes one from the
     * other or from amount.
     */
    public int price;
    public int totalPrice;
    public String imgFaceMax; // 封面大图
    public String imgFaceMin;

    /**
     * Builds one usage line from usageInfo, usageAmount, usageUnit and usageRoute in that order.
     * Amount and unit sit side by side with no space, so "2" and "mg" read "2mg". Null fields are
     * passed to StringUtils unchanged.
     */
    public String getusage(){
        return StringUtils.formatWith("%s，每次%s%s，%s",usageInfo,usageAmount,usageUnit,usageRoute);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.amount);
        dest.writeString(this.amountUnit);
        dest.writeString(this.drug);
        dest.writeString(this.drugId);
        dest.writeString(this.style);
        dest.writeString(this.styleUnit);
        dest.writeString(this.usageAmount);
        dest.writeString(this.usageInfo);
        dest.writeString(this.usageUnit);
        dest.writeString(this.usageRoute);
        dest.writeString(this.providerId);
        dest.writeLong(this.created);
        dest.writeString(this.id);
        dest.writeInt(this.sortIndex);
        dest.writeInt(this.price);
        dest.writeInt(this.totalPrice);
        dest.writeString(this.imgFaceMax);
        dest.writeString(this.imgFaceMin);
    }

    public WesternMedicineInfo() {
    }

    /**
     * Reads in exactly writeToParcel's sequence; a missing readLong for created would shift id and
     * every field after it.
     */
    protected WesternMedicineInfo(Parcel in) {
        this.amount = in.readString();
        this.amountUnit = in.readString();
        this.drug = in.readString();
        this.drugId = in.readString();
        this.style = in.readString();
        this.styleUnit = in.readString();
        this.usageAmount = in.readString();
        this.usageInfo = in.readString();
        this.usageUnit = in.readString();
        this.usageRoute = in.readString();
        this.providerId = in.readString();
        this.created = in.readLong();
        this.id = in.readString();
        this.sortIndex = in.readInt();
        this.price = in.readInt();
        this.totalPrice = in.readInt();
        this.imgFaceMax = in.readString();
        this.imgFaceMin = in.readString();
    }

    public static final Parcelable.Creator<WesternMedicineInfo> CREATOR = new Parcelable.Creator<WesternMedicineInfo>() {
        @Override
        public WesternMedicineInfo createFromParcel(Parcel source) {
            return new WesternMedicineInfo(source);
        }

        @Override
        public WesternMedicineInfo[] newArray(int size) {
            return new WesternMedicineInfo[size];
        }
    };
}
