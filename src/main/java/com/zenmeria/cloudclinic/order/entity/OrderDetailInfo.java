/*
 * Holds one consultation order's details as public fields, with the patient's illness record
 * embedded as an IllnessInfoBean, and turns three integer codes into Chinese display labels
 * through small switch methods. Both classes cross Android component boundaries as Parcelables.
 * writeToParcel writes each field in a fixed sequence, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in exactly that sequence. The outer class writes
 * illnessInfo as a nested Parcelable, so the bean's own field sequence sits inside the outer one.
 * Adding, removing or reordering a field means changing the write method and the Parcel
 * constructor together.
 */
package com.zenmeria.cloudclinic.order.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.cloudclinic.entity.ResFile;

import java.util.List;

public class OrderDetailInfo implements Parcelable {
    public boolean allowedRefund;
    public String  acceptTime;
    public String  createTime;
    public String  department;
    public String  departmentName;
    public String  doctorId;
    public String  doctorImId;
    public String  doctorName;
    public int     duration;
    public int     durationUsed;
    public String  id;
    public String  orderNo;
    public int     orderType;
    public String  orgId;
    public String  orgName;
    public int     payFlag;
    public int     recipeFlag;
    public int     flag;
    public String  illnessStatus;
    public String  portrait;
    public int     price;
    public String  title;
    public String  titleName;
    public int     isConfirm;
    public String  remark;
    public IllnessInfoBean illnessInfo;

    /**
     * Only the exact value 1 yields the prescribed label; 0, 2 or any other code yields the
     * not-prescribed label.
     */
    public String getRecipeFlagString(){
        if(recipeFlag == 1){
            return "已开方";
        }
        return "未开方";
    }

    public String getOrderTypeString() {
        // Codes 1, 2 and 3 map to image-text, video and medicine-prescribing consultation. Any
        // other value, such as 0 or 4, falls to default and gets the same label as 1, so this
        // never returns null.
        switch (orderType) {
            case 1:
                return "图文问诊";
            case 2:
                return "视频问诊";
            case 3:
                return "开药门诊";
            default:
                return "图文问诊";
        }
    }

    public String getServiceStateString() {
        // Codes 0, 1, 2 and 9 map to not yet accepted, accepted, doctor asked to end, and ended.
        // Gaps such as 3 to 8 fall to default and read as not yet accepted.
        switch (flag) {
            case 0:
                return "未接诊";
            case 1:
                return "已接诊";
            case 2:
                return "医生请求结束问诊";
            case 9:
                return "问诊结束";
            default:
                return "未接诊";
        }
    }
    /**
     * Nested record of the patient's condition and history with its own CREATOR, which the outer
     * Parcel constructor reaches through readParcelable.
     */
    public static class IllnessInfoBean implements Parcelable {
        public String age;          // 年龄
        public String allergic;     // 过敏史
        public String description;  // 病情描述
        public String doctorWord;
        public String history;
        public String id;
        public String main;         // 主要症状
        public String phone;
        public String reason;
        public String sex;
        public String userName;
        public List<ResFile> imageList;
        public String hepar;
        public String kidney;
        public String birth;
        public boolean hasVisit;
        public String historyOrg;
        public String historyDept;
        public String historyDate;
        public String historyDesc;
        public String idCard;
        public int viewDoc;

        /**
         * Rates the argument, not the field of the same name, so any status string can be passed
         * in. Exactly "1" gives the normal label. A null or empty value reaches the EmptyUtils
         * check because "1".equals tolerates null, and what it treats as empty gives the unclear
         * label. Any other text, such as "0" or "2", gives the abnormal label.
         */
        public String getStateString(String hepar){
            if("1".equals(hepar)){
                return "正常";
            }else if(EmptyUtils.isEmpty(hepar)){
                return "不清楚";
            }else {
                return "异常";
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.age);
            dest.writeString(this.allergic);
            dest.writeString(this.description);
            dest.writeString(this.doctorWord);
            dest.writeString(this.history);
            dest.writeString(this.id);
            dest.writeString(this.main);
            dest.writeString(this.phone);
            dest.writeString(this.reason);
            dest.writeString(this.sex);
            dest.writeString(this.userName);
            // writeTypedList writes the element count and then each ResFile in place; a null list
            // is written as a count of -1.
            dest.writeTypedList(this.imageList);
            dest.writeString(this.hepar);
            dest.writeString(this.kidney);
            dest.writeString(this.birth);
            // The boolean travels as a single byte, 1 for true and 0 for false.
            dest.writeByte(this.hasVisit ? (byte) 1 : (byte) 0);
            dest.writeString(this.historyOrg);
            dest.writeString(this.historyDept);
            dest.writeString(this.historyDate);
            dest.writeString(this.historyDesc);
            dest.writeString(this.idCard);
            dest.writeInt(this.viewDoc);
        }

