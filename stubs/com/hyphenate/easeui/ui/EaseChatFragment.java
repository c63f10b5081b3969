/*
 * Stand-in for EaseUI's EaseChatFragment (com.hyphenate.easeui.ui), the Hyphenate chat screen kit,
 * which no registry serves: a small working chat screen. Its arguments name the peer ("userId") and
 * the chat type ("chatType": 1 single chat, the default; 2 group; 3 chat room). It shows the
 * conversation's messages in a list of chat rows, sends the text typed in its input, and sends
 * pictures (from the camera or the gallery), videos and files through the send* methods. A message
 * from the peer refreshes the list while the screen is resumed. The helper set by a subclass gives
 * the app's rows and message attributes and hears the taps.
 */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.util.PathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class EaseChatFragment extends Fragment implements EMMessageListener {

    /** What the app sets on the chat screen: its rows and attributes, and what it does on taps. */
    public interface EaseChatFragmentHelper {
        /** Sets the app's attributes on a message about to be sent. */
        void onSetMessageAttributes(EMMessage message);

        /** The right part of the title bar was tapped. */
        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        /** True when the tap was taken; else the row's presenter gets it. */
        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        /** An item of the extend menu (registered in registerExtendMenuItem) was tapped. */
        boolean onExtendMenuItemClick(int itemId, View view);

        /** The app's rows, or null. */
        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    private static final int REQUEST_CODE_CAMERA = 2;
    private static final int REQUEST_CODE_LOCAL = 3;

    protected int chatType;
    protected String toChatUsername;
    protected EaseTitleBar titleBar;
    protected EaseChatMessageList messageList;
    protected EaseChatInputMenu inputMenu;
    protected EMConversation conversation;
    protected ClipboardManager clipboard;
    /** The message last long-tapped. */
    protected EMMessage contextMenuMessage;
    protected MyItemClickListener extendMenuItemClickListener;
    private EaseChatFragmentHelper chatFragmentHelper;
    private boolean showExtendMenu = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EaseUI.getInstance().getNotifier().init(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        chatType = args.getInt("chatType", 1);
        toChatUsername = args.getString("userId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState, true);
    }

    /** The screen, with or without the more button that opens the extend menu. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, boolean showExtendMenu) {
        this.showExtendMenu = showExtendMenu;
        return inflater.inflate(R.layout.fragment_ease_chat, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleBar = (EaseTitleBar) getView().findViewById(R.id.title_bar);
        initView();
        setUpView();
    }

    protected void initView() {
        messageList = (EaseChatMessageList) getView().findViewById(R.id.message_list);
        inputMenu = (EaseChatInputMenu) getView().findViewById(R.id.input_menu);
        inputMenu.setExtendMenuShown(showExtendMenu);
        clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        extendMenuItemClickListener = new MyItemClickListener();
        registerExtendMenuItem();
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {
                sendBigExpressionMessage(emojicon.getName(), emojicon.getIdentityCode());
            }
        });
    }

    /** Opens the conversation and shows it; a subclass sets its helper before this runs. */
    protected void setUpView() {
        titleBar.setTitle(toChatUsername);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onEnterToChatDetails();
                }
            }
        });
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                EMConversation.EMConversationType.values()[chatType - 1], true);
        conversation.markAllMessagesAsRead();
        messageList.init(conversation, chatFragmentHelper != null ? chatFragmentHelper.onSetCustomChatRowProvider() : null);
        messageList.setItemClickListener(new EaseChatMessageList.MessageListItemClickListener() {
            @Override
            public boolean onBubbleClick(EMMessage message) {
                return chatFragmentHelper != null && chatFragmentHelper.onMessageBubbleClick(message);
            }

            @Override
            public void onBubbleLongClick(EMMessage message) {
                contextMenuMessage = message;
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onMessageBubbleLongClick(message);
                }
            }

            @Override
            public void onUserAvatarClick(String username) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarClick(username);
                }
            }

            @Override
            public void onUserAvatarLongClick(String username) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarLongClick(username);
                }
            }
        });
    }

    /** Adds the items of the extend menu: the kit has none of its own. */
    protected void registerExtendMenuItem() {
    }

    /** Whether to tell the peer of typing: the in-process IM has no peer online, so nothing does. */
    protected boolean turnOnTyping() {
        return false;
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    @Override
    public void onResume() {
        super.onResume();
        messageList.refresh();
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    public void onBackPressed() {
        getActivity().finish();
    }

    /** Types "@username " in a group chat. */
    protected void inputAtUsername(String username, boolean autoAddAtSymbol) {
        if (chatType != 2 || username.equals(EMClient.getInstance().getCurrentUser())) {
            return;
        }
        inputMenu.insertText((autoAddAtSymbol ? "@" : "") + username + " ");
    }

    protected void inputAtUsername(String username) {
        inputAtUsername(username, true);
    }

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    protected void sendBigExpressionMessage(String name, String identityCode) {
        EMMessage message = EMMessage.createTxtSendMessage("[" + name + "]", toChatUsername);
        if (identityCode != null) {
            message.setAttribute("em_expression_id", identityCode);
        }
        message.setAttribute("em_is_big_expression", true);
        sendMessage(message);
    }

    protected void sendImageMessage(String imagePath) {
        sendMessage(EMMessage.createImageSendMessage(imagePath, false, toChatUsername));
    }

    protected void sendVideoMessage(String videoPath, String thumbPath, int videoLength) {
        sendMessage(EMMessage.createVideoSendMessage(videoPath, thumbPath, videoLength, toChatUsername));
    }

    protected void sendFileMessage(String filePath) {
        sendMessage(EMMessage.createFileSendMessage(filePath, toChatUsername));
    }

    /** Sends the message with the helper's attributes and shows it at the end of the list. */
    protected void sendMessage(EMMessage message) {
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        if (chatType == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == 3) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        messageList.refreshSelectLast();
    }

    protected void sendPicByUri(Uri uri) {
        String path = localPath(uri, PathUtil.getInstance().getImagePath());
        if (path != null) {
            sendImageMessage(path);
        }
    }

    protected void sendFileByUri(Uri uri) {
        String path = localPath(uri, PathUtil.getInstance().getFilePath());
        if (path != null) {
            sendFileMessage(path);
        }
    }

    /** The file of a file: uri, or a copy in dir of what another uri holds; null when unreadable. */
    private String localPath(Uri uri, File dir) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath()).isFile() ? uri.getPath() : null;
        }
        File file = new File(dir, System.currentTimeMillis() + "_" + uri.getLastPathSegment());
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }

    /** Takes a picture with the camera app; it is sent when it comes back. */
    protected void selectPicFromCamera() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE_CAMERA);
    }

    /** Picks a picture from the gallery; it is sent when it comes back. */
    protected void selectPicFromLocal() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CODE_LOCAL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_CAMERA && data.getExtras() != null) {
            // without an output uri the camera app hands back the picture itself
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            File file = new File(PathUtil.getInstance().getImagePath(), "camera" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                return;
            }
            sendImageMessage(file.getAbsolutePath());
        } else if (requestCode == REQUEST_CODE_LOCAL && data.getData() != null) {
            sendPicByUri(data.getData());
        }
    }

    /** A message of this conversation refreshes the list and is read. */
    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            if (conversation.conversationId().equalsIgnoreCase(message.conversationId())) {
                messageList.refreshSelectLast();
                conversation.markMessageAsRead(message.getMsgId());
            }
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
        messageList.refresh();
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
    }

    /** Hands a tap on an extend menu item to the helper. */
    protected class MyItemClickListener implements EaseChatInputMenu.EaseChatExtendMenuItemClickListener {
        @Override
        public void onClick(int itemId, View view) {
            if (chatFragmentHelper != null) {
                chatFragmentHelper.onExtendMenuItemClick(itemId, view);
            }
        }
    }
}
