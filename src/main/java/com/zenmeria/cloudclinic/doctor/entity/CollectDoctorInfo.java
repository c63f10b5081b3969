/*
 * Carries one collected doctor's profile with its disease entries and priced service entries, and
 * lets the whole tree travel between Android components through Parcel. Identity rests on id
 * alone, so lookups and duplicate checks treat two records with the same id as the same doctor
 * whatever their other fields hold. The parcel constructor and writeToParcel must list fields in
 * the same order, and each nested bean keeps that rule for its own fields.
 */
package com.zenmeria.cloudclinic.doctor.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 收藏医生
 *
 */
public class CollectDoctorInfo implements Parcelable {

    public String arrangement;
    public boolean attention;
    public String award;
    public String department;
    public String departmentName;
    public String id;
    public String imId;
    public String introduction;
    public String name;
    public String orgId;
    public String orgName;
    public String portrait;
    public String special;
    public String title;
    public String titleName;
    public String words;
    public List<String> awardImgList;
    public List<DiseaseListBean> diseaseList;
    public List<ServiceListBean> serviceList;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        CollectDoctorInfo result = (CollectDoctorInfo) obj;

        return this.id != null ? this.id.equals(result.id) : result.id == null;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing just the id, with 0 for a null id, so equal records always
        // share a hash.
        return this.id != null ? this.id.hashCode() : 0;
    }

    public CollectDoctorInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; adding or moving a field on one
     * side only shifts every later read onto the wrong value.
     */
    protected CollectDoctorInfo(Parcel in) {
        this.arrangement = in.readString();
        this.attention = in.readByte() != 0;
        this.award = in.readString();
        this.department = in.readString();
        this.departmentName = in.readString();
        this.id = in.readString();
        this.imId = in.readString();
        this.introduction = in.readString();
        this.name = in.readString();
        this.orgId = in.readString();
        this.orgName = in.readString();
        this.portrait = in.readString();
        this.special = in.readString();
        this.title = in.readString();
        this.titleName = in.readString();
        this.words = in.readString();
        // Each list comes back as a new ArrayList; the two typed lists rebuild their items through
        // the nested CREATORs below.
        this.awardImgList = in.createStringArrayList();
        this.diseaseList = in.createTypedArrayList(DiseaseListBean.CREATOR);
        this.serviceList = in.createTypedArrayList(ServiceListBean.CREATOR);
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.arrangement);
        // Stored as byte 1 or 0; the constructor reads it back as true for any nonzero byte.
        dest.writeByte(this.attention ? (byte) 1 : (byte) 0);
        dest.writeString(this.award);
        dest.writeString(this.department);
        dest.writeString(this.departmentName);
        dest.writeString(this.id);
        dest.writeString(this.imId);
        dest.writeString(this.introduction);
        dest.writeString(this.name);
        dest.writeString(this.orgId);
        dest.writeString(this.orgName);
        dest.writeString(this.portrait);
        dest.writeString(this.special);
        dest.writeString(this.title);
        dest.writeString(this.titleName);
        dest.writeString(this.words);
        dest.writeStringList(this.awardImgList);
        dest.writeTypedList(this.diseaseList);
        dest.writeTypedList(this.serviceList);
    }

    /**
     * Rebuilds a record through the protected constructor; newArray only allocates an array of
     * nulls of the given size.
     */
    public static final Parcelable.Creator<CollectDoctorInfo> CREATOR = new Parcelable.Creator<CollectDoctorInfo>() {
        @Override
        public CollectDoctorInfo createFromParcel(Parcel source) {
            return new CollectDoctorInfo(source);
        }

        @Override
        public CollectDoctorInfo[] newArray(int size) {
            return new CollectDoctorInfo[size];
        }
    };

    /**
     * One disease entry of a doctor, parceled as code, id, name in that order and read back in the
     * same order; unlike the outer class it keeps default identity equality.
     */
    public static class DiseaseListBean implements Parcelable {

        public String code;
        public String id;
        public String name;

        public DiseaseListBean() {
        }

        protected DiseaseListBean(Parcel in) {
            this.code = in.readString();
            this.id = in.readString();
            this.name = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.code);
            dest.writeString(this.id);
            dest.writeString(this.name);
        }

        public static final Parcelable.Creator<DiseaseListBean> CREATOR = new Parcelable.Creator<DiseaseListBean>() {
            @Override
            public DiseaseListBean createFromParcel(Parcel source) {
                return new DiseaseListBean(source);
            }

            @Override
            public DiseaseListBean[] newArray(int size) {
                return new DiseaseListBean[size];
            }
        };
    }

    /**
     * One service a doctor offers, with fee type, order type and price as ints alongside a
     * separate price string; its parcel order is code, feeType, id, name, orderType, price,
     * servicePrice.
     */
    public static class ServiceListBean implements Parcelable {

        public String code;
        public int feeType;
        public String id;
        public String name;
        public int orderType;
        public int price;
        public String servicePrice;

        public ServiceListBean() {
        }

        /**
         * Mixes string and int reads, so any drift from writeToParcel's order would read an int
         * slot as a string or the reverse.
         */
        protected ServiceListBean(Parcel in) {
            this.code = in.readString();
            this.feeType = in.readInt();
            this.id = in.readString();
            this.name = in.readString();
            this.orderType = in.readInt();
            this.price = in.readInt();
            this.servicePrice = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.code);
            dest.writeInt(this.feeType);
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeInt(this.orderType);
            dest.writeInt(this.price);
            dest.writeString(this.servicePrice);
        }

        public static final Parcelable.Creator<ServiceListBean> CREATOR = new Parcelable.Creator<ServiceListBean>() {
            @Override
            public ServiceListBean createFromParcel(Parcel source) {
                return new ServiceListBean(source);
            }

            @Override
            public ServiceListBean[] newArray(int size) {
                return new ServiceListBean[size];
            }
        };
    }
}
