/*
 * Holds one electronic file's type, name, relative path, suffix and access address, and flattens
 * them into an Android Parcel so instances can pass between components. The Parcel constructor and
 * writeToParcel must keep the same field order, and ResImage appends its own data after this
 * layout.
 */
package com.zenmeria.cloudclinic.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeria.base.utils.StringUtils;

/**
 * 电子文件
 */
public class ResFile implements Parcelable {

    /**
     * 文件类型
     */
    public int type;
    /**
     * 文件名
     */
    public String name;
    /**
     * 文件相对路径
     */
    public String path;
    /**
     * 文件后缀
     */
    public String suffix;
    /**
     * 访问地址
     */
    public String url;


    /**
     * Joins url and path with no separator, so url "base/" and path "img/a.jpg" give
     * "base/img/a.jpg". Any slash between them must already end url or start path.
     */
    public String getFullUrl() {
        return StringUtils.formatWith("%s%s", url, path);
    }

    public ResFile() {
    }


    /**
     * Fields are read in the order writeToParcel writes them: name, path, suffix, url, type. Both
     * methods must change together.
     */
    protected ResFile(Parcel in) {
        name = in.readString();
        path = in.readString();
        suffix = in.readString();
        url = in.readString();
        type = in.readInt();
    }

    public static final Creator<ResFile> CREATOR = new Creator<ResFile>() {
        @Override
        public ResFile createFromParcel(Parcel source) {
            return new ResFile(source);
        }

        @Override
        public ResFile[] newArray(int size) {
            return new ResFile[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.path);
        dest.writeString(this.suffix);
        dest.writeString(this.url);
        dest.writeInt(this.type);
    }
}
