/*
 * Carries a shorter doctor summary across Android Parcels, with its own nested disease and service
 * entry types. writeToParcel emits nine strings and then the two typed lists, each element written
 * by its nested bean. The Parcel constructor reads them back in that order, using each nested
 * CREATOR to rebuild the lists. The nested beans are separate types from the same-named ones in
 * DocDetailInfo, so a list of one cannot be assigned to the other's fields without conversion.
 */
package com.zenmeria.cloudclinic.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Description: IM获取当前用户好友列表
 */
public class DocInfo implements Parcelable {

    public String id;
    public String name;
    public String department;
    public String departmentName;
    public String orgId;
    public String orgName;
    public String portrait;
    public String title;
    public String titleName;
    /**
     * Declared as ArrayList, matching the ArrayList type that createTypedArrayList returns on
     * read.
     */
    public ArrayList<DiseaseListBean> diseaseList;
    public ArrayList<ServiceListBean> serviceList;

    public DocInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.department);
        dest.writeString(this.departmentName);
        dest.writeString(this.orgId);
        dest.writeString(this.orgName);
        dest.writeString(this.portrait);
        dest.writeString(this.title);
        dest.writeString(this.titleName);
        // writeTypedList records the element count, or a marker for null, then each element's
        // fields without class names; a null list therefore reads back as null.
        dest.writeTypedList(this.diseaseList);
        dest.writeTypedList(this.serviceList);
    }

    /**
     * Must stay in the same order as writeToParcel; the two typed lists come last on both sides.
     */
    protected DocInfo(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.department = in.readString();
        this.departmentName = in.readString();
        this.orgId = in.readString();
        this.orgName = in.readString();
        this.portrait = in.readString();
        this.title = in.readString();
        this.titleName = in.readString();
        this.diseaseList = in.createTypedArrayList(DiseaseListBean.CREATOR);
        this.serviceList = in.createTypedArrayList(ServiceListBean.CREATOR);
    }

    public static final Creator<DocInfo> CREATOR = new Creator<DocInfo>() {
        @Override
        public DocInfo createFromParcel(Parcel source) {
            return new DocInfo(source);
        }

        @Override
        public DocInfo[] newArray(int size) {
            return new DocInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A three-string disease entry; the code, id, name order is shared by its Parcel constructor
     * and writeToParcel.
     */
    public static class DiseaseListBean implements Parcelable {
        /**
         * code : I10.x00
         * id : e343c69daf6646f28df71b36b9bc5680
         * name : 原发性高血压
         */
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

        /**
         * This is the CREATOR passed to createTypedArrayList in the outer Parcel constructor to
         * rebuild each disease element.
         */
        public static final Creator<DiseaseListBean> CREATOR = new Creator<DiseaseListBean>() {
            @Override
            public DiseaseListBean createFromParcel(Parcel source) {
                return new DiseaseListBean(source);
            }

            @Override
            public DiseaseListBean[] newArray(int size) {
                return new DiseaseListBean[size];
            }
        };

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
    }

    /**
     * A service entry with four strings and three ints; the Parcel constructor mirrors
     * writeToParcel's interleaved string and int order field by field.
     */
    public static class ServiceListBean implements Parcelable {
        /**
         * code : SP00
         * feeType : 0
         * id : 302d027cf7f4449c919f8f6c8a8d63b3
         * name : 单次图文问诊(免费)
         * orderType : 3
         * price : 0
         * servicePrice : ¥0
         */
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
         * A price written as an int reads back as the same int; a mismatch in read order would
         * instead read part of a neighbouring string as the number.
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

        public static final Creator<ServiceListBean> CREATOR = new Creator<ServiceListBean>() {
            @Override
            public ServiceListBean createFromParcel(Parcel source) {
                return new ServiceListBean(source);
            }

            @Override
            public ServiceListBean[] newArray(int size) {
                return new ServiceListBean[size];
            }
        };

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
    }

}
