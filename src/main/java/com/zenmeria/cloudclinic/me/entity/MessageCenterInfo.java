/*
 * Message center entry that can cross an Android Parcel. writeToParcel emits its fourteen fields,
 * strings and ints mixed, in declaration order, and the protected Parcel constructor reads them
 * back in that same order. Adding a field means adding it at the same position in both methods.
 */
package com.zenmeria.cloudclinic.me.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageCenterInfo implements Parcelable {
    /**
     * Android uses this CREATOR to rebuild entries, and newArray to allocate typed arrays of them.
     */
    public static final Creator<MessageCenterInfo> CREATOR = new Creator<MessageCenterInfo>() {
        @Override
        public MessageCenterInfo createFromParcel(Parcel source) {
            return new MessageCenterInfo(source);
        }

        @Override
        public MessageCenterInfo[] newArray(int size) {
            return new MessageCenterInfo[size];
        }
    };
    /**
     * createTime : 创建时间
     * departmentName : 科室
     * doctorName : 医生姓名
     * flag : 是否删除
     * id : 消息id
     * information : 消息内容
     * linkType : 跳转类型
     * orderFlag : 预约状态
     * orderType : 预约类型
     * orgName : 医生所属机构
     * portrait : 头像
     * title : 标题
     * titleName : 消息类型所对应的title中文名
     */

    //创建时间
    public String createTime;
    //科室
    public String departmentName;
    //医生
    public String doctorName;
    //是否删除
    public int flag;
    //消息id
    public String id;
    //消息内容
    public String information;
    /**
     * Travels as an int, written right after information and before linkType.
     */
    public int isConfirm;
    //跳转类型
    public int linkType;
    //预约状态
    public int orderFlag;
    //预约订单的类型
    public int orderType;
    //所属机构
    public String orgName;
    //头像
    public String portrait;
    //消息标题代号
    public String title;
    //所属标题的中文
    public String titleName;

    public MessageCenterInfo() {
    }

    /**
     * Each read call must match the type written at that slot: readInt for the five int fields,
     * readString for the rest; reading a String where an int was written misaligns every later
     * field.
     */
    protected MessageCenterInfo(Parcel in) {
        this.createTime = in.readString();
        this.departmentName = in.readString();
        this.doctorName = in.readString();
        this.flag = in.readInt();
        this.id = in.readString();
        this.information = in.readString();
        this.isConfirm = in.readInt();
        this.linkType = in.readInt();
        this.orderFlag = in.readInt();
        this.orderType = in.readInt();
        this.orgName = in.readString();
        this.portrait = in.readString();
        this.title = in.readString();
        this.titleName = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the layout that the Parcel constructor above relies on.
        dest.writeString(this.createTime);
        dest.writeString(this.departmentName);
        dest.writeString(this.doctorName);
        dest.writeInt(this.flag);
        dest.writeString(this.id);
        dest.writeString(this.information);
        dest.writeInt(this.isConfirm);
        dest.writeInt(this.linkType);
        dest.writeInt(this.orderFlag);
        dest.writeInt(this.orderType);
        dest.writeString(this.orgName);
        dest.writeString(this.portrait);
        dest.writeString(this.title);
        dest.writeString(this.titleName);
    }
}
