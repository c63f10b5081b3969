/*
 * Holds a department code and name with a list of child departments, and can be passed through a
 * Parcel, where only code and name are stored.
 */
package com.zenmeria.cloudclinic.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DoctorDept implements Parcelable {

    public String code;
    public String name;
    /**
     * Not written to the Parcel, so a copy rebuilt by the Parcel constructor starts with this
     * empty list, because field initializers run in every constructor.
     */
    public List<DoctorDept> list = new ArrayList<>();

    public DoctorDept() {
    }

    public DoctorDept(String code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected DoctorDept(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }

    public static final Creator<DoctorDept> CREATOR = new Creator<DoctorDept>() {
        @Override
        public DoctorDept createFromParcel(Parcel source) {
            return new DoctorDept(source);
        }

        @Override
        public DoctorDept[] newArray(int size) {
            return new DoctorDept[size];
        }
    };
}
