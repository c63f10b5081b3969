/*
 * Carries a doctor's detail record across Android Parcels, including two nested list types for
 * diseases and services. The outer writeToParcel writes the scalar fields first, then the string
 * list, then each typed list by delegating to the nested beans' writeToParcel. The Parcel
 * constructor reads everything back in the same order, rebuilding the nested lists through each
 * bean's CREATOR. Public no-arg constructors let callers fill the fields directly.
 */
package com.zenmeria.cloudclinic.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Description: 医生详情
 */
public class DocDetailInfo implements Parcelable {

    public String arrangement;
    /**
     * Flattened to one byte on write (1 for true, 0 for false) and restored with any nonzero byte
     * meaning true.
     */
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

    public DocDetailInfo() {
    }

    /**
     * Mirrors writeToParcel: every read must match the write at the same position, including the
     * single byte for attention between arrangement and award.
     */
    protected DocDetailInfo(Parcel in) {
        arrangement = in.readString();
        attention = in.readByte() != 0;
        award = in.readString();
        department = in.readString();
        departmentName = in.readString();
        id = in.readString();
        imId = in.readString();
        introduction = in.readString();
        name = in.readString();
        orgId = in.readString();
        orgName = in.readString();
        portrait = in.readString();
        special = in.readString();
        title = in.readString();
        titleName = in.readString();
        words = in.readString();
        // A null list written by writeStringList comes back as null here rather than as an empty
        // list; the same holds for the two typed lists below.
        awardImgList = in.createStringArrayList();
        // Needs DiseaseListBean.CREATOR because writeTypedList stores only each element's fields,
        // not its class name, so the reader must name the element type.
        diseaseList = in.createTypedArrayList(DiseaseListBean.CREATOR);
        serviceList = in.createTypedArrayList(ServiceListBean.CREATOR);
    }

    public static final Creator<DocDetailInfo> CREATOR = new Creator<DocDetailInfo>() {
        @Override
        public DocDetailInfo createFromParcel(Parcel in) {
            return new DocDetailInfo(in);
        }

        @Override
        public DocDetailInfo[] newArray(int size) {
            return new DocDetailInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here defines the layout that the Parcel constructor depends on; a new field
     * must be added at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(arrangement);
        dest.writeByte((byte) (attention ? 1 : 0));
        dest.writeString(award);
        dest.writeString(department);
        dest.writeString(departmentName);
        dest.writeString(id);
        dest.writeString(imId);
        dest.writeString(introduction);
        dest.writeString(name);
        dest.writeString(orgId);
        dest.writeString(orgName);
        dest.writeString(portrait);
        dest.writeString(special);
        dest.writeString(title);
        dest.writeString(titleName);
        dest.writeString(words);
        dest.writeStringList(awardImgList);
        dest.writeTypedList(diseaseList);
        dest.writeTypedList(serviceList);
    }

    /**
     * One disease entry of the doctor's list, parcelled as three strings in code, id, name order;
     * its CREATOR is what the outer class passes to createTypedArrayList.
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
            code = in.readString();
            id = in.readString();
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(code);
            dest.writeString(id);
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DiseaseListBean> CREATOR = new Creator<DiseaseListBean>() {
            @Override
            public DiseaseListBean createFromParcel(Parcel in) {
                return new DiseaseListBean(in);
            }

            @Override
            public DiseaseListBean[] newArray(int size) {
                return new DiseaseListBean[size];
            }
        };
    }

    /**
     * One service offered by the doctor; the int fields feeType, orderType and price go through
     * writeInt and readInt and are 0 when built with the no-arg constructor, while the string
     * fields start as null.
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
         * Reads strings and ints interleaved exactly as writeToParcel writes them; swapping a
         * readInt with a readString would misread the Parcel data.
         */
        protected ServiceListBean(Parcel in) {
            code = in.readString();
            feeType = in.readInt();
            id = in.readString();
            name = in.readString();
            orderType = in.readInt();
            price = in.readInt();
            servicePrice = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(code);
            dest.writeInt(feeType);
            dest.writeString(id);
            dest.writeString(name);
            dest.writeInt(orderType);
            dest.writeInt(price);
            dest.writeString(servicePrice);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ServiceListBean> CREATOR = new Creator<ServiceListBean>() {
            @Override
            public ServiceListBean createFromParcel(Parcel in) {
                return new ServiceListBean(in);
            }

            @Override
            public ServiceListBean[] newArray(int size) {
                return new ServiceListBean[size];
            }
        };
    }
}
