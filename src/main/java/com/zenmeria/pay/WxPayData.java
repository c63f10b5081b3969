/*
 * Maps the WeChat payment JSON carried in PayDataInfo.orderBody onto fields that WxPayProcessor
 * copies into a PayReq. It can also be written to and restored from a Parcel.
 */
package com.zenmeria.pay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 用于解析 {@link PayDataInfo#orderBody}的字符串
 */
public class WxPayData implements Parcelable {
    public String appid;
    public String noncestr;
    /**
     * package is a Java keyword, so Gson's SerializedName maps the JSON key "package" onto
     * packageName.
     */
    @SerializedName("package")
    public String packageName;
    /**
     * Without an annotation, Gson fills this field only from a JSON key named packageX.
     */
    public String packageX;
    public String partnerid;
    public String prepayid;
    public String sign;
    public String timestamp;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appid);
        dest.writeString(this.noncestr);
        dest.writeString(this.packageName);
        dest.writeString(this.packageX);
        dest.writeString(this.partnerid);
        dest.writeString(this.prepayid);
        dest.writeString(this.sign);
        dest.writeString(this.timestamp);
    }

    public WxPayData() {
    }

    /**
     * Reads must mirror writeToParcel exactly; a new field has to go at the same position in both
     * methods.
     */
    protected WxPayData(Parcel in) {
        this.appid = in.readString();
        this.noncestr = in.readString();
        this.packageName = in.readString();
        this.packageX = in.readString();
        this.partnerid = in.readString();
        this.prepayid = in.readString();
        this.sign = in.readString();
        this.timestamp = in.readString();
    }

    public static final Parcelable.Creator<WxPayData> CREATOR = new Parcelable.Creator<WxPayData>() {
        @Override
        public WxPayData createFromParcel(Parcel source) {
            return new WxPayData(source);
        }

        @Override
        public WxPayData[] newArray(int size) {
            return new WxPayData[size];
        }
    };
}
