/*
 * Carries one order's payment data between screens as a Parcelable: IDs, doctor details and
 * integer amounts, plus the two codes orderType and businessType, from which getOrderTypeString
 * picks a label. writeToParcel and the Parcel constructor must handle fields in the same sequence.
 * That sequence differs from the declaration order, since treatFee comes before drugFee on both
 * sides.
 */
package com.zenmeria.cloudclinic.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CashierInfo implements Parcelable {

    public String id;
    public String orderNo;
    public int price;
    public int orderType;
    /**
     * Objects built with the no-argument constructor start with 1; the Parcel constructor
     * overwrites it with the value that was written.
     */
    public int businessType = 1;
    public String docName;
    public String docId;
    public String docIMId;
    public String portrait;  // 头像
    public int otherFee; // 其他费
    public String otherItem;
    public int drugFee; // 药费
    public int treatFee; // 诊费

    public String getOrderTypeString() {
        // businessType 2 takes precedence over orderType, so any orderType then gets the
        // prescription-fee label.
        if (2 == businessType) {
            return "为处方诊金";
        }

        switch (orderType) {
            case 1:
                return "图文问诊";
            case 2:
                return "视频问诊";
            case 3:
                return "开药门诊";
            // Values other than 1, 2 and 3 fall back to the same label as 1.
            default:
                return "图文问诊";
        }
    }

    public CashierInfo() {
    }

    protected CashierInfo(Parcel in) {
        id = in.readString();
        orderNo = in.readString();
        price = in.readInt();
        orderType = in.readInt();
        businessType = in.readInt();
        docName = in.readString();
        docId = in.readString();
        docIMId = in.readString();
        portrait = in.readString();
        otherFee = in.readInt();
        otherItem = in.readString();
        // Read in written order, treatFee before drugFee; swapping only one side would put each
        // fee into the other's field.
        treatFee = in.readInt();
        drugFee = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.orderNo);
        dest.writeInt(this.price);
        dest.writeInt(this.orderType);
        dest.writeInt(this.businessType);
        dest.writeString(this.docName);
        dest.writeString(this.docId);
        dest.writeString(this.docIMId);
        dest.writeString(this.portrait);
        dest.writeInt(this.otherFee);
        dest.writeString(this.otherItem);
        dest.writeInt(this.treatFee);
        dest.writeInt(this.drugFee);
    }

    public static final Creator<CashierInfo> CREATOR = new Creator<CashierInfo>() {
        @Override
        public CashierInfo createFromParcel(Parcel source) {
            return new CashierInfo(source);
        }

        @Override
        public CashierInfo[] newArray(int size) {
            return new CashierInfo[size];
        }
    };
}
