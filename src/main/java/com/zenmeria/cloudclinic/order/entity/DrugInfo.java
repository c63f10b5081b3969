/*
 * Holds one drug line for display (drug, amount, usage, title and totalDosePrice). It parcels
 * those five values in a fixed order that the Parcel constructor repeats.
 */
package com.zenmeria.cloudclinic.order.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;

public class DrugInfo implements Parcelable {

    // Display text only; not written to the parcel
    public SpannableStringBuilder ssb;

    public String title;
    public String amount;
    public String drug;
    public String usage;
    public int totalDosePrice;

    public DrugInfo() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The fields go out in the order drug, amount, usage, title, which is not their declaration
     * order. An instance rebuilt from a Parcel has ssb null, so any spanned display text must be
     * built again.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.drug);
        dest.writeString(this.amount);
        dest.writeString(this.usage);
        dest.writeString(this.title);
        dest.writeInt(this.totalDosePrice);
    }

    protected DrugInfo(Parcel in) {
        this.drug = in.readString();
        this.amount = in.readString();
        this.usage = in.readString();
        this.title = in.readString();
        this.totalDosePrice = in.readInt();
    }

    public static final Creator<DrugInfo> CREATOR = new Creator<DrugInfo>() {

        @Override
        public DrugInfo createFromParcel(Parcel source) {
            return new DrugInfo(source);
        }

        @Override
        public DrugInfo[] newArray(int size) {
            return new DrugInfo[size];
        }
    };
}
