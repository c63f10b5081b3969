/*
 * Describes a drug entry: names, codes, category, dosage, price, instruction text, type and a
 * medicare flag. It is made Parcelable by writing its fifteen fields in declaration order and
 * reading them back in that same order.
 */
package com.zenmeria.cloudclinic.order.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DrugInstructionInfo implements Parcelable {

    public String alias;
    public String category;
    public String code;
    public String dosage;
    public String doseUnit;
    public int flagMedicare;
    public String flavor;
    public String func;
    public String helpPy;
    public String helpWb;
    public String id;
    public String name;
    public int price;
    public String instructionData;
    public int type;


    public DrugInstructionInfo() {
    }

    /**
     * Turns flagMedicare into display text. Only the value 1 gives the first label; every other
     * value, such as 0, -1 or 2, gives the second. An unset field (0) therefore shows the negative
     * label.
     */
    public String getFlagMedicareString() {
        return flagMedicare == 1 ? "是" : "不是";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.alias);
        dest.writeString(this.category);
        dest.writeString(this.code);
        dest.writeString(this.dosage);
        dest.writeString(this.doseUnit);
        // flagMedicare, price and type are ints placed between strings. Each must be written with
        // writeInt and read with readInt, or all the fields after it misalign.
        dest.writeInt(this.flagMedicare);
        dest.writeString(this.flavor);
        dest.writeString(this.func);
        dest.writeString(this.helpPy);
        dest.writeString(this.helpWb);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.price);
        dest.writeString(this.instructionData);
        dest.writeInt(this.type);
    }

    protected DrugInstructionInfo(Parcel in) {
        this.alias = in.readString();
        this.category = in.readString();
        this.code = in.readString();
        this.dosage = in.readString();
        this.doseUnit = in.readString();
        this.flagMedicare = in.readInt();
        this.flavor = in.readString();
        this.func = in.readString();
        this.helpPy = in.readString();
        this.helpWb = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.price = in.readInt();
        this.instructionData = in.readString();
        this.type = in.readInt();
    }

    public static final Creator<DrugInstructionInfo> CREATOR = new Creator<DrugInstructionInfo>() {

        @Override
        public DrugInstructionInfo createFromParcel(Parcel source) {
            return new DrugInstructionInfo(source);
        }

        @Override
        public DrugInstructionInfo[] newArray(int size) {
            return new DrugInstructionInfo[size];
        }
    };
}
