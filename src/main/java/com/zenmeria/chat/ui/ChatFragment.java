/*
 * Runs a chat screen on top of the Ease chat fragment and ties it to a clinic order. setUpView
 * reads the ChatInfo argument, and setChatInfo hides the input bar and asks the presenter for the
 * order. onOrderInfoLoaded then uses the order's flag and payFlag to decide whether the input bar
 * shows, whether a payment dialog appears, and which status message is added. Messages carry
 * string attributes such as orderType and orderId, and the same orderType codes drive bubble
 * clicks, incoming-message handling and the ChatRowProvider's choice of row. onPause marks
 * chatInfo.orderType with Integer.MAX_VALUE, so the reload in onResume refreshes the screen
 * without adding status messages again.
 */
package com.zenmeria.chat.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.logging.core.AppLog;
import com.dl7.recycler.a.b;
import com.zenmeria.base.dialog.CustomDialogFragment;
import com.zenmeria.base.dialog.SimItemBottomDialog;
import com.zenmeria.base.utils.SpUtils;
import com.zenmeria.base.utils.TimeUtils;
import com.zenmeria.chat.ChatInfo;
import com.zenmeria.chat.ChatManager;
import com.zenmeria.chat.contract.ChatContract;
import com.zenmeria.chat.contract.presenter.ChatPresenterImpl;
import com.zenmeria.chat.domain.ChatEmojicons;
import com.zenmeria.chat.domain.RobotUser;
import com.zenmeria.chat.widget.ConferenceInvitePresenter;
import com.zenmeria.chat.widget.ConferenceInviteRow;
import com.zenmeria.chat.widget.DiagnosisPresenter;
import com.zenmeria.chat.widget.InquiryDescPresenter;
import com.zenmeria.chat.widget.InquiryEndPresenter;
import com.zenmeria.chat.widget.InquiryIngPresenter;
import com.zenmeria.chat.widget.InquiryReplenishPresenter;
import com.zenmeria.chat.widget.InquiryTabPresenter;
import com.zenmeria.chat.widget.RecallPresenter;
import com.zenmeria.chat.widget.VoiceCallPresenter;
import com.zenmeria.cloudclinic.doctor.ui.activity.InquiryTabActivity;
import com.zenmeria.cloudclinic.doctor.ui.activity.InquiryTabUpdateActivity;
import com.zenmeria.cloudclinic.entity.DocInfo;
import com.zenmeria.cloudclinic.home.entity.CashierInfo;
import com.zenmeria.cloudclinic.home.ui.activity.HomeCashierDeskActivity;
import com.zenmeria.cloudclinic.home.ui.activity.HomeDocDetailInfoActivity;
import com.zenmeria.cloudclinic.order.entity.OrderInfo;
import com.zenmeria.cloudclinic.order.ui.activity.RecipeDetailsActivity;
import com.zenmeria.cloudclinic.patient.MainActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EasyUtils;
import com.hyphenate.util.PathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serves both as the presenter's view and as its own chat helper, so the base fragment calls back
 * here for message attributes, avatar and bubble clicks, extend menu items and custom rows.
 */
