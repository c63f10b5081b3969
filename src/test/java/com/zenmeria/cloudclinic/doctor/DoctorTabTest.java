/*
 * Drives the patient app's Doctor tab under Robolectric, starting from MainActivity and talking to
 * a test server that is started and stopped around each test. setUp signs up an account, fetches
 * its IM account and stores the id and password under im_id and im_pwd, so the chat screens can
 * log in. consultation saves and pays an order. doctorRow launches the main screen, selects tab 1
 * and waits for the first row of the chosen page. follow turns the next started intent into a
 * running activity. doctorSays injects incoming IM messages as if the doctor had sent them. bubble
 * and text read views back. page and the im_id check both read main, so doctorRow must run before
 * either.
 */
package com.zenmeria.cloudclinic.doctor;

import static com.zenmeria.testing.Screens.await;
import static com.zenmeria.testing.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.zenmeria.base.BaseApplication;
import com.zenmeria.base.net.ApiClient;
import com.zenmeria.base.utils.SpUtils;
import com.zenmeria.chat.ui.ChatActivity;
import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.api.service.CommonService;
import com.zenmeria.cloudclinic.api.service.OrderService;
import com.zenmeria.cloudclinic.doctor.ui.activity.InquiryTabActivity;
import com.zenmeria.cloudclinic.doctor.ui.activity.InquiryTabUpdateActivity;
import com.zenmeria.cloudclinic.doctor.ui.fragment.CollectDoctorFragment;
import com.zenmeria.cloudclinic.doctor.ui.fragment.DoctorFragment;
import com.zenmeria.cloudclinic.doctor.ui.fragment.InquiryDoctorFragment;
import com.zenmeria.cloudclinic.entity.ImAccountInfo;
import com.zenmeria.cloudclinic.home.api.DoctorApi;
import com.zenmeria.cloudclinic.home.entity.ReqOrderInfo;
import com.zenmeria.cloudclinic.home.ui.activity.HomeDocDetailInfoActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import server.Server;

