/*
 * Holds one entry of the detail2s list on a DiagnoseDetailsInfo and lets Android copy it across a
 * Parcel. writeToParcel and the Parcel constructor move the seven fields in one fixed order, and
 * that shared order is what lets a round trip restore each value.
 */
package com.zenmeria.cloudclinic.order.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ChieseMedicineInfo implements Parcelable {

    public String drug;
    public int sortIndex;
    public String amount;
    public String id;
    public String drugId;
    public String unit;
    public String providerId;

    public ChieseMedicineInfo() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.drug);
        dest.writeInt(this.sortIndex);
        dest.writeString(this.amount);
        dest.writeString(this.id);
        dest.writeString(this.drugId);
        dest.writeString(this.unit);
        dest.writeString(this.providerId);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, because a Parcel identifies
     * values by position, not by name. A new field must be added at the same position on both
     * sides, or every later value shifts into the wrong slot.
     */
    protected ChieseMedicineInfo(Parcel in) {
        this.drug = in.readString();
        this.sortIndex = in.readInt();
        this.amount = in.readString();
        this.id = in.readString();
        this.drugId = in.readString();
        this.unit = in.readString();
        this.providerId = in.readString();
    }

    public static final Creator<ChieseMedicineInfo> CREATOR = new Creator<ChieseMedicineInfo>() {

        @Override
        public ChieseMedicineInfo createFromParcel(Parcel source) {
            return new ChieseMedicineInfo(source);
        }

        @Override
        public ChieseMedicineInfo[] newArray(int size) {
            return new ChieseMedicineInfo[size];
        }
    };
}
