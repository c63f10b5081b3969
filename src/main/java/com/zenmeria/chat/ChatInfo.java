package com.zenmeria.chat;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What opens a chat with a doctor: the doctor's IM id and id, name and portrait, and the order
 * the chat was opened for with its type (1 a consultation, 2 a supplement to its sheet).
 */
public class ChatInfo implements Parcelable {
    public String imId;
    public String userId;
    public String userName;
    public String portrait;
    public String orderId;
    public String orderName;
    public int orderType;

    public ChatInfo(String imId, String userId) {
        this.imId = imId;
        this.userId = userId;
    }

    protected ChatInfo(Parcel in) {
        imId = in.readString();
        userId = in.readString();
        userName = in.readString();
        portrait = in.readString();
        orderId = in.readString();
        orderName = in.readString();
        orderType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imId);
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(portrait);
        dest.writeString(orderId);
        dest.writeString(orderName);
        dest.writeInt(orderType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChatInfo> CREATOR = new Creator<ChatInfo>() {
        @Override
        public ChatInfo createFromParcel(Parcel source) {
            return new ChatInfo(source);
        }

        @Override
        public ChatInfo[] newArray(int size) {
            return new ChatInfo[size];
        }
    };
}
