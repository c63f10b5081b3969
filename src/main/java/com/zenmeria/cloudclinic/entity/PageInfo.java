/*
 * Describes a page to open as a class name, optional Bundle arguments and a title, and parcels
 * them so they can be passed between Android components.
 */
package com.zenmeria.cloudclinic.entity;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: Activity跳转实体类
 */
public class PageInfo implements Parcelable {

    public String className;
    public Bundle args;
    public String pageTitle;

    public PageInfo(String className, Bundle args, String pageTitle) {
        this.className = className;
        this.args = args;
        this.pageTitle = pageTitle;
    }

    /**
     * Leaves args null; writeBundle then writes a null marker and readBundle returns null, so
     * receivers must handle a missing Bundle.
     */
    public PageInfo(String className, String pageTitle) {
        this.className = className;
        this.pageTitle = pageTitle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(className);
        dest.writeBundle(args);
        dest.writeString(pageTitle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected PageInfo(Parcel in) {
        className = in.readString();
        // The Bundle sits between the two strings here, exactly as in writeToParcel.
        args = in.readBundle();
        pageTitle = in.readString();
    }

    public static final Creator<PageInfo> CREATOR = new Creator<PageInfo>() {
        @Override
        public PageInfo createFromParcel(Parcel in) {
            return new PageInfo(in);
        }

        @Override
        public PageInfo[] newArray(int size) {
            return new PageInfo[size];
        }
    };
}
