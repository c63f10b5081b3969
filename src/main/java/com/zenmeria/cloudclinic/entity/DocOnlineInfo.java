/*
 * Holds one image-text consultation entry with nested doctor and user summaries and moves it
 * through Android Parcels. Unlike the list-based entities, the two nested beans are written with
 * writeParcelable, which stores each bean's class name before its fields. They are read back with
 * readParcelable, using that bean's class loader to find its CREATOR. Read and write orders match
 * field by field, with the nested objects in the second and last positions.
 */
package com.zenmeria.cloudclinic.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 获取当前用户 图文问诊咨询列表
 */
public class DocOnlineInfo implements Parcelable {

    public String doctorId;
    public DoctorInfoBean doctorInfo;
    public String id;
    public int orderType;
    public int unReadInfoCount;
    public UserInfoBean userInfo;





    protected DocOnlineInfo(Parcel in) {
        doctorId = in.readString();
        // readParcelable reads the class name written by writeParcelable and looks up the CREATOR
        // through this class loader; a null doctorInfo on write reads back as null.
        doctorInfo = in.readParcelable(DoctorInfoBean.class.getClassLoader());
        id = in.readString();
        orderType = in.readInt();
        unReadInfoCount = in.readInt();
        userInfo = in.readParcelable(UserInfoBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(doctorId);
        // flags are passed through, so the nested bean sees the same write context as this object.
        dest.writeParcelable(doctorInfo, flags);
        dest.writeString(id);
        dest.writeInt(orderType);
        dest.writeInt(unReadInfoCount);
        dest.writeParcelable(userInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DocOnlineInfo> CREATOR = new Creator<DocOnlineInfo>() {
        @Override
        public DocOnlineInfo createFromParcel(Parcel in) {
            return new DocOnlineInfo(in);
        }

        @Override
        public DocOnlineInfo[] newArray(int size) {
            return new DocOnlineInfo[size];
        }
    };

    /**
     * The doctor summary nested in each entry; five strings parcelled in doctorId, name, orgDept,
     * portrait, title order.
     */
    public static class DoctorInfoBean implements Parcelable {

        public String doctorId;
        public String name;
        public String orgDept;
        public String portrait;
        public String title;

        protected DoctorInfoBean(Parcel in) {
            doctorId = in.readString();
            name = in.readString();
            orgDept = in.readString();
            portrait = in.readString();
            title = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(doctorId);
            dest.writeString(name);
            dest.writeString(orgDept);
            dest.writeString(portrait);
            dest.writeString(title);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DoctorInfoBean> CREATOR = new Creator<DoctorInfoBean>() {
            @Override
            public DoctorInfoBean createFromParcel(Parcel in) {
                return new DoctorInfoBean(in);
            }

            @Override
            public DoctorInfoBean[] newArray(int size) {
                return new DoctorInfoBean[size];
            }
        };
    }

    /**
     * The user summary nested in each entry, mixing an int age, a long phone and strings; the
     * Parcel constructor reads them in the same mixed order that writeToParcel writes.
     */
    public static class UserInfoBean implements Parcelable {

        public int age;
        public String idCard;
        public String name;
        /**
         * A long here, so it is parcelled with writeLong and readLong, unlike the string phone in
         * LoginUser.
         */
        public long phone;
        public String portrait;
        public String sex;

        protected UserInfoBean(Parcel in) {
            age = in.readInt();
            idCard = in.readString();
            name = in.readString();
            phone = in.readLong();
            portrait = in.readString();
            sex = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(age);
            dest.writeString(idCard);
            dest.writeString(name);
            dest.writeLong(phone);
            dest.writeString(portrait);
            dest.writeString(sex);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
            @Override
            public UserInfoBean createFromParcel(Parcel in) {
                return new UserInfoBean(in);
            }

            @Override
            public UserInfoBean[] newArray(int size) {
                return new UserInfoBean[size];
            }
        };
    }
}
