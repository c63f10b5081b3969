/*
 * Message detail record that can cross an Android Parcel. Its thirteen fields are written and read
 * in declaration order; unlike the message center entry, flag, isConfirm and orderFlag are strings
 * here, and orderType is the only int.
 */
package com.zenmeria.cloudclinic.me.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageDetailInfo implements Parcelable {
    /**
     * Android calls this CREATOR to turn parcel data back into MessageDetailInfo objects.
     */
    public static final Creator<MessageDetailInfo> CREATOR = new Creator<MessageDetailInfo>() {
        @Override
        public MessageDetailInfo createFromParcel(Parcel source) {
            return new MessageDetailInfo(source);
        }

        @Override
        public MessageDetailInfo[] newArray(int size) {
            return new MessageDetailInfo[size];
        }
    };
    /**
     * createTime : 创建时间
     * departmentName : 科室
     * doctorName : 医生姓名
     * flag : 是否删除
     * id : 消息id
     * information : 消息内容
     * orderFlag : 预约状态
     * orderType : 预约类型
     * orgName : 医生所属机构
     * portrait : 头像
     * title : 标题
     * titleName : 消息类型所对应的title中文名
     */

    public String createTime;
    public String departmentName;
    public String doctorName;
    public String flag;
    public String id;
    public String information;
    public String isConfirm;
    public String orderFlag;
    public int orderType;
    public String orgName;
    public String portrait;
    public String title;
    public String titleName;

    public MessageDetailInfo() {
    }

    /**
     * Reads back in exactly the write order; the one readInt, for orderType, sits ninth, so any
     * reordering shifts every later string.
     */
    protected MessageDetailInfo(Parcel in) {
        this.createTime = in.readString();
        this.departmentName = in.readString();
        this.doctorName = in.readString();
        // Read as a string to match writeString below; changing the field to int would require
        // changing both methods together.
        this.flag = in.readString();
        this.id = in.readString();
        this.information = in.readString();
        this.isConfirm = in.readString();
        this.orderFlag = in.readString();
        this.orderType = in.readInt();
        this.orgName = in.readString();
        this.portrait = in.readString();
        this.title = in.readString();
        this.titleName = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no special content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createTime);
        dest.writeString(this.departmentName);
        dest.writeString(this.doctorName);
        dest.writeString(this.flag);
        dest.writeString(this.id);
        dest.writeString(this.information);
        dest.writeString(this.isConfirm);
        dest.writeString(this.orderFlag);
        // The only writeInt in this method; it must line up with the readInt in the constructor.
        dest.writeInt(this.orderType);
        dest.writeString(this.orgName);
        dest.writeString(this.portrait);
        dest.writeString(this.title);
        dest.writeString(this.titleName);
    }
}
