/*
 * Drives ChatActivity against a local test server and the IM client. setUp signs up a user, stores
 * that user's IM account where the login presenters keep it, and clears the doctor conversation.
 * The chat is opened either from the Doctor tab's consultation data or from an order as the
 * cashier opens it, and the controller is kept so that tearDown can destroy the screen. The row,
 * tap, menuItem, confirmDialog and follow helpers read the message list, press bubbles, menu
 * entries and the dialog's acting button, and build the next screen from the chat's started
 * intent. The tests cover sending text and a picture, a chat destroyed before its data arrives,
 * the doctor's sheet and end messages, an unpaid order's route to the cashier, and a video call.
 */
package com.zenmeria.chat.ui;

import static com.zenmeria.testing.Screens.await;
import static com.zenmeria.testing.Screens.idle;
import static com.zenmeria.testing.Screens.settle;
import static com.zenmeria.testing.TestServer.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.zenmeria.base.BaseApplication;
import com.zenmeria.base.net.ApiClient;
import com.zenmeria.base.utils.SpUtils;
import com.zenmeria.chat.ChatInfo;
import com.zenmeria.chat.widget.ChatRowInquiryEnd;
import com.zenmeria.chat.widget.ChatRowInquiryTab;
import com.zenmeria.chat.widget.ChatRowVoiceCall;
import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.api.service.CommonApi;
import com.zenmeria.cloudclinic.api.service.OrderApi;
import com.zenmeria.cloudclinic.api.service.OrderServiceTest;
import com.zenmeria.cloudclinic.doctor.api.DoctorApi;
import com.zenmeria.cloudclinic.doctor.entity.IllnessDoctor;
import com.zenmeria.cloudclinic.doctor.ui.activity.InquiryTabActivity;
import com.zenmeria.cloudclinic.entity.ImAccountInfo;
import com.zenmeria.cloudclinic.home.ui.activity.HomeCashierDeskActivity;
import com.zenmeria.cloudclinic.order.entity.OrderDetailInfo;
import com.zenmeria.cloudclinic.patient.MainActivity;
import com.zenmeria.cloudclinic.patient.R;
import com.zenmeria.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    /**
     * Started fresh in each setUp and stopped in tearDown.
     */
    private Server server;
    /**
     * Kept so that tearDown can pause, stop and destroy the chat. A test that destroys the chat
     * itself sets this to null.
     */
    private ActivityController<ChatActivity> controller;
    private ChatActivity chat;
    /**
     * The message list, whose adapter builds the rows that the assertions inspect.
     */
    private ListView list;

    @Before
    public void setUp() {
        server = TestServer.start();
        // Every test's orders and IM account belong to this newly signed-up user.
        TestServer.signUp(server, "13800000009", "pw");
        // as the login presenters keep the IM account
        ImAccountInfo im = CommonApi.getCommonService().getImAccount(new ReqBase<>(data())).blockingFirst().data;
        // Stored under im_id and im_pwd, the keys where the app keeps the IM login.
        SpUtils.put(BaseApplication.getInstance(), "im_id", im.imId);
        SpUtils.put(BaseApplication.getInstance(), "im_pwd", im.imPwd);
        // The IM keeps its conversations in process: on a fresh install there are none.
        EMClient.getInstance().login(im.imId, im.imPwd, new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        // getConversation can return null on a fresh install, and the loop below treats that case
        // as an empty list.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("doc_zhangming");
        for (EMMessage message : conversation == null ? new ArrayList<EMMessage>() : conversation.getAllMessages()) {
            // Each message is removed by id, so every test starts with no messages for
            // doc_zhangming.
            conversation.removeMessage(message.getMsgId());
        }
        // Logs out so that the chat opened in a test performs its own IM login.
        EMClient.getInstance().logout(true, null);
    }

    @After
    public void tearDown() {
        // A chat left open would keep listening to the IM, which outlives the test.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    private void openFromDoctorTab() {
        open(fromDoctorTab());
    }

    /** The chat as the Doctor tab's consultation list opens it, on the new user's consultation. */
    private static ChatInfo fromDoctorTab() {
        // Takes the first consultation row, which is the new user's only one in these tests.
        IllnessDoctor row = ApiClient.getService(DoctorApi.class).getIllnessDoctors(ReqBase.create(data())).blockingFirst().data.get(0);
        ChatInfo info = new ChatInfo(row.imId, row.doctorInfo.doctorId);
        info.userName = row.doctorInfo.name;
        info.orderId = row.id;
        info.portrait = row.doctorInfo.portrait;
        return info;
    }

    /** Opens the chat as the cashier does once an order is paid, or as it is reached for one. */
    private void openFromCashier(String orderId) {
        OrderDetailInfo order = OrderApi.getOrderService().getOrderById(ReqBase.create(data("id", orderId))).blockingFirst().data;
        ChatInfo info = new ChatInfo(order.doctorImId, order.doctorId);
        // orderType 1 is what the cashier path sets, and the Doctor-tab path leaves the field
        // unset.
        info.orderType = 1;
        info.orderId = order.id;
        info.userName = order.doctorName;
        info.portrait = order.portrait;
        info.orderName = order.getOrderTypeString();
        open(info);
    }

    private void open(ChatInfo info) {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChatActivity.start(main, info);
        // The intent that ChatActivity.start recorded on MainActivity's shadow is used to build
        // the chat, and the controller keeps that chat's lifecycle in the test's hands.
        controller = Robolectric.buildActivity(ChatActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        chat = controller.get();
        list = chat.findViewById(R.id.message_list);
    }

    private View row(int position) {
        // Idling first lets posted adapter updates land, and getView with a null convertView
        // builds a fresh row each time, so an earlier row is never reused.
        idle();
        return list.getAdapter().getView(position, null, list);
    }

    private String text(int position) {
        return ((TextView) row(position).findViewById(R.id.tv_chatcontent)).getText().toString();
    }

    private void tap(View row) {
        row.findViewById(R.id.bubble).performClick();
        idle();
    }

    private View menuItem(int index) {
        // Menu entries are addressed by position: index 0 opens the attachment sheet and index 1
        // is the video call.
        return ((ViewGroup) chat.findViewById(R.id.extend_menu)).getChildAt(index);
    }

    /** Clicks the left button of the chat's dialog (the one that acts). */
    private void confirmDialog() {
        // The dialog belongs to the child fragment manager of the chat's first fragment, under the
        // tag tab. If another fragment comes first, this lookup fails.
        DialogFragment dialog = (DialogFragment) chat.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("tab");
        dialog.getDialog().findViewById(R.id.dialog_left_btn).performClick();
        idle();
    }

    private <T extends Activity> T follow(Class<T> screen) {
        Intent intent = shadowOf(chat).getNextStartedActivity();
        // Asserts the target class before building, so a wrong navigation fails with a clear
        // message instead of a cast error.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static EMMessage fromDoctor(String text, String orderId, String orderType) {
        // A received text message from doc_zhangming carrying orderId, orderType and
        // orderDetailName attributes, with the text repeated as the detail name.
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom("doc_zhangming");
        message.addBody(new EMTextMessageBody(text));
        message.setAttribute("orderId", orderId);
        message.setAttribute("orderType", orderType);
        message.setAttribute("orderDetailName", text);
        return message;
    }

    @Test
    public void aPaidConsultationsChatShowsTheDoctorAndTheMessagesSent() throws Exception {
        // Saving the order as sv11 is followed by pay and accept, so the consultation is active
        // when the chat opens.
        String id = OrderServiceTest.saveOrder("sv11");
        server.pay(id);
        server.accept(id);
        openFromDoctorTab();
        // The input menu becomes visible only once the consultation has loaded, so this wait gates
        // the sends below.
        await(() -> chat.findViewById(R.id.input_menu).getVisibility() == View.VISIBLE);
        assertEquals("张明", ((TextView) chat.findViewById(R.id.title)).getText().toString());

        EditText input = chat.findViewById(R.id.et_sendmessage);
        input.setText("头还是晕");
        chat.findViewById(R.id.btn_send).performClick();
        input.setText("要复查吗");
        chat.findViewById(R.id.btn_send).performClick();
        assertEquals("头还是晕", text(0));
        assertEquals("要复查吗", text(1));
        // The hidden status view on the second row means that message is not shown as pending or
        // failed.
        assertEquals(View.GONE, row(1).findViewById(R.id.msg_status).getVisibility());

        menuItem(0).performClick();
        idle();
        RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        // The sheet's second entry is expected to launch an activity for a result, which the lines
        // below answer.
        sheet.getChildAt(1).performClick();
        File picture = new File(chat.getCacheDir(), "x-ray.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An 8 by 8 PNG in the chat's cache directory stands in for the chosen picture.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the pending request with RESULT_OK and the picture's file URI, as a picker
        // would.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        // Three rows: the two texts plus the picture.
        assertEquals(3, list.getAdapter().getCount());
        assertNotNull(((ImageView) row(2).findViewById(R.id.iv_chatimage)).getDrawable());

        // a picture and text consultation has no video call
        menuItem(1).performClick();
        // The toast explains the refusal, and no call screen is started.
        assertEquals("当前订单不可使用视频聊天", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChatLeftBeforeItsConsultationLoadsShowsNothing() throws Exception {
        String id = OrderServiceTest.saveOrder("sv11");
        server.pay(id);
        server.accept(id);
        ChatInfo info = fromDoctorTab();
        // a slow network: the server answers once the chat is gone
        synchronized (server) {
            open(info);
            // The chat is destroyed inside the block, before the server can answer, and the null
            // controller keeps tearDown from destroying it twice.
            controller.pause().stop().destroy();
            controller = null;
        }
        // an answer that crashes the screen's code ends in RxJava's error handler
        List<Throwable> crashes = new ArrayList<>();
        // The global handler is replaced only for the wait, and the reset after it keeps the list
        // from capturing errors in later tests.
        RxJavaPlugins.setErrorHandler(crashes::add);
        // settle gives the delayed answers time to arrive after the chat is gone.
        settle(500);
        RxJavaPlugins.reset();
        // Comparing with the list's text shows any captured exception in the failure message.
        assertEquals("[]", crashes.toString());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void theSheetGoesToTheDoctorAndTheDoctorsMessagesShowAsTheirRows() throws Exception {
        String id = OrderServiceTest.saveOrder("sv11");
        server.pay(id);
        openFromCashier(id);
        // An order that is paid but not yet accepted opens with a single sheet row.
        await(() -> list.getAdapter().getCount() == 1);
        assertTrue(row(0) instanceof ChatRowInquiryTab);

        // Accepting after the chat is open means the doctor's messages below arrive in a live
        // chat.
        server.accept(id);
        // orderType 1 delivers a sheet row, and 5 delivers an end-of-consultation request.
        EMClient.getInstance().chatManager().deliverMessage(fromDoctor("问诊表", id, "1"));
        EMClient.getInstance().chatManager().deliverMessage(fromDoctor("结束订单问诊", id, "5"));
        assertTrue(row(1) instanceof ChatRowInquiryTab);
        assertEquals("问诊表", ((TextView) row(1).findViewById(R.id.tv_title)).getText().toString());
        assertTrue(row(2) instanceof ChatRowInquiryEnd);

        // Tapping the sheet row's bubble opens InquiryTabActivity, and follow checks that this is
        // the screen started.
        tap(row(1));
        InquiryTabActivity sheet = follow(InquiryTabActivity.class);
        assertFalse(sheet.isFinishing());
    }

    @Test
    public void endingTheConsultationAtTheDoctorsRequest() throws Exception {
        String id = OrderServiceTest.saveOrder("sv11");
        server.pay(id);
        server.accept(id);
        openFromDoctorTab();
        await(() -> chat.findViewById(R.id.input_menu).getVisibility() == View.VISIBLE);
        // The doctor's end request, orderType 5, becomes row 0 in a chat that had no messages.
        EMClient.getInstance().chatManager().deliverMessage(fromDoctor("结束订单问诊", id, "5"));

        tap(row(0));
        // The acting button of the dialog raised by the tap confirms the end.
        confirmDialog();
        // The second row is the end notice that appears after confirming.
        await(() -> list.getAdapter().getCount() == 2);
        assertTrue(row(1) instanceof ChatRowInquiryEnd);
        // The server now records the consultation as ended, so confirming reached the backend as
        // well.
        assertEquals("问诊结束", OrderApi.getOrderService().getOrderById(ReqBase.create(data("id", id))).blockingFirst().data.illnessStatus);
    }

    @Test
    public void anUnpaidOrdersDialogLeadsToTheCashier() throws Exception {
        String id = OrderServiceTest.saveOrder("sv11");
        // No pay call is made, so the order stays unpaid and the chat opens on the payment notice.
        openFromCashier(id);
        await(() -> list.getAdapter().getCount() == 1);
        assertEquals("你的订单未完成付款，付款后才能开启问诊", ((TextView) row(0).findViewById(R.id.tv_title)).getText().toString());

        confirmDialog();
        // The dialog's acting button leads to the cashier screen, which stays open.
        assertFalse(follow(HomeCashierDeskActivity.class).isFinishing());
    }

    @Test
    public void aVideoConsultationPlacesAVideoCall() throws Exception {
        // sv12 is the video consultation, unlike the sv11 used by the picture and text tests.
        String id = OrderServiceTest.saveOrder("sv12");
        server.pay(id);
        server.accept(id);
        // The camera grant lets the call screen start without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        openFromDoctorTab();
        await(() -> chat.findViewById(R.id.input_menu).getVisibility() == View.VISIBLE);

        menuItem(1).performClick();
        // Pausing the chat mirrors it going to the background while the call screen is in front,
        // and resuming afterward lets it show the call record.
        controller.pause();
        VideoCallActivity call = follow(VideoCallActivity.class);
        assertEquals("doc_zhangming", ((TextView) call.findViewById(R.id.tv_nick)).getText().toString());
        call.findViewById(R.id.btn_hangup_call).performClick();
        assertTrue(call.isFinishing());
        controller.resume();
        // After hang-up the chat's first row is the voice-call record.
        assertTrue(row(0) instanceof ChatRowVoiceCall);
    }
}
