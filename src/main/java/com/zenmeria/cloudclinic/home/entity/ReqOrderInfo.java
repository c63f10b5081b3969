/*
 * Request body for creating an order: a doctor ID and a service ID, an order type held as a
 * string, and two nested records. IllnessBean holds the patient's illness details, and RecipeBean
 * holds a prescription reference with an integer price. All three classes implement Parcelable by
 * hand, and each one's Parcel constructor reads its fields in exactly the sequence its
 * writeToParcel wrote them. The outer object stores the nested beans with writeParcelable, so
 * their own writeToParcel and CREATOR handle their fields.
 */
package com.zenmeria.cloudclinic.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ReqOrderInfo implements Parcelable {

    /**
     * doctorId : string
     * illness : {"age":"string","allergic":"string","bookTime":"string","description":"string","history":"string","images":"string","main":"string","phone":"string","reason":"string","sex":"string","userName":"string"}
     * orderType : string
     * recipe : {"orderId":"string","price":0,"results1":"string","results2":"string"}
     * serviceId : string
     */

    public String doctorId;
    public IllnessBean illness;
    /**
     * Held as a string here, unlike the int orderType on CashierInfo.
     */
    public String orderType;
    public RecipeBean recipe;
    public String serviceId;

    public ReqOrderInfo() {
    }

    /**
     * Public, unlike the protected Parcel constructors of the nested beans; CREATOR calls it to
     * rebuild the object.
     */
    public ReqOrderInfo(Parcel in) {
        doctorId = in.readString();
        // Passing the bean's own class loader lets readParcelable resolve the class name that
        // writeParcelable stored ahead of the bean's fields.
        illness = in.readParcelable(IllnessBean.class.getClassLoader());
        orderType = in.readString();
        recipe = in.readParcelable(RecipeBean.class.getClassLoader());
        serviceId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.doctorId);
        // flags are passed unchanged to the nested bean's writeToParcel.
        dest.writeParcelable(this.illness, flags);
        dest.writeString(this.orderType);
        dest.writeParcelable(this.recipe, flags);
        dest.writeString(this.serviceId);
    }

    public static final Creator<ReqOrderInfo> CREATOR = new Creator<ReqOrderInfo>() {
        @Override
        public ReqOrderInfo createFromParcel(Parcel source) {
            return new ReqOrderInfo(source);
        }

        @Override
        public ReqOrderInfo[] newArray(int size) {
            return new ReqOrderInfo[size];
        }
    };

    /**
     * Patient illness details. Besides the eleven fields in the comment below, it also parcels
     * hepar, kidney, birth, the four history* fields, idCard and the int viewDoc.
     */
    public static class IllnessBean implements Parcelable {
        /**
         * age : string
         * allergic : string
         * bookTime : string
         * description : string
         * history : string
         * images : string
         * main : string
         * phone : string
         * reason : string
         * sex : string
         * userName : string
         */

        public String age;
        public String allergic;
        public String bookTime;
        public String description;
        public String history;
        public String images;
        public String main;
        public String phone;
        public String reason;
        public String sex;
        public String userName;
        public String hepar;
        public String kidney;
        public String birth;
        public String historyDate;
        public String historyDept;
        public String historyDesc;
        public String historyOrg;
        public String idCard;
        public int viewDoc;

        public IllnessBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.age);
            dest.writeString(this.allergic);
            dest.writeString(this.bookTime);
            dest.writeString(this.description);
            dest.writeString(this.history);
            dest.writeString(this.images);
            dest.writeString(this.main);
            dest.writeString(this.phone);
            dest.writeString(this.reason);
            dest.writeString(this.sex);
            dest.writeString(this.userName);
            dest.writeString(this.hepar);
            dest.writeString(this.kidney);
            dest.writeString(this.birth);
            dest.writeString(this.historyDate);
            dest.writeString(this.historyDept);
            dest.writeString(this.historyDesc);
            dest.writeString(this.historyOrg);
            dest.writeString(this.idCard);
            // viewDoc is the only int and is written last, so the Parcel constructor must also
            // read it last.
            dest.writeInt(this.viewDoc);
        }

        /**
         * Mirrors writeToParcel field for field, with 19 strings and then one int; a field
         * inserted on one side only would shift every later read onto the wrong value.
         */
        protected IllnessBean(Parcel in) {
            this.age = in.readString();
            this.allergic = in.readString();
            this.bookTime = in.readString();
            this.description = in.readString();
            this.history = in.readString();
            this.images = in.readString();
            this.main = in.readString();
            this.phone = in.readString();
            this.reason = in.readString();
            this.sex = in.readString();
            this.userName = in.readString();
            this.hepar = in.readString();
            this.kidney = in.readString();
            this.birth = in.readString();
            this.historyDate = in.readString();
            this.historyDept = in.readString();
            this.historyDesc = in.readString();
            this.historyOrg = in.readString();
            this.idCard = in.readString();
            this.viewDoc = in.readInt();
        }

        public static final Creator<IllnessBean> CREATOR = new Creator<IllnessBean>() {
            @Override
            public IllnessBean createFromParcel(Parcel source) {
                return new IllnessBean(source);
            }

            @Override
            public IllnessBean[] newArray(int size) {
                return new IllnessBean[size];
            }
        };
    }

    /**
     * Prescription reference attached to the order: an order ID, an integer price and two result
     * strings, parceled in declaration order.
     */
    public static class RecipeBean implements Parcelable {
        /**
         * orderId : string
         * price : 0
         * results1 : string
         * results2 : string
         */

        public String orderId;
        public int price;
        public String results1;
        public String results2;

        public RecipeBean() {
        }

        /**
         * price is read as an int between orderId and results1, matching writeToParcel; using
         * readString there would misalign every later field.
         */
        protected RecipeBean(Parcel in) {
            this.orderId = in.readString();
            this.price = in.readInt();
            this.results1 = in.readString();
            this.results2 = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.orderId);
            dest.writeInt(this.price);
            dest.writeString(this.results1);
            dest.writeString(this.results2);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<RecipeBean> CREATOR = new Creator<RecipeBean>() {
            @Override
            public RecipeBean createFromParcel(Parcel source) {
                return new RecipeBean(source);
            }

            @Override
            public RecipeBean[] newArray(int size) {
                return new RecipeBean[size];
            }
        };
    }
}
