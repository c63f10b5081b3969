/*
 * Carries the fields of an illness record update: allergy, description, doctor note, history, main
 * complaint, reason, ID card, images and a viewDoc int, all keyed by id. It makes them Parcelable
 * by writing and reading them in declaration order.
 */
package com.zenmeria.cloudclinic.order.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class IllnessUpdate implements Parcelable{
    public String allergic;
    public String description;
    public String doctorWord;
    public String history;
    public String id;
    /**
     * Unlike IllnessDetails, images here is a single String rather than a list, so it is parcelled
     * with writeString and restored with readString.
     */
    public String images;
    public String main;
    public String reason;
    public String idCard;
    public int viewDoc;

    public IllnessUpdate(){
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.allergic);
        dest.writeString(this.description);
        dest.writeString(this.doctorWord);
        dest.writeString(this.history);
        dest.writeString(this.id);
        dest.writeString(this.images);
        dest.writeString(this.main);
        dest.writeString(this.reason);
        dest.writeString(this.idCard);
        // viewDoc is the only int and the last value written. The constructor reads it last with
        // readInt to stay aligned with the string slots before it.
        dest.writeInt(this.viewDoc);
    }

    protected IllnessUpdate(Parcel in) {
        this.allergic = in.readString();
        this.description = in.readString();
        this.doctorWord = in.readString();
        this.history = in.readString();
        this.id = in.readString();
        this.images = in.readString();
        this.main = in.readString();
        this.reason = in.readString();
        this.idCard = in.readString();
        this.viewDoc = in.readInt();
    }

    public static final Creator<IllnessUpdate> CREATOR = new Creator<IllnessUpdate>() {

        @Override
        public IllnessUpdate createFromParcel(Parcel source) {
            return new IllnessUpdate(source);
        }

        @Override
        public IllnessUpdate[] newArray(int size) {
            return new IllnessUpdate[size];
        }
    };
}
