/*
 * Models one entry of the recipes lists used by ConfirmOrder and DrugOrderListInfo. An entry holds
 * a doctor, a patient, dose prices, flags and two lists of medicine lines: WesternMedicineInfo in
 * detail1s and ChieseMedicineInfo in detail2s. The whole tree goes through Android's Parcel. The
 * outer writeToParcel writes its own fields, hands doctorInfo and userInfo to the nested
 * DoctorInfoBean and UserInfoBean, and writes both lists with their element creators. The Parcel
 * constructor mirrors that sequence exactly. Because positions, not names, identify values in a
 * Parcel, the write order and the read order form the contract that every change must keep.
 */
package com.zenmeria.cloudclinic.order.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DiagnoseDetailsInfo implements Parcelable {

    public String attention;
    public String createStr;
    public DoctorInfoBean doctorInfo;
    public String doctorName;
    public String id;
    public String name;
    public int dosePrice;
    public int totalDose;
    public int totalDosePrice;
    public String results1;
    public String results2;
    public String serviceType;
    public String serviceTypeString;
    public String providerId;
    public String usageInfo;
    public boolean valid;
    public boolean buyDrug;
    public int payFlag;
    public UserInfoBean userInfo;
    public List<WesternMedicineInfo> detail1s;
    public List<ChieseMedicineInfo> detail2s;

    public DiagnoseDetailsInfo() {
    }

    /**
     * Doctor details embedded in a record. Its seven strings are parcelled in declaration order
     * and read back in that same order, and a null string stays null.
     */
    public static class DoctorInfoBean implements Parcelable {

        public String deptName;
        public String doctorId;
        public String name;
        public String orgDept;
        public String orgName;
        public String portrait;
        public String title;

        public DoctorInfoBean() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.deptName);
            dest.writeString(this.doctorId);
            dest.writeString(this.name);
            dest.writeString(this.orgDept);
            dest.writeString(this.orgName);
            dest.writeString(this.portrait);
            dest.writeString(this.title);
        }

        protected DoctorInfoBean(Parcel in) {
            this.deptName = in.readString();
            this.doctorId = in.readString();
            this.name = in.readString();
            this.orgDept = in.readString();
            this.orgName = in.readString();
            this.portrait = in.readString();
            this.title = in.readString();
        }

        public static final Creator<DoctorInfoBean> CREATOR = new Creator<DoctorInfoBean>() {

            @Override
            public DoctorInfoBean createFromParcel(Parcel source) {
                return new DoctorInfoBean(source);
            }

            @Override
            public DoctorInfoBean[] newArray(int size) {
                return new DoctorInfoBean[size];
            }
        };
    }

    /**
     * Patient details embedded in a record. age is kept as a String, so it round-trips as text
     * rather than as a number, and any null field stays null.
     */
    public static class UserInfoBean implements Parcelable {

        public String age;
        public String name;
        public String phone;
        public String sex;

        public UserInfoBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.age);
            dest.writeString(this.name);
            dest.writeString(this.phone);
            dest.writeString(this.sex);
        }

        protected UserInfoBean(Parcel in) {
            this.age = in.readString();
            this.name = in.readString();
            this.phone = in.readString();
            this.sex = in.readString();
        }

        public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {

            @Override
            public UserInfoBean createFromParcel(Parcel source) {
                return new UserInfoBean(source);
            }

            @Override
            public UserInfoBean[] newArray(int size) {
                return new UserInfoBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * serviceTypeString is declared next to serviceType but is written last, after detail2s, and
     * the constructor also reads it last. A new field must not be placed in front of it on only
     * one side, or it and every value after it will misalign.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.attention);
        dest.writeString(this.createStr);
        dest.writeParcelable(this.doctorInfo, flags);
        dest.writeString(this.doctorName);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.dosePrice);
        dest.writeInt(this.totalDose);
        dest.writeInt(this.totalDosePrice);
        dest.writeString(this.results1);
        dest.writeString(this.results2);
        dest.writeString(this.serviceType);
        dest.writeString(this.providerId);
        dest.writeString(this.usageInfo);
        // Each boolean flag is stored as one byte: 1 for true and 0 for false.
        dest.writeByte(this.valid ? (byte) 1 : (byte) 0);
        dest.writeByte(this.buyDrug ? (byte) 1 : (byte) 0);
        dest.writeInt(this.payFlag);
        // userInfo is written after the flags and payFlag, not next to doctorInfo. The constructor
        // reads it from that same slot using UserInfoBean's class loader.
        dest.writeParcelable(this.userInfo, flags);
        // Both lists are typed lists: a count followed by elements without class names. They must
        // be read back with WesternMedicineInfo.CREATOR and then ChieseMedicineInfo.CREATOR, in
        // this order. A null list is written as a -1 count and read back as null.
        dest.writeTypedList(this.detail1s);
        dest.writeTypedList(this.detail2s);
        dest.writeString(this.serviceTypeString);
    }

    protected DiagnoseDetailsInfo(Parcel in) {
        this.attention = in.readString();
        this.createStr = in.readString();
        this.doctorInfo = in.readParcelable(DoctorInfoBean.class.getClassLoader());
        this.doctorName = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.dosePrice = in.readInt();
        this.totalDose = in.readInt();
        this.totalDosePrice = in.readInt();
        this.results1 = in.readString();
        this.results2 = in.readString();
        this.serviceType = in.readString();
        this.providerId = in.readString();
        this.usageInfo = in.readString();
        // Mirrors the byte encoding above: any non-zero byte gives true, so a stored 1 gives true
        // and 0 gives false.
        this.valid = in.readByte() != 0;
        this.buyDrug = in.readByte() != 0;
        this.payFlag = in.readInt();
        this.userInfo = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.detail1s = in.createTypedArrayList(WesternMedicineInfo.CREATOR);
        this.detail2s = in.createTypedArrayList(ChieseMedicineInfo.CREATOR);
        this.serviceTypeString = in.readString();
    }

    public static final Creator<DiagnoseDetailsInfo> CREATOR = new Creator<DiagnoseDetailsInfo>() {
        @Override
        public DiagnoseDetailsInfo createFromParcel(Parcel source) {
            return new DiagnoseDetailsInfo(source);
        }

        @Override
        public DiagnoseDetailsInfo[] newArray(int size) {
            return new DiagnoseDetailsInfo[size];
        }
    };
}