public class ChatFragment extends EaseFrgment implements ChatContract.ViewApi, EaseChatFragment.EaseChatFragmentHelper {
    /**
     * Set in setUpView only when chatType is 1 and the partner is one of the robot users; once
     * true, every outgoing message gets the em_robot_message attribute.
     */
    private boolean isRobotChat;
    /**
     * Comes from the param_info argument. Its orderType is overwritten with Integer.MAX_VALUE on
     * pause and with 1 after an inquiry ends, and onOrderInfoLoaded reads that value to decide
     * whether to add status messages.
     */
    ChatInfo chatInfo;
    /**
     * Latest order passed to onOrderInfoLoaded, null before the first load. The video call checks,
     * the payment dialog and both call starters read it, and the call starters use order.id
     * directly.
     */
    OrderInfo order;
    ChatContract.PresenterApi presenter;
    /**
     * Holds only the unpaid-order dialog, so a new order load or a new prompt dismisses the
     * previous one before another is shown.
     */
    CustomDialogFragment dialog;
    /**
     * Remaining-time label placed in the title bar; it stays hidden until an order with orderType
     * 2 is loaded.
     */
    TextView countdownView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, ahead of the view callbacks, because setChatInfo, run from setUpView,
        // already calls presenter.loadOrderInfo.
        presenter = new ChatPresenterImpl(this);
    }

    /**
     * The extend menu is passed as enabled only when the chat options allow it and the
     * conversation is not a chat room.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // chat type 3 is a chat room
        return super.onCreateView(inflater, container, savedInstanceState, ChatManager.getInstance().getChatOptions().isShowExtendMenu() && chatType != 3);
    }

    @Override
    protected boolean turnOnTyping() {
        return ChatManager.getInstance().getChatOptions().isTypingEnabled();
    }


    @Override
    protected void setUpView() {
        setChatFragmentHelper(this);
        // Only chatType 1 conversations are checked against the robot users; a null map or an
        // unknown partner leaves isRobotChat false.
        if (chatType == 1) {
            Map<String, RobotUser> robotMap = ChatManager.getInstance().getRobotUsers();
            if (robotMap != null && robotMap.containsKey(toChatUsername)) {
                isRobotChat = true;
            }
        }
        super.setUpView();
        titleBar.setBackgroundResource(R.drawable.bg_white_def_bottom_line);
        titleBar.setLeftImageResource(com.zenmeria.cloudclinic.patient.R.mipmap.top_ic_return);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When this activity is the only one in its task, MainActivity is started before
                // leaving, so backing out of the chat lands on the main screen instead of leaving
                // the task empty.
                if (EasyUtils.isSingleActivity(getActivity())) {
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    startActivity(intent);
                }
                onBackPressed();
            }
        });
        // The right side of the title bar is cleared and filled with the countdown layout; its
        // TextView stays hidden until onOrderInfoLoaded sees an orderType 2 order.
        titleBar.getRightLayout().removeAllViews();
        View countCView = View.inflate(getContext(), com.zenmeria.cloudclinic.patient.R.layout.em_chat_countdown, titleBar.getRightLayout());
        countdownView = (TextView) countCView.findViewById(com.zenmeria.cloudclinic.patient.R.id.countdown);
        countdownView.setVisibility(View.GONE);

        ((EaseEmojiconMenu) inputMenu.getEmojiconMenu()).addEmojiconGroup(ChatEmojicons.getEmojiconGroup());
        if (chatType == 2) {
            inputMenu.getPrimaryMenu().getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (count == 1 && "@".equals(String.valueOf(s.charAt(start)))) {
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        // The ChatInfo must be passed under param_info. setChatInfo then titles the screen and
        // starts the order load, or finishes the screen when it is null.
        chatInfo = getArguments().getParcelable("param_info");
        ChatFragment.this.setChatInfo(chatInfo);
    }

    /**
     * The item ids given here come back as itemId in onExtendMenuItemClick. 19 opens the camera or
     * album choice, and 14, added only for chatType 1, runs the video call checks. 18 has no case
     * there, so a click on it ends in the default return of false.
     */
    @Override
    protected void registerExtendMenuItem() {
        //聊天扩展菜单,添加自定义的item，需要传入item点击的listener
        inputMenu.registerExtendMenuItem(com.zenmeria.cloudclinic.patient.R.string.attach_picture, com.zenmeria.cloudclinic.patient.R.drawable.ease_chat_image_selector, 19, extendMenuItemClickListener);
        if (chatType == 1) {
            inputMenu.registerExtendMenuItem(R.string.attach_video_call, com.zenmeria.cloudclinic.patient.R.drawable.em_chat_video_call_selector, 14, extendMenuItemClickListener);
        }
        inputMenu.registerExtendMenuItem(com.zenmeria.cloudclinic.patient.R.string.attach_common, com.zenmeria.cloudclinic.patient.R.drawable.em_chat_common_selector, 18, extendMenuItemClickListener);
    }

    /**
     * Handles two groups of results. Request 14 comes from the message context menu and is
     * switched on resultCode. Results with RESULT_OK are switched on requestCode: 12 from
     * selectFile, 11 from ImageGridActivity, and 15 carrying a username.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the message context menu
        if (requestCode == 14) {
            switch (resultCode) {
                // 复制消息
                case 1:
                    // Copy expects contextMenuMessage to carry an EMTextMessageBody, since the
                    // body is cast before its text is read.
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, ((EMTextMessageBody) contextMenuMessage.getBody()).getMessage()));
                    break;
                // 删除消息
                case 2:
                    // Delete removes the message from the local conversation, redraws the list and
                    // drops the message's record in EaseDingMessageHelper.
                    conversation.removeMessage(contextMenuMessage.getMsgId());
                    messageList.refresh();
                    EaseDingMessageHelper.get().delete(contextMenuMessage);
                    break;
                case 4:
                    // Recall runs on a worker thread because recallMessage can block and throw
                    // HyphenateException. The error toast is posted back to the UI thread, since a
                    // Toast must be shown from there.
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                // A placeholder text message stands in for the recalled one. It
                                // copies the original's time as both send and local time so it
                                // sorts where the original was, and it is marked SUCCESS so it
                                // shows as delivered.
                                EMMessage message = EMMessage.createTxtSendMessage(" ", contextMenuMessage.getTo());
                                EMTextMessageBody textBody = new EMTextMessageBody(getResources().getString(com.zenmeria.cloudclinic.patient.R.string.msg_recall_by_self));
                                message.addBody(textBody);
                                message.setMsgTime(contextMenuMessage.getMsgTime());
                                message.setLocalTime(contextMenuMessage.getMsgTime());
                                //必须设置一个自定义属性来标识，是一条撤回的消息
                                message.setAttribute("message_recall", true);
                                message.setStatus(EMMessage.Status.SUCCESS);
                                // The placeholder is saved only if recallMessage returns without
                                // throwing, so a failed recall adds no placeholder.
                                EMClient.getInstance().chatManager().recallMessage(contextMenuMessage);
                                //显示消息
                                EMClient.getInstance().chatManager().saveMessage(message);
                                messageList.refresh();
                            } catch (final HyphenateException e) {
                                e.printStackTrace();
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    }).start();
                    // The EaseDingMessageHelper record is deleted right after the thread starts,
                    // without waiting for the recall outcome.
                    EaseDingMessageHelper.get().delete(contextMenuMessage);
                    break;
                default:
                    break;
            }
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 12: //file
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            sendFileByUri(uri);
                        }
                    }
                    break;
                // Request 15 returns a chosen username, which inputAtUsername writes into the
                // input.
                case 15:
                    if (data != null) {
                        String username = data.getStringExtra("username");
                        inputAtUsername(username, false);
                    }
                    break;
                // Request 11 returns a video path plus a duration under dur, which defaults to 0
                // when absent. A JPEG thumbnail at quality 100 is written to a timestamped file in
                // the image directory before the video message is sent.
                case 11:
                    if (data != null) {
                        int duration = data.getIntExtra("dur", 0);
                        String videoPath = data.getStringExtra("path");
                        File file = new File(PathUtil.getInstance().getImagePath(), "thvideo" + System.currentTimeMillis());
                        Bitmap bitmap = null;
                        FileOutputStream fos = null;
                        try {
                            fos = new FileOutputStream(file);
                            // If any step throws, including a null bitmap from
                            // createVideoThumbnail, the exception is printed and no video message
                            // is sent. The stream is closed in finally either way.
                            bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, 3);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.close();
                            sendVideoMessage(videoPath, file.getAbsolutePath(), duration);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (Exception ignored) {
                                }
                            }
                        }

                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Every outgoing message gets the partner's userName from chatInfo, and robot chats also get
     * em_robot_message. chatInfo is read here without a null check, so it must be set before any
     * message is sent.
     */
    @Override
    public void onSetMessageAttributes(EMMessage emMessage) {
        // 这里可以根据消息类型设置不同的扩展属性。
        if (isRobotChat) {
            //设置消息扩展属性，表示为机器人聊天
            emMessage.setAttribute("em_robot_message", isRobotChat);
        }
        emMessage.setAttribute("userName", chatInfo.userName);
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return new ChatRowProvider();
    }


    /**
     * Only the conversation partner's avatar opens the doctor detail page, keyed by
     * chatInfo.userId; the user's own avatar does nothing here.
     */
    @Override
    public void onAvatarClick(String username) {
        if (username.equals(toChatUsername)) {
            DocInfo info = new DocInfo();
            info.id = chatInfo.userId;
            HomeDocDetailInfoActivity.start(getActivity(), info);
        }
    }

    @Override
    public void onAvatarLongClick(String username) {
        inputAtUsername(username);
    }

    /**
     * Returns false only when the message has no orderType, leaving the click to the caller. Any
     * orderType consumes the click, even codes with no action here. For example, orderType 3 opens
     * RecipeDetailsActivity for the orderId, and orderType 5 opens the end dialog only for
     * received messages.
     */
    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        String orderType = message.getStringAttribute("orderType", "");
        String orderId = message.getStringAttribute("orderId", "");
        if (TextUtils.isEmpty(orderType)) return false;
        if ("-3".equals(orderType)) {
        } else if ("-2".equals(orderType)) {
        } else if ("-1".equals(orderType)) {
        } else if ("1".equals(orderType)) {// 问诊单
            InquiryTabActivity.start(getActivity(), orderId);
        } else if ("2".equals(orderType)) {// 问诊单补充
            InquiryTabUpdateActivity.start(getActivity(), orderId);
        } else if ("3".equals(orderType)) {
            RecipeDetailsActivity.start(getActivity(), null, orderId);
        } else if ("4".equals(orderType)) {
        } else if ("5".equals(orderType)) {// 结束问诊
            if (message.direct() == EMMessage.Direct.RECEIVE) {
                showEndInquiryDialog(orderId, message.getStringAttribute("orderName", ""));
            }
        } else if ("6".equals(orderType)) {
        }
        return true;
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        super.onCmdMessageReceived(messages);
    }

    /**
     * Return values differ by case. A missing permission, a video call refused for the order type,
     * and every launch that falls through to the final return give false. The payFlag and
     * time-left refusals and the picture menu return true. All permission requests use request
     * code 100.
     */
    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        switch (itemId) {
            case 11:
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getContext(), "请开启摄像头权限", Toast.LENGTH_SHORT).show();
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 100);
                    return false;
                }
                Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                startActivityForResult(intent, 11);
                break;
            case 12:
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getContext(), "请开启SD卡读写权限", Toast.LENGTH_SHORT).show();
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                    return false;
                }
                selectFile();
                break;
            case 14:
                // Video calls need an order with orderType 2 that is paid (payFlag 2) and has
                // minutes left. For example, duration 30 and durationUsed 30 leave 0, so the call
                // is refused with a toast.
                if (order == null || 2 != order.orderType) {
                    showToast("当前订单不可使用视频聊天");
                    return false;
                }
                // pay flag 2: paid
                if (order.payFlag != 2) {
                    showToast("当前订单不可使用视频聊天");
                    return true;
                }
                if (order.duration - order.durationUsed <= 0) {
                    showToast("视频聊天时间已经用完");
                    return true;
                }
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getContext(), "请开启摄像头权限", Toast.LENGTH_SHORT).show();
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 100);
                    return false;
                }
                startVideoCall();
                break;
            case 13:
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getContext(), "请开启麦克风权限", Toast.LENGTH_SHORT).show();
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, 100);
                    return false;
                }
                startVoiceCall();
                break;
            case 19:
                // The bottom sheet lists the camera entry first and the album entry second;
                // position 0 takes a photo and any other position picks from the local album.
                SimItemBottomDialog.showDialog(getActivity(), new ArrayList<String>() {
                    {
                        add("拍照");
                        add("相片");
                    }
                }, new b() {
                    @Override
                    public void a(View view, int position) {
                        if (position == 0) selectPicFromCamera();
                        else selectPicFromLocal();
                    }
                });
                return true;
            default:
                break;
        }
        return false;
    }

    protected void selectFile() {
        Intent intent = null;
        // Below API 19, any openable file type can be chosen; from 19 on, the picker is limited to
        // images in external storage. The result arrives in onActivityResult under request 12 and
        // is sent with sendFileByUri.
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, 12);
    }

    /**
     * make a voice call
     */
    protected void startVoiceCall() {
        // Starts only while the client is connected. The call screen receives the partner name, an
        // outgoing-call flag and the order id, so order must already be loaded; the voice path in
        // onExtendMenuItemClick does not check it.
        if (!EMClient.getInstance().isConnected()) {
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
        } else {
            startActivity(new Intent(getActivity(), VoiceCallActivity.class).putExtra("username", toChatUsername).
                    putExtra("isComingCall", false).putExtra("msg_order_id", order.id));
            inputMenu.hideExtendMenuContainer();
        }
    }

    /**
     * make a video call
     */
    protected void startVideoCall() {
        // Same flow as startVoiceCall but opens VideoCallActivity. Its only caller shown has
        // already checked that order is non-null, paid and has time left.
        if (!EMClient.getInstance().isConnected())
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
        else {
            startActivity(new Intent(getActivity(), VideoCallActivity.class).putExtra("username", toChatUsername)
                    .putExtra("isComingCall", false).putExtra("msg_order_id", order.id));
            inputMenu.hideExtendMenuContainer();
        }
    }




    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // The conversation key is the recipient for group and chat-room messages and the sender
        // otherwise. A message refreshes this screen and is marked read when that key, its
        // recipient or its conversation id equals toChatUsername.
        for (EMMessage message : messages) {
            String username = null;

            //群组消息
            if (message.getChatType() == EMMessage.ChatType.GroupChat || message.getChatType() == EMMessage.ChatType.ChatRoom) {
                username = message.getTo();
            } else {
                //单聊消息
                username = message.getFrom();
            }

            //如果是当前会话的消息，刷新聊天页面
            if (username.equals(toChatUsername) || message.getTo().equals(toChatUsername) || message.conversationId().equals(toChatUsername)) {
                messageList.refreshSelectLast();
                //设置当前会话已读
                conversation.markMessageAsRead(message.getMsgId());

                // Only orderType 4 and 6 change the screen here: 4 shows the input bar and 6 hides
                // it. Each change is posted to the UI thread, because Android views may only be
                // changed there.
                final String orderType = message.getStringAttribute("orderType", "");

                if ("1".equals(orderType) || "2".equals(orderType) || "3".equals(orderType)) {

                } else if ("4".equals(orderType)) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            inputMenu.setVisibility(View.VISIBLE);
                        }
                    });
                } else if ("5".equals(orderType)) {

                } else if ("6".equals(orderType)) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            inputMenu.setVisibility(View.GONE);
                        }
                    });
                }
            }
            //消息提示音
            EaseUI.getInstance().getNotifier().vibrateAndPlayTone(message);
        }
    }

    /**
     * Hides the input bar until an order is loaded, because onOrderInfoLoaded decides whether the
     * user may type. A null ChatInfo closes the screen before the presenter is asked for anything.
     */
    public void setChatInfo(ChatInfo chatInfo) {
        inputMenu.setVisibility(View.GONE);
        this.chatInfo = chatInfo;
        if (this.chatInfo == null) {
            finish();
            return;
        }
        titleBar.setTitle(chatInfo.userName);
        presenter.loadOrderInfo(this.chatInfo.userId);
        AppLog.log("chatFragment onPause");
    }

    /**
     * Keeps only one unpaid dialog by dismissing any earlier one first. The dialog cannot be
     * cancelled, so the user must choose: one button opens the cashier, the other finishes the
     * chat.
     */
    public void showUnpaidDialog(final String orderId) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = CustomDialogFragment.newInstance("问诊提示", "问诊订单还未完成付款,需要先付款才能进行问诊", "去付款", "取消", new CustomDialogFragment.OnDialogClickListener() {
            @Override
            public void onRightClick() {
                finish();
            }

            @Override
            public void onLeftClick() {
                // Reads order fields without a null check. This relies on order having been set,
                // as onOrderInfoLoaded does before it calls showUnpaidDialog.
                CashierInfo cashierInfo = new CashierInfo();
                cashierInfo.orderType = order.orderType;
                cashierInfo.businessType = 1;
                cashierInfo.docName = chatInfo.userName;
                cashierInfo.id = orderId;
                cashierInfo.orderNo = order.orderNo;
                cashierInfo.price = order.price;
                cashierInfo.docId = order.doctorId;
                cashierInfo.docIMId = toChatUsername;
                HomeCashierDeskActivity.start(getContext(), cashierInfo);
            }
        });
        dialog.setCancelable(false);
        dialog.show(getChildFragmentManager(), "tab");
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a pause, chatInfo.orderType holds Integer.MAX_VALUE, so the order is reloaded
        // after 500 ms to refresh the input bar, countdown and payment dialog. While that marker
        // stays set, onOrderInfoLoaded stops before adding status messages.
        if (chatInfo != null && chatInfo.orderType == Integer.MAX_VALUE) {
            titleBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.loadOrderInfo(chatInfo.userId);
                }
            }, 500);
        }
        AppLog.log("chatFragment onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        // This marker stays in place until onInquiryEnded sets orderType to 1, so reloads up to
        // then add no status messages.
        if (chatInfo != null) {
            chatInfo.orderType = Integer.MAX_VALUE;
        }
        AppLog.log("chatFragment onPause");
    }

    /**
     * Rebuilds the screen from the loaded order in a fixed order. It hides input, stores the
     * order, updates the countdown, picks a display name, and reads the saved and last-message
     * order ids. It then shows input for flag 1 or 2 and the unpaid dialog for payFlag 1, and adds
     * status messages only if the pause marker is unset. A null order, or one without an id,
     * leaves the input hidden and stops there.
     */
    @Override
    public synchronized void onOrderInfoLoaded(OrderInfo orderInfo) {
        inputMenu.setVisibility(View.GONE);
        this.order = orderInfo;
        if (orderInfo == null || TextUtils.isEmpty(orderInfo.id)) {
            return;
        }
        if (chatInfo == null) {
            finish();
            return;
        }
        if (order.orderType == 2) {
            countdownView.setVisibility(View.VISIBLE);
            // Remaining minutes become seconds for the clock. For example, duration 30 and
            // durationUsed 12 give 18, and 1080 is passed to formatClock; this runs only for
            // orderType 2 orders.
            int m = order.duration - order.durationUsed;
            countdownView.setText(TimeUtils.formatClock(m * 60));
        } else {
            countdownView.setVisibility(View.GONE);
        }
        String orderName;
        orderName = orderInfo.getOrderTypeDes();
        // The display name defaults to the order type description. It is replaced by the name in
        // infoIllness when userInfo and infoIllness are both present and that name is non-empty.
        if (orderInfo.userInfo != null && orderInfo.infoIllness != null && !TextUtils.isEmpty(orderInfo.infoIllness.userName)) {
            orderName = orderInfo.infoIllness.userName;
        }
        inputMenu.setVisibility(View.GONE);
        // lastId is the order id stored by onInquiryFormSent under the partner-specific key, or
        // empty if none was stored. imOrderId and orderType come from the newest message in the
        // conversation and stay empty when there is none. Both are compared below so the same
        // notice is not added twice.
        String lastId = SpUtils.getString(getContext(), String.format("%s_%s", toChatUsername, "last_im_order_id"), "");
        String imOrderId = "";
        String orderType = "";
        if (conversation != null) {
            EMMessage message = conversation.getLastMessage();
            if (message != null) {
                imOrderId = message.getStringAttribute("orderId", "");
                orderType = message.getStringAttribute("orderType", "");
            }
        }

        if (orderInfo.flag == 1 || orderInfo.flag == 2) {
            inputMenu.setVisibility(View.VISIBLE);
        }

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // pay flag 1: waiting for payment
        if (1 == orderInfo.payFlag) {
            showUnpaidDialog(orderInfo.id);
        }

        if (chatInfo.orderType == Integer.MAX_VALUE) return;


        // For flag 0, a paid order whose form was already sent gets a local -3 waiting notice,
        // unless the newest message is already -3 or 6. A paid order without that saved id goes to
        // presenter.sendOrderStatus instead. Separately, an unpaid order gets a -1 notice unless
        // the newest message already carries its id.
        switch (orderInfo.flag) {
            case 0:
                if (orderInfo.id.equals(lastId)) {
                    // 当前订单id与上次保存的订单相同，发送订单状态
                    if (2 == orderInfo.payFlag && !"-3".equals(orderType) && !"6".equals(orderType)) {
                        EMMessage message = EMMessage.createTxtSendMessage("正在等待医生接诊", toChatUsername);
                        message.setAttribute("orderId", orderInfo.id);
                        message.setAttribute("orderType", "-3");
                        message.setAttribute("orderDetailName", "正在等待医生接诊");
                        message.setAttribute("orderName", orderName);
                        message.setStatus(EMMessage.Status.SUCCESS);
                        saveMessage(message);
                    }
                } else {
                    // 发送提示信息
                    if (2 == orderInfo.payFlag)
                        presenter.sendOrderStatus(orderInfo.id, orderName);
                }
                if (1 == orderInfo.payFlag && !orderInfo.id.equals(imOrderId)) {
                    EMMessage message = EMMessage.createTxtSendMessage("你的订单未完成付款，付款后才能开启问诊", toChatUsername);
                    message.setAttribute("orderId", orderInfo.id);
                    message.setAttribute("orderType", "-1");
                    message.setAttribute("orderDetailName", "你的订单未完成付款，付款后才能开启问诊");
                    message.setAttribute("orderName", orderName);
                    message.setStatus(EMMessage.Status.SUCCESS);
                    saveMessage(message);
                }
                break;
            case 1:
            case 2:// 如果该单子正在进行, 当前进入页面需要判断进入的单子是否为该单子(订单id)
                // The -2 notice is skipped when the newest message is already -2, so reopening the
                // chat does not stack it. The type 2 supplement message has no such check and is
                // sent on each load that reaches this branch with a matching orderId.
                if (2 == chatInfo.orderType) {// 如果进入页面的订单类型是追问
                    if (orderInfo.id.equals(chatInfo.orderId)) {
                        EMMessage message = EMMessage.createTxtSendMessage("问诊表补充", toChatUsername);
                        message.setAttribute("orderId", orderInfo.id);
                        message.setAttribute("orderDetailName", "问诊表补充");
                        message.setAttribute("orderType", "2");
                        message.setAttribute("orderName", orderName);
                        sendMessage(message);
                    }
                } else if (1 == chatInfo.orderType && !"-2".equals(orderType)) {// 如果进入页面的订单类型问普通问诊订单
                    EMMessage message = EMMessage.createTxtSendMessage("您与医生的问诊还未结束，请先完成上次问诊。", toChatUsername);
                    message.setAttribute("orderId", orderInfo.id);
                    message.setAttribute("orderType", "-2");
                    message.setAttribute("orderDetailName", "您与医生的问诊还未结束，请先完成上次问诊。");
                    message.setAttribute("orderName", orderName);
                    message.setStatus(EMMessage.Status.SUCCESS);
                    saveMessage(message);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The dialog is kept in a local rather than the dialog field, so order reloads never dismiss
     * it. Confirming asks the presenter to end the inquiry; the other button does nothing beyond
     * closing it.
     */
    public void showEndInquiryDialog(final String orderId, final String orderName) {
        final CustomDialogFragment dialog = CustomDialogFragment.newInstance("问诊提示", "本次问诊是否还有疑问？没有疑问，可立即结束问诊。如有疑问，可在24小时内继续问诊。", "确认结束", "继续问诊", new CustomDialogFragment.OnDialogClickListener() {
            @Override
            public void onLeftClick() {
                presenter.endInquiry(orderId, orderName);
            }

            @Override
            public void onRightClick() {

            }
        });
        dialog.show(getChildFragmentManager(), "tab");
    }

    @Override
    public void onInquiryEnded(String orderId, String orderName) {
        // After the type 5 end message is sent, chatInfo.orderType is set to 1, which also clears
        // the pause marker. The order is then reloaded, so the flag switch in onOrderInfoLoaded
        // runs again with the new state.
        EMMessage message = EMMessage.createTxtSendMessage("结束订单问诊", toChatUsername);
        message.setAttribute("orderId", orderId);
        message.setAttribute("orderType", "5");
        message.setAttribute("orderDetailName", "结束订单问诊");
        message.setAttribute("orderName", orderName);
        sendMessage(message);

        inputMenu.setVisibility(View.GONE);
        chatInfo.orderType = 1;
        presenter.loadOrderInfo(chatInfo.userId);
    }

    @Override
    public void onInquiryFormSent(String orderId, String orderName) {
        // Saving the order id first lets a later load with flag 0 match it as lastId, so that load
        // adds the local waiting notice instead of calling sendOrderStatus.
        SpUtils.putString(getContext(), String.format("%s_%s", toChatUsername, "last_im_order_id"), orderId);
        EMMessage message = EMMessage.createTxtSendMessage("问诊表", toChatUsername);
        message.setAttribute("orderId", orderId);
        message.setAttribute("orderType", "1");
        message.setAttribute("orderDetailName", "问诊表");
        message.setAttribute("orderName", orderName);
        sendMessage(message);
    }

    @Override
    public void onEnterToChatDetails() {

    }

    /**
     * chat row provider
     */
    private final class ChatRowProvider implements EaseCustomChatRowProvider {
        /**
         * getCustomChatRowType returns type codes from 1 to 19, and 0 for messages without a
         * custom row.
         */
        @Override
        public int getCustomChatRowTypeCount() {
            //used to count the number of different chat row
            return 19;
        }

        /**
         * Only text messages get custom types. The checks run in a fixed order, so a message with
         * several markers takes the first match: a voice call flag wins over a video flag, and
         * both win over recall, conference and orderType. For example, a received orderType 1
         * message yields 11 and a sent one 10; -3, 4 and 6 all share 14, and -1 and -2 share 15.
         */
        @Override
        public int getCustomChatRowType(EMMessage message) {
            if (message.getType() == EMMessage.Type.TXT) {
                //语音通话类型
                if (message.getBooleanAttribute("is_voice_call", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? 2 : 1;
                } else if (message.getBooleanAttribute("is_video_call", false)) {
                    //视频通话类型
                    return message.direct() == EMMessage.Direct.RECEIVE ? 4 : 3;
                } else if (message.getBooleanAttribute("message_recall", false)) {
                    return 9;
                } else if (!"".equals(message.getStringAttribute("conferenceId", ""))) {
                    return 5;
                } else if ("invite".equals(message.getStringAttribute("em_conference_op", ""))) {
                    return 6;
                    //发送的自定义消息类型
                } else if ("1".equals(message.getStringAttribute("orderType", ""))) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? 11 : 10;
                } else if ("2".equals(message.getStringAttribute("orderType", ""))) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? 19 : 18;
                } else if ("3".equals(message.getStringAttribute("orderType", ""))) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? 13 : 12;
                } else if ("-3".equals(message.getStringAttribute("orderType", ""))) {
                    return 14;
                } else if ("4".equals(message.getStringAttribute("orderType", ""))) {
                    return 14;
                } else if ("-1".equals(message.getStringAttribute("orderType", ""))) {
                    return 15;
                } else if ("-2".equals(message.getStringAttribute("orderType", ""))) {
                    return 15;
                } else if ("5".equals(message.getStringAttribute("orderType", ""))) {
                    // For orderType 5 the direction mapping is reversed from the other order
                    // codes: received gives 16 and sent gives 17.
                    return message.direct() == EMMessage.Direct.RECEIVE ? 16 : 17;
                } else if ("6".equals(message.getStringAttribute("orderType", ""))) {
                    return 14;
                }
            }
            return 0;
        }

        /**
         * Classifies messages the same way as getCustomChatRowType, so each type code is always
         * drawn by the same presenter. The orderType checks come in a different order here, which
         * changes nothing because a message has a single orderType. Voice and video calls share
         * VoiceCallPresenter, and null is returned for everything else.
         */
        @Override
        public EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
            if (message.getType() == EMMessage.Type.TXT) {
                // 语音通话，视频通话
                if (message.getBooleanAttribute("is_voice_call", false) ||
                        message.getBooleanAttribute("is_video_call", false)) {
                    return new VoiceCallPresenter();
                } else if (message.getBooleanAttribute("message_recall", false)) {
                    return new RecallPresenter();
                } else if (!"".equals(message.getStringAttribute("conferenceId", ""))) {
                    return new ConferenceInvitePresenter();
                } else if ("invite".equals(message.getStringAttribute("em_conference_op", ""))) {
                    return new ConferenceInviteRow();
                } else if ("1".equals(message.getStringAttribute("orderType", ""))) {
                    return new InquiryTabPresenter();
                } else if ("2".equals(message.getStringAttribute("orderType", ""))) {
                    return new InquiryReplenishPresenter();
                } else if ("3".equals(message.getStringAttribute("orderType", ""))) {
                    return new DiagnosisPresenter();
                } else if ("-1".equals(message.getStringAttribute("orderType", ""))) {
                    return new InquiryIngPresenter();
                } else if ("-2".equals(message.getStringAttribute("orderType", ""))) {
                    return new InquiryIngPresenter();
                } else if ("-3".equals(message.getStringAttribute("orderType", ""))) {
                    return new InquiryDescPresenter();
                } else if ("4".equals(message.getStringAttribute("orderType", ""))) {
                    return new InquiryDescPresenter();
                } else if ("5".equals(message.getStringAttribute("orderType", ""))) {
                    return new InquiryEndPresenter();
                } else if ("6".equals(message.getStringAttribute("orderType", ""))) {
                    return new InquiryDescPresenter();
                }
            }
            return null;
        }
    }
}
