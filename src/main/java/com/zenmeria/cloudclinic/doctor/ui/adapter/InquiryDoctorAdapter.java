/*
 * Fills one row per IllnessDoctor. Name, department, title and portrait come from item.doctorInfo.
 * The message preview, its time and the unread count are read live from the Hyphenate chat manager
 * by item.imId each time the row is bound. The adapter stores no message data, so a row shows new
 * messages only when it is bound again.
 */
package com.zenmeria.cloudclinic.doctor.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.zenmeria.base.utils.StringUtils;
import com.zenmeria.base.utils.TimeUtils;
import com.zenmeria.base.utils.image.GlideImageLoader;
import com.zenmeria.cloudclinic.doctor.entity.IllnessDoctor;
import com.zenmeria.cloudclinic.patient.R;

/**
 * The doctors of my consultations: portrait, name, department and title, and from the chat with
 * each the last message, its time and the count of unread messages.
 */
public class InquiryDoctorAdapter extends BaseQuickAdapter<IllnessDoctor> {

    public InquiryDoctorAdapter(Context context) {
        super(context);
    }

    @Override
    protected int a() {
        return R.layout.doctor_recy_item_inquiry_doctor;
    }

    @Override
    protected void a(BaseViewHolder holder, IllnessDoctor item) {
        holder.a(R.id.tv_doc_name, StringUtils.truncateWithEllipsis(item.doctorInfo.name, 12));
        holder.a(R.id.tv_department, StringUtils.formatWith("%s  %s", item.doctorInfo.deptName, item.doctorInfo.title));
        GlideImageLoader.load(Glide.with(a_4), (ImageView) holder.a(R.id.img_doc), item.doctorInfo.portrait);

        // the conversation is null until a message was exchanged with this doctor
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(item.imId);
        // Both values fall back when there is no conversation: no last message, and an unread
        // count of 0.
        EMMessage last = conversation == null ? null : conversation.getLastMessage();
        int unread = conversation == null ? 0 : conversation.getUnreadMsgCount();
        // The nested ternary reads as follows: no message gives an empty string, a text body gives
        // its text, and any other body, such as an image, gives the doctor_attachment string.
        String text = last == null ? "" : last.getBody() instanceof EMTextMessageBody
                ? ((EMTextMessageBody) last.getBody()).getMessage() : a_4.getString(R.string.doctor_attachment);
        holder.a(R.id.tv_message, text);
        holder.a(R.id.tv_time, last == null ? "" : TimeUtils.formatDate(last.getMsgTime(), "MM-dd HH:mm"));
        holder.a(R.id.tv_unread, String.valueOf(unread));
        // tv_unread is passed the count twice, first as text and then as unread > 0, so a count of
        // 0 gives "0" and false.
        holder.a(R.id.tv_unread, unread > 0);
    }
}
