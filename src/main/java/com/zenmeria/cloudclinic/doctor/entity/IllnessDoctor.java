/*
 * Represents one conversation partner in a list, holding ids, order type, unread count and the
 * doctor and user records, and sorts entries so the one whose chat conversation has the newest
 * last message comes first. The order is not stored: compareTo looks both conversations up through
 * the Hyphenate chat client on every comparison, keyed by the lowercased imId.
 */
package com.zenmeria.cloudclinic.doctor.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.cloudclinic.entity.DoctorInfo;
import com.zenmeria.cloudclinic.entity.UserInfo;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

/**
 * 会话中的用户实体
 */
public class IllnessDoctor implements Parcelable ,Comparable {
    public String doctorId;
    public DoctorInfo doctorInfo;
    public String id;
    public String imId;
    public int orderType;
    public int unReadInfoCount;
    public UserInfo userInfo;
    /**
     * Set as a side effect of compareTo to this entry's last message time; it is not written to
     * the parcel, so a copy rebuilt from a parcel holds 0 until compared again.
     */
    public long lastMessageTime;

    public IllnessDoctor(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.doctorId);
        // writeParcelable records each nested object's class, which lets the constructor read it
        // back with the matching class loader; the read order below must follow this write order.
        dest.writeParcelable(this.doctorInfo, flags);
        dest.writeString(this.id);
        dest.writeString(this.imId);
        dest.writeInt(this.orderType);
        dest.writeInt(this.unReadInfoCount);
        dest.writeParcelable(this.userInfo, flags);
    }

    protected IllnessDoctor(Parcel in) {
        this.doctorId = in.readString();
        this.doctorInfo = in.readParcelable(DoctorInfo.class.getClassLoader());
        this.id = in.readString();
        this.imId = in.readString();
        this.orderType = in.readInt();
        this.unReadInfoCount = in.readInt();
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
    }

    public static final Creator<IllnessDoctor> CREATOR = new Creator<IllnessDoctor>() {
        @Override
        public IllnessDoctor createFromParcel(Parcel source) {
            return new IllnessDoctor(source);
        }

        @Override
        public IllnessDoctor[] newArray(int size) {
            return new IllnessDoctor[size];
        }
    };

    /**
     * 根据会话内的最近消息排序，消息越新越靠前
     */
    @Override
    public int compareTo(@NonNull Object o) {
        // Anything that is not an IllnessDoctor sorts as though this entry came first.
        if(o==null||!(o instanceof IllnessDoctor)){
            return -1;
        }
        IllnessDoctor bean = (IllnessDoctor)o;

        // Conversation ids are matched in lowercase, so imId values differing only in case find
        // the same conversation.
        EMConversation currentConversation = EMClient.getInstance().chatManager().getConversation(imId.toLowerCase());
        EMConversation targetConversation = EMClient.getInstance().chatManager().getConversation(bean.imId.toLowerCase());

        // An entry with no conversation, or no last message, sorts after one that has both. When
        // both sides lack one, they compare equal.
        if(EmptyUtils.isNull(currentConversation)){
            return EmptyUtils.isNull(targetConversation) || EmptyUtils.isNull(targetConversation.getLastMessage()) ? 0 : 1;
        }
        if (EmptyUtils.isNull(targetConversation)){
            return EmptyUtils.isNull(currentConversation.getLastMessage()) ? 0 : -1;
        }
        if (EmptyUtils.isNull(currentConversation.getLastMessage())){
            return EmptyUtils.isNull(targetConversation.getLastMessage()) ? 0 : 1;
        }
        if (EmptyUtils.isNull(targetConversation.getLastMessage())){
            return -1;
        }

        // Equal times return 0, so neither side is placed before the other.
        this.lastMessageTime = currentConversation.getLastMessage().getMsgTime();
        long targetTime = targetConversation.getLastMessage().getMsgTime();
        // A larger time is a newer message: with this time at 2000 and the other at 1500 the
        // result is -1, so this entry sorts first.
        if (this.lastMessageTime > targetTime){
            return -1;
        }else if (this.lastMessageTime < targetTime){
            return 1;
        }else {
            return 0;
        }
    }
}
