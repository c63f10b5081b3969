/*
 * Part of the EaseUI stand-in (com.hyphenate.easeui.widget.chatrow; no registry serves the kit): the
 * kit's own row, for the messages that the app gives no row of its own. Text shows as text, a
 * picture as the picture, a video as its thumbnail and length, a file as its name. Sent messages
 * stand on the right with the avatar after them, received ones on the left.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.easeui.R;

public class EaseChatRowDefault extends EaseChatRow {
    private static final int MAX_PICTURE_SIZE = 320;

    private TextView contentView;
    private ImageView pictureView;

    public EaseChatRowDefault(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.row_ease_message, this);
    }

    @Override
    protected void onFindViewById() {
        contentView = (TextView) findViewById(R.id.tv_chatcontent);
        pictureView = (ImageView) findViewById(R.id.iv_chatimage);
    }

    @Override
    protected void onSetUpView() {
        boolean send = message.direct() == EMMessage.Direct.SEND;
        LinearLayout line = (LinearLayout) userAvatarView.getParent();
        line.removeView(userAvatarView);
        line.addView(userAvatarView, send ? line.getChildCount() : 0);
        line.setGravity(send ? Gravity.END : Gravity.START);
        bubbleLayout.setBackgroundResource(send ? R.color.bubble_send_ease : R.color.white);

        String text = null;
        Bitmap picture = null;
        if (message.getBody() instanceof EMTextMessageBody) {
            text = ((EMTextMessageBody) message.getBody()).getMessage();
        } else if (message.getBody() instanceof EMVideoMessageBody) {
            EMVideoMessageBody video = (EMVideoMessageBody) message.getBody();
            picture = decode(video.getLocalThumb());
            text = context.getString(R.string.video_ease, video.getDuration());
        } else if (message.getBody() instanceof EMFileMessageBody) {
            EMFileMessageBody file = (EMFileMessageBody) message.getBody();
            picture = message.getType() == EMMessage.Type.IMAGE ? decode(file.getLocalUrl()) : null;
            // a file, or a picture that can't be read, shows its name
            text = picture == null ? file.getFileName() : null;
        }
        pictureView.setImageBitmap(picture);
        pictureView.setVisibility(picture == null ? GONE : VISIBLE);
        contentView.setText(text);
        contentView.setVisibility(text == null ? GONE : VISIBLE);
    }

    /** The picture, scaled down by powers of two to at most MAX_PICTURE_SIZE pixels a side. */
    private static Bitmap decode(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_PICTURE_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
