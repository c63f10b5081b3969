/*
 * Holds one province, city or district entry and serves two roles. It parcels its fields for
 * transfer between Android components, and as IPickerViewData it supplies the label shown in a
 * region picker. The parcel layout is one shared order of strings, with levelType as an int in
 * third position.
 */
package com.zenmeria.cloudclinic.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * Description:省市区
 */
public class RegionInfo implements Parcelable,IPickerViewData {

    public String cityCode;
    public String id;
    public int levelType;
    public String mergerName;
    public String name;
    public String pid;
    public String pinyin;
    public String shortName;
    public String zipcode;



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cityCode);
        dest.writeString(this.id);
        dest.writeInt(this.levelType);
        dest.writeString(this.mergerName);
        dest.writeString(this.name);
        dest.writeString(this.pid);
        dest.writeString(this.pinyin);
        dest.writeString(this.shortName);
        dest.writeString(this.zipcode);
    }

    public RegionInfo() {
    }

    protected RegionInfo(Parcel in) {
        this.cityCode = in.readString();
        this.id = in.readString();
        this.levelType = in.readInt();
        this.mergerName = in.readString();
        this.name = in.readString();
        this.pid = in.readString();
        this.pinyin = in.readString();
        this.shortName = in.readString();
        this.zipcode = in.readString();
    }

    public static final Creator<RegionInfo> CREATOR = new Creator<RegionInfo>() {
        @Override
        public RegionInfo createFromParcel(Parcel source) {
            return new RegionInfo(source);
        }

        @Override
        public RegionInfo[] newArray(int size) {
            return new RegionInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    //            省市区控件展示名称
    @Override
    public String getPickerViewText() {
        // Returns an empty string when shortName is null or empty, so the picker never gets null.
        // For example, a null shortName yields "", while any non-empty shortName is returned
        // unchanged.
        return TextUtils.isEmpty(shortName) ? "" : shortName;
    }
}