        /**
         * Leaves every field at its Java default: null, false or 0.
         */
        public IllnessInfoBean() {
        }

        /**
         * Must mirror writeToParcel step for step; reading one field out of turn or with the wrong
         * type leaves every later field misread.
         */
        protected IllnessInfoBean(Parcel in) {
            this.age = in.readString();
            this.allergic = in.readString();
            this.description = in.readString();
            this.doctorWord = in.readString();
            this.history = in.readString();
            this.id = in.readString();
            this.main = in.readString();
            this.phone = in.readString();
            this.reason = in.readString();
            this.sex = in.readString();
            this.userName = in.readString();
            // Rebuilds the list with ResFile.CREATOR from the count written earlier, returning
            // null when -1 was written.
            this.imageList = in.createTypedArrayList(ResFile.CREATOR);
            this.hepar = in.readString();
            this.kidney = in.readString();
            this.birth = in.readString();
            // Any nonzero byte reads as true.
            this.hasVisit = in.readByte() != 0;
            this.historyOrg = in.readString();
            this.historyDept = in.readString();
            this.historyDate = in.readString();
            this.historyDesc = in.readString();
            this.idCard = in.readString();
            this.viewDoc = in.readInt();
        }

        /**
         * The platform looks up this public static field by the name CREATOR to rebuild instances;
         * newArray serves typed-array unparcelling.
         */
        public static final Creator<IllnessInfoBean> CREATOR = new Creator<IllnessInfoBean>() {
            @Override
            public IllnessInfoBean createFromParcel(Parcel source) {
                return new IllnessInfoBean(source);
            }

            @Override
            public IllnessInfoBean[] newArray(int size) {
                return new IllnessInfoBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.acceptTime);
        dest.writeString(this.createTime);
        dest.writeString(this.department);
        dest.writeString(this.departmentName);
        dest.writeString(this.doctorId);
        dest.writeString(this.doctorImId);
        dest.writeString(this.doctorName);
        dest.writeInt(this.duration);
        dest.writeInt(this.durationUsed);
        dest.writeInt(this.flag);
        dest.writeString(this.illnessStatus);
        dest.writeString(this.id);
        // The nested bean is written as its class name followed by its own fields, and the same
        // flags are passed down.
        dest.writeParcelable(this.illnessInfo, flags);
        dest.writeString(this.orderNo);
        dest.writeInt(this.orderType);
        dest.writeString(this.orgId);
        dest.writeString(this.orgName);
        dest.writeInt(this.payFlag);
        dest.writeInt(this.recipeFlag);
        dest.writeString(this.portrait);
        dest.writeInt(this.price);
        dest.writeString(this.title);
        dest.writeString(this.titleName);
        dest.writeInt(this.isConfirm);
        dest.writeByte(this.allowedRefund ? (byte) 1 : (byte) 0);
        dest.writeString(this.remark);
    }

    public OrderDetailInfo() {
    }

    /**
     * Reads in writeToParcel's sequence; any mismatch in position or type leaves later fields
     * misread.
     */
    protected OrderDetailInfo(Parcel in) {
        this.acceptTime = in.readString();
        this.createTime = in.readString();
        this.department = in.readString();
        this.departmentName = in.readString();
        this.doctorId = in.readString();
        this.doctorImId = in.readString();
        this.doctorName = in.readString();
        this.duration = in.readInt();
        this.durationUsed = in.readInt();
        this.flag = in.readInt();
        this.illnessStatus = in.readString();
        this.id = in.readString();
        // The class loader lets readParcelable load IllnessInfoBean from the class name written
        // ahead of the bean's fields.
        this.illnessInfo = in.readParcelable(IllnessInfoBean.class.getClassLoader());
        this.orderNo = in.readString();
        this.orderType = in.readInt();
        this.orgId = in.readString();
        this.orgName = in.readString();
        this.payFlag = in.readInt();
        this.recipeFlag = in.readInt();
        this.portrait = in.readString();
        this.price = in.readInt();
        this.title = in.readString();
        this.titleName = in.readString();
        this.isConfirm = in.readInt();
        this.allowedRefund = in.readByte() != 0;
        this.remark = in.readString();
    }

    /**
     * createFromParcel delegates to the protected constructor, so the read sequence lives in one
     * place.
     */
    public static final Parcelable.Creator<OrderDetailInfo> CREATOR = new Parcelable.Creator<OrderDetailInfo>() {
        @Override
        public OrderDetailInfo createFromParcel(Parcel source) {
            return new OrderDetailInfo(source);
        }

        @Override
        public OrderDetailInfo[] newArray(int size) {
            return new OrderDetailInfo[size];
        }
    };
}