/**
 * The Doctor tab's jobs as a new user does them from the launcher, against stubs/server: the
 * consultation is saved and paid through the app's services and the server, as the cashier does.
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorTabTest {

    private Server server;
    /**
     * Assigned only in doctorRow, which builds a new MainActivity on every call. page reads the
     * latest one.
     */
    private FragmentActivity main;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.signUp(server, "13800000008", "abc12345");
        // the IM account, saved as the app's login saves it
        ImAccountInfo im = ApiClient.getService(CommonService.class)
                .getImAccount(new ReqBase<>(new HashMap<String, Object>())).blockingFirst().data;
        // The chat test later compares the current IM user with this stored im_id.
        SpUtils.put(BaseApplication.getInstance(), "im_id", im.imId);
        SpUtils.put(BaseApplication.getInstance(), "im_pwd", im.imPwd);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aPaidConsultationListsWithItsDoctorAndOpensTheChat() {
        // An empty images string makes a consultation without photos. It is already paid when
        // returned, so acceptance can succeed.
        String orderId = consultation("");
        assertTrue(server.accept(orderId));
        View row = doctorRow(InquiryDoctorFragment.class);
        // doc1 is shown in the row under the name 张明.
        assertEquals("张明", text(row, R.id.tv_doc_name));

        row.performClick();
        ActivityController<ChatActivity> chat = follow(ChatActivity.class);
        assertNotNull(chat.get().getSupportFragmentManager().findFragmentById(R.id.fl_chat));
        // Only the stored id is lowercased before the comparison, so a stored id in other case
        // still matches the IM client's current user.
        assertEquals(SpUtils.getString(main, "im_id", "").toLowerCase(), EMClient.getInstance().getCurrentUser());
        // The chat is taken through pause, stop and destroy before the next message, so that
        // message arrives with no chat activity alive.
        chat.pause().stop().destroy();

        // the doctor writes while the tab shows: the row shows it, unread
        doctorSays("请按时服药", null, null);
        // Runs pending main-looper work so the list can rebind to the new message before it is
        // read.
        idle();
        // The row is looked up again instead of reusing row, reading whichever view sits at
        // position 0 now. The tv_unread count of 1 matches the single message delivered.
        row = ((RecyclerView) page(InquiryDoctorFragment.class).getView().findViewById(R.id.recyclerview)).getChildAt(0);
        assertEquals("请按时服药", text(row, R.id.tv_message));
        assertEquals("1", text(row, R.id.tv_unread));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_unread).getVisibility());
    }

    @Test
    public void aFollowedDoctorListsOpensAndUnfollowingRemovesIt() {
        // doc2 is followed through the API before the tab is opened, so the followed page has a
        // row to show.
        ApiClient.getService(DoctorApi.class).addAttention(ReqBase.create(TestServer.data("doctorId", "doc2"))).blockingFirst();
        View row = doctorRow(CollectDoctorFragment.class);
        assertEquals("李华", text(row, R.id.tv_doc_name));

        row.performClick();
        // follow asserts that the row opened the doctor's detail page. The test then keeps working
        // on the row of the tab behind it.
        follow(HomeDocDetailInfoActivity.class);

        row.findViewById(R.id.cbCollect).performClick();
        // The list is captured before the click's effect lands, because the row may be removed
        // from it.
        final RecyclerView list = (RecyclerView) row.getParent();
        await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSheetShowsTheDescriptionAndPhotos() throws IOException {
        // Uploads one PNG as a multipart part named files. The first returned path becomes the
        // consultation's images string.
        String photo = ApiClient.getService(CommonService.class).uploadImages(Collections.singletonList(MultipartBody.Part
                .createFormData("files", "a.png", RequestBody.create(MediaType.parse("image/png"), photo()))))
                .blockingFirst().data.get(0).path;
        consultation(photo);
        doctorRow(InquiryDoctorFragment.class).performClick();
        ActivityController<ChatActivity> chat = follow(ChatActivity.class);
        // the paid consultation's sheet goes to the doctor as a message: its bubble opens the sheet
        await(() -> bubble(chat.get(), "问诊表") != null);
        // bubble searches from the newest row back, so the click goes to the last 问诊表 bubble in
        // the list.
        bubble(chat.get(), "问诊表").performClick();
        final InquiryTabActivity sheet = follow(InquiryTabActivity.class).get();
        // The sheet's list may not be inflated or filled yet, so the test waits for both the view
        // type and a single item. The consultation carries one uploaded image.
        await(() -> sheet.findViewById(R.id.recyclerview) instanceof RecyclerView
                && ((RecyclerView) sheet.findViewById(R.id.recyclerview)).getChildCount() == 1);
        assertEquals("头痛三天", text(sheet.getWindow().getDecorView(), R.id.tvIllness));
    }

    @Test
    public void anAdditionWithAPhotoIsSavedAndAnEmptyOneRefused() throws IOException {
        String orderId = consultation("");
        assertTrue(server.accept(orderId));
        doctorRow(InquiryDoctorFragment.class).performClick();
        ActivityController<ChatActivity> chat = follow(ChatActivity.class);
        // the doctor asks for more
        doctorSays("问诊表补充", orderId, "2");
        await(() -> bubble(chat.get(), "问诊表补充") != null);
        bubble(chat.get(), "问诊表补充").performClick();
        final InquiryTabUpdateActivity update = follow(InquiryTabUpdateActivity.class).get();
        final View screen = update.getWindow().getDecorView();
        // The update screen loads the saved description asynchronously, so the test waits for 头痛三天
        // before editing.
        await(() -> "头痛三天".equals(text(screen, R.id.tvIllness)));

        ((TextView) screen.findViewById(R.id.tvIllness)).setText("");
        // With the description cleared, saving is refused with the prompt shown as a toast, and
        // the test goes on without leaving the screen.
        screen.findViewById(R.id.tvClose).performClick();
        assertEquals("简单描述您目前的疾病或症状", ShadowToast.getTextOfLatestToast());

        ((TextView) screen.findViewById(R.id.tvIllness)).setText("头痛三天，今天发烧");
        RecyclerView photos = screen.findViewById(R.id.recyclerview);
        // Tapping the first photo slot opens a dialog. Its list item at position 1 then starts an
        // activity for a result.
        photos.getChildAt(0).findViewById(R.id.image).performClick();
        idle();
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview)).getChildAt(1).performClick();
        ShadowActivity shadow = shadowOf(update);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        // The pending request is answered with RESULT_OK and a file URI to the placeholder PNG,
        // standing in for a picked image.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        idle();
        screen.findViewById(R.id.tvClose).performClick();
        // once saved, the chat opens
        await(() -> shadowOf(update).peekNextStartedActivity().getComponent() != null);

        OrderDetailInfo saved = ApiClient.getService(OrderService.class)
                .getOrderById(ReqBase.create(TestServer.data("id", orderId))).blockingFirst().data;
        // Read back from the server: the edited description and exactly one image were saved.
        assertEquals("头痛三天，今天发烧", saved.illnessInfo.description);
        assertEquals(1, saved.illnessInfo.imageList.size());
        assertEquals(ChatActivity.class.getName(), shadowOf(update).getNextStartedActivity().getComponent().getClassName());
    }

    /** A picture-and-text consultation with doc1, saved as the cashier saves it, and paid. */
    private String consultation(String images) {
        ReqOrderInfo info = new ReqOrderInfo();
        info.doctorId = "doc1";
        info.serviceId = "sv11";
        info.illness = new ReqOrderInfo.IllnessBean();
        info.illness.main = "头痛";
        info.illness.description = "头痛三天";
        info.illness.userName = "王小明";
        // Passed through unchanged. An empty string gives an order with no images, and an uploaded
        // path gives one image.
        info.illness.images = images;
        String id = ApiClient.getService(DoctorApi.class).saveOrder(ReqBase.create(info)).blockingFirst().data.id;
        // Payment goes through the server, as for OrderServiceTest. The assertion stops the test
        // at once if pay reports failure.
        assertTrue(server.pay(id));
        return id;
    }

    /** A real image: the app's own placeholder PNG. */
    private File photo() throws IOException {
        // Written to the same cache file on every call, overwriting the copy from an earlier call.
        File file = new File(BaseApplication.getInstance().getCacheDir(), "photo.png");
        try (InputStream in = BaseApplication.getInstance().getResources().openRawResource(R.mipmap.ic_btn_update);
             FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream. Since the condition is n > 0, a read of 0 also
            // ends the copy.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    private void doctorSays(String text, String orderId, String orderType) {
        // A receive-type message from doc_zhangming. deliverMessage hands it to the chat manager's
        // incoming path, as if it came over the network.
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom("doc_zhangming");
        message.addBody(new EMTextMessageBody(text));
        // The order attributes are set only when an order id is given. Plain chat text passes null
        // for both.
        if (orderId != null) {
            message.setAttribute("orderId", orderId);
            message.setAttribute("orderType", orderType);
        }
        EMClient.getInstance().chatManager().deliverMessage(message);
    }

    /** The launcher's Doctor tab, the page given: its first row once loaded. */
    private View doctorRow(Class<? extends Fragment> type) {
        // A fresh launcher activity is built on each call and replaces main.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The page is found after the tab is selected, then the test waits until the list has at
        // least one row.
        final RecyclerView list = page(type).getView().findViewById(R.id.recyclerview);
        await(() -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    /**
     * Searches main's fragments for the DoctorFragment, then its child fragments for the requested
     * page type. It throws an AssertionError when none matches, instead of returning null.
     */
    private Fragment page(Class<? extends Fragment> type) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof DoctorFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(page)) {
                        return page;
                    }
                }
            }
        }
        throw new AssertionError("no page " + type);
    }

    private static <A extends Activity> ActivityController<A> follow(Class<A> type) {
        // Reads intents from the application's shadow, so an activity started from a fragment or
        // another activity is still seen. Building with that same intent passes its extras on.
        Intent intent = shadowOf(BaseApplication.getInstance()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static View bubble(Activity chat, String title) {
        ViewGroup list = chat.findViewById(R.id.message_list);
        // Walks the rows from last to first, so the newest bubble with the title wins. It returns
        // null when none matches, which keeps await polling.
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            View bubble = list.getChildAt(i).findViewById(R.id.bubble);
            if (bubble != null && title.equals(text(bubble, R.id.tv_title))) {
                return bubble;
            }
        }
        return null;
    }

    private static String text(View parent, int id) {
        View view = parent.findViewById(id);
        // Returns null for a missing view or one that is not a TextView. Callers write
        // "x".equals(text(...)), so a null only fails the check and never throws.
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }
}
