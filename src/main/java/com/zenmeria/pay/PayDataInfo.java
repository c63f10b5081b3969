/*
 * Holds the payment data returned by the order API. orderBody depends on the channel: Alipay
 * passes it to payV2 unchanged, while WeChat parses it as JSON into WxPayData.
 */
package com.zenmeria.pay;

import android.os.Parcel;
import android.os.Parcelable;

public class PayDataInfo implements Parcelable {
    public String amount;
    public String orderBody;
    public String recordId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.amount);
        dest.writeString(this.orderBody);
        dest.writeString(this.recordId);
    }

    public PayDataInfo() {
    }

    /**
     * Reads must follow the order writeToParcel writes: amount, orderBody, recordId.
     */
    protected PayDataInfo(Parcel in) {
        this.amount = in.readString();
        this.orderBody = in.readString();
        this.recordId = in.readString();
    }

    public static final Parcelable.Creator<PayDataInfo> CREATOR = new Parcelable.Creator<PayDataInfo>() {
        @Override
        public PayDataInfo createFromParcel(Parcel source) {
            return new PayDataInfo(source);
        }

        @Override
        public PayDataInfo[] newArray(int size) {
            return new PayDataInfo[size];
        }
    };
}
