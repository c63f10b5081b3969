/*
 * Carries a doctor's basic profile as seven public strings and parcels them for transfer between
 * Android components. writeToParcel and the Parcel constructor walk the fields in one shared
 * order, and CREATOR rebuilds instances from that layout.
 */
package com.zenmeria.cloudclinic.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 医生信息
 */
public class DoctorInfo implements Parcelable {

    public String doctorId;
    public String name;
    public String orgDept;
    public String deptName;
    public String orgName;
    public String portrait;
    public String title;






    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.doctorId);
        dest.writeString(this.name);
        dest.writeString(this.orgDept);
        dest.writeString(this.deptName);
        dest.writeString(this.orgName);
        dest.writeString(this.portrait);
        dest.writeString(this.title);
    }

    /**
     * Creates an empty instance for callers that set the public fields directly.
     */
    public DoctorInfo() {
    }

    /**
     * Reads deptName right after orgDept, matching writeToParcel; the two neighbouring department
     * fields would silently swap if either side were reordered.
     */
    protected DoctorInfo(Parcel in) {
        this.doctorId = in.readString();
        this.name = in.readString();
        this.orgDept = in.readString();
        this.deptName = in.readString();
        this.orgName = in.readString();
        this.portrait = in.readString();
        this.title = in.readString();
    }

    public static final Creator<DoctorInfo> CREATOR = new Creator<DoctorInfo>() {
        @Override
        public DoctorInfo createFromParcel(Parcel source) {
            return new DoctorInfo(source);
        }

        @Override
        public DoctorInfo[] newArray(int size) {
            return new DoctorInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
