/*
 * Holds an illness record linked to an order through orderId and orderNo. It covers ids, contact
 * and personal fields, main complaint, history, allergy and doctor notes, timestamps, a flag and a
 * list of ResFile images, and is made Parcelable. writeToParcel and the Parcel constructor share
 * one field order that differs from the declaration order. The two methods, not the field list,
 * therefore define the layout.
 */
package com.zenmeria.cloudclinic.order.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeria.cloudclinic.entity.ResFile;

import java.util.List;

public class IllnessDetails implements Parcelable {
    public String acceptTime;
    public String age;
    public String allergic;
    public long created;
    public String doctorImId;
    public String doctorWord;
    public int flag;
    public String history;
    public String id;
    public String main;
    public String orderId;
    public String orderNo;
    public String phone;
    public String reason;
    public String remark;
    public String sex;
    public long updated;
    public String userId;
    public String userImId;
    public String userName;
    public List<ResFile> images;
    public String description;

    public IllnessDetails() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // description is declared last but written fifth, right after created, and images is
        // written last. The constructor reads in exactly this sequence, so both sides must change
        // together.
        dest.writeString(this.acceptTime);
        dest.writeString(this.age);
        dest.writeString(this.allergic);
        // created and updated are longs, written with writeLong and read with readLong. Reading
        // either with readInt would consume only part of the value and shift every later field.
        dest.writeLong(this.created);
        dest.writeString(this.description);
        dest.writeString(this.doctorImId);
        dest.writeString(this.doctorWord);
        dest.writeInt(this.flag);
        dest.writeString(this.history);
        dest.writeString(this.id);
        dest.writeString(this.main);
        dest.writeString(this.orderId);
        dest.writeString(this.orderNo);
        dest.writeString(this.phone);
        dest.writeString(this.reason);
        dest.writeString(this.remark);
        dest.writeString(this.sex);
        dest.writeLong(this.updated);
        dest.writeString(this.userId);
        dest.writeString(this.userImId);
        dest.writeString(this.userName);
        // images is a typed list of ResFile: a count followed by each element, read back with
        // ResFile.CREATOR. A null list is restored as null.
        dest.writeTypedList(this.images);
    }

    protected IllnessDetails(Parcel in) {
        this.acceptTime = in.readString();
        this.age = in.readString();
        this.allergic = in.readString();
        this.created = in.readLong();
        this.description = in.readString();
        this.doctorImId = in.readString();
        this.doctorWord = in.readString();
        this.flag = in.readInt();
        this.history = in.readString();
        this.id = in.readString();
        this.main = in.readString();
        this.orderId = in.readString();
        this.orderNo = in.readString();
        this.phone = in.readString();
        this.reason = in.readString();
        this.remark = in.readString();
        this.sex = in.readString();
        this.updated = in.readLong();
        this.userId = in.readString();
        this.userImId = in.readString();
        this.userName = in.readString();
        this.images = in.createTypedArrayList(ResFile.CREATOR);
    }

    public static final Creator<IllnessDetails> CREATOR = new Creator<IllnessDetails>() {

        @Override
        public IllnessDetails createFromParcel(Parcel source) {
            return new IllnessDetails(source);
        }

        @Override
        public IllnessDetails[] newArray(int size) {
            return new IllnessDetails[size];
        }
    };
}
