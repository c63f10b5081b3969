/*
 * Works the Me tab of MainActivity with Robolectric as a signed-up user, against a test server
 * started anew for each test. Each test reaches its screen through meTab, which builds a new
 * MainActivity, turns its pager to the Me page and returns that page's view. The
 * ActivityController kept in main lets a test pause and resume the launcher so the tab reloads
 * after another screen has changed the data. Results are checked on the screens, in toasts, in
 * started intents and through direct service calls against the same server. Helper methods do the
 * multi-step jobs: adding an address through the region picker, picking a portrait photo and
 * changing the password.
 */
package com.zenmeria.cloudclinic.me.ui.fragment;

import static com.zenmeria.testing.Screens.await;
import static com.zenmeria.testing.Screens.click;
import static com.zenmeria.testing.Screens.idle;
import static com.zenmeria.testing.Screens.open;
import static com.zenmeria.testing.Screens.settle;
import static com.zenmeria.testing.Screens.text;
import static com.zenmeria.testing.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import cc.shinichi.library.ImagePreviewActivity;

import com.zenmeria.base.BaseApplication;
import com.zenmeria.base.dialog.CustomDialogFragment;
import com.zenmeria.base.update.UpdateActivity;
import com.zenmeria.base.utils.EncryptUtils;
import com.zenmeria.base.utils.SpUtils;
import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.entity.LoginUser;
import com.zenmeria.cloudclinic.api.service.OrderServiceTest;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.zenmeria.cloudclinic.me.entity.AddressInfo;
import com.zenmeria.cloudclinic.me.request.MeRequests;
import com.zenmeria.cloudclinic.me.ui.activity.MeAddressAddActivity;
import com.zenmeria.cloudclinic.me.ui.activity.MeChangePwdActivity;
import com.zenmeria.cloudclinic.me.ui.activity.MeAddressManageActivity;
import com.zenmeria.cloudclinic.me.ui.activity.MeMessageCenterActivity;
import com.zenmeria.cloudclinic.me.ui.activity.MeMessageDetailActivity;
import com.zenmeria.cloudclinic.me.ui.activity.MePersonalInfoActivity;
import com.zenmeria.cloudclinic.me.ui.activity.MeSettingActivity;
import com.zenmeria.cloudclinic.patient.MainActivity;
import com.zenmeria.cloudclinic.patient.R;
import com.zenmeria.cloudclinic.patient.account.UserApi;
import com.zenmeria.cloudclinic.patient.ui.activity.LoginActivy;
import com.zenmeria.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import server.Server;

/**
 * The Me tab's jobs as a signed-up user does them from the launcher, against stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    private static final String PHONE = "13800000005";
    /**
     * The account is signed up with this password already encrypted, matching what logsIn sends,
     * so the password tests compare like with like.
     */
    private static final String PASSWORD = "abc12345";
    private static final String ID_CARD = "110101199003071233";
    private Application app;
    private Server server;
    /**
     * Holds the controller of the latest meTab call; pausing and resuming it makes the Me tab
     * reload the user.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = TestServer.start();
        TestServer.signUp(server, PHONE, EncryptUtils.encrypt(PASSWORD));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsThePhoneOfTheUser() {
        assertEquals(PHONE, text(meTab(), R.id.tv_mobile));
    }

    @Test
    public void editsTheProfileWithANewPortrait() throws Exception {
        View me = meTab();
        click(me, R.id.edit_info);
        MePersonalInfoActivity info = open(MePersonalInfoActivity.class);
        View screen = info.getWindow().getDecorView();
        shadowOf(info).clickMenuItem(R.id.menu_info);
        pickPhoto(info, screen);
        LoginUser user = BaseApplication.getAppComponent().getLoginUser();
        // The upload finishes asynchronously and updates the shared LoginUser, so the portrait URL
        // is awaited rather than checked once.
        await(() -> user.portrait.startsWith(server.baseUrl() + "download/"));

        type(screen, R.id.cet_name, "张三");
        screen.findViewById(R.id.cet_idcard).requestFocus();
        type(screen, R.id.cet_idcard, ID_CARD);
        // The sex is filled from the ID card number as it is typed, before anything is saved.
        assertEquals("男", text(screen, R.id.tv_sex1));
        shadowOf(info).clickMenuItem(R.id.menu_save);
        await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(info.isFinishing());
        // Resuming the launcher is what makes the tab show the saved name.
        main.pause().resume();
        assertEquals("张三", text(me, R.id.tv_name));
        click(me, R.id.edit_info);
        screen = open(MePersonalInfoActivity.class).getWindow().getDecorView();
        assertEquals("张三", text(screen, R.id.tv_name));
        assertEquals("男", text(screen, R.id.tv_sex));
        click(screen, R.id.layout_user_pic);
        // Outside edit mode, tapping the portrait opens the image preview screen.
        assertEquals(ImagePreviewActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anInvalidIdCardLeavesSexAndAgeAsTheyWere() {
        click(meTab(), R.id.edit_info);
        MePersonalInfoActivity info = open(MePersonalInfoActivity.class);
        View screen = info.getWindow().getDecorView();
        shadowOf(info).clickMenuItem(R.id.menu_info);
        type(screen, R.id.cet_name, "张三");
        screen.findViewById(R.id.cet_idcard).requestFocus();
        type(screen, R.id.cet_idcard, ID_CARD);
        // The age the valid number produced, which the two wrong numbers must leave unchanged.
        String age = text(screen, R.id.tv_age1);
        for (String wrong : new String[]{"110101200001011220", "440104200102291232"}) {
            // a wrong check character; 29 Feb 2001, which never was
            type(screen, R.id.cet_idcard, wrong);
            assertEquals("男", text(screen, R.id.tv_sex1));
            assertEquals(age, text(screen, R.id.tv_age1));
        }
        shadowOf(info).clickMenuItem(R.id.menu_save);
        // The last number typed is invalid, so saving is refused and the screen stays open.
        assertEquals("请填写正确的身份证号", ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());
    }

    @Test
    public void opensAMessageWhichIsThenRead() {
        // Each paid and accepted order yields one message, so the center must list two.
        for (int i = 0; i < 2; i++) {
            String order = OrderServiceTest.saveOrder("sv11");
            server.pay(order);
            server.accept(order);
        }
        click(meTab(), R.id.tv_me_message);
        // The center is built from the intent the tab started and kept as a controller so it can
        // be resumed after the detail screen.
        ActivityController<MeMessageCenterActivity> center = Robolectric.buildActivity(MeMessageCenterActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        RecyclerView list = center.get().findViewById(R.id.recyclerview);
        await(() -> list.getChildCount() == 2);
        // A new message shows the unread marker.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.img_isread).getVisibility());
        list.getChildAt(0).performClick();
        View detail = open(MeMessageDetailActivity.class).getWindow().getDecorView();
        await(() -> text(detail, R.id.tv_name).length() > 0);
        // Resuming the center reloads the list, and the opened message now hides its marker.
        center.pause().resume();
        await(() -> list.getChildAt(0).findViewById(R.id.img_isread).getVisibility() == View.GONE);
    }

    @Test
    public void addsEditsAndDeletesAddresses() throws Exception {
        click(meTab(), R.id.tv_me_adress);
        ActivityController<MeAddressManageActivity> manage = Robolectric.buildActivity(MeAddressManageActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        RecyclerView list = manage.get().findViewById(R.id.recyclerview);
        addAddress(manage, "李四", 0);
        addAddress(manage, "王五", 1);
        await(() -> list.getChildCount() == 2);
        // The newest address comes first, its text made of the picked region followed by the
        // detail.
        assertEquals("广东省广州市天河区二号", text(list.getChildAt(0), R.id.address));
        // with no tap, the default stays with the address added with it ticked
        settle(300);
        List<AddressInfo> saved = MeRequests.api().listAddresses(ReqBase.create(TestServer.data())).blockingFirst().data;
        // Joined into one string so a single check covers the order and both flags: the newer,
        // ticked address is the default and the other is not.
        assertEquals("王五 1 李四 0", saved.get(0).receiver + " " + saved.get(0).flag + " " + saved.get(1).receiver + " " + saved.get(1).flag);

        click(list.getChildAt(0), R.id.edit);
        View edit = open(MeAddressAddActivity.class).getWindow().getDecorView();
        type(edit, R.id.name, "赵六");
        click(edit, R.id.btn_save);
        await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The list reloads on resume to show the new name.
        manage.pause().resume();
        await(() -> "赵六".equals(text(list.getChildAt(0), R.id.name)));

        // The second row is the older address, removed only after the dialog's positive button
        // confirms.
        click(list.getChildAt(1), R.id.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> list.getChildCount() == 1);
        assertEquals("赵六", text(list.getChildAt(0), R.id.name));
    }

    @Test
    public void anEmptyReceiverIsRefused() {
        click(meTab(), R.id.tv_me_adress);
        shadowOf(open(MeAddressManageActivity.class)).clickMenuItem(R.id.menu_add);
        Activity add = open(MeAddressAddActivity.class);
        type(add.getWindow().getDecorView(), R.id.phone, "13900000001");
        click(add.getWindow().getDecorView(), R.id.btn_save);
        assertEquals("收货人不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void settingsOpenTheAboutPageClearTheCacheAndCheckForANewVersion() throws Exception {
        // A 4096-byte file in the cache makes the shown size fall within the 4 to 9.99 KB the
        // pattern allows, with room for anything else cached.
        Files.write(new File(app.getCacheDir(), "page.html").toPath(), new byte[4096]);
        click(meTab(), R.id.tv_me_setting);
        View settings = open(MeSettingActivity.class).getWindow().getDecorView();
        assertTrue(text(settings, R.id.tv_clean_cache).matches("[4-9]\\.\\d\\dKB"));
        click(settings, R.id.layout_clean_cache);
        assertEquals("0KB", text(settings, R.id.tv_clean_cache));
        // Clearing empties the whole cache directory, not only the shown size.
        assertEquals(0, app.getCacheDir().list().length);

        click(settings, R.id.tv_about);
        Intent about = awaitStarted();
        // The about page opens at the guide URL that the server gives for the guide key.
        assertEquals(server.baseUrl() + "info/patientGuide.html", about.getStringExtra("webview_key"));
        click(settings, R.id.tv_checked_version);
        assertEquals(UpdateActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void changesThePasswordForTheNewOneToLogIn() {
        changePassword(true);
        await(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivy.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // After the change, the server accepts the new password.
        assertTrue(logsIn("xyz12345"));
    }

    @Test
    public void aWrongCodeLeavesThePassword() {
        changePassword(false);
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves the old password valid.
        assertTrue(logsIn(PASSWORD));
    }

    /**
     * Changes the password to xyz12345 from the settings, with the SMS code sent or another one.
     */
    private void changePassword(boolean rightCode) {
        click(meTab(), R.id.tv_me_setting);
        click(open(MeSettingActivity.class).getWindow().getDecorView(), R.id.tv_change_pwd);
        View change = open(MeChangePwdActivity.class).getWindow().getDecorView();
        type(change, R.id.cet_phone, PHONE);
        click(change, R.id.tv_sms);
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code the server issued to this phone, so a test can type it or avoid it.
        String code = server.smsCode(PHONE);
        // A wrong code is picked so that it always differs from the real one: when the server sent
        // 1111 it types 2222, otherwise 1111.
        type(change, R.id.cet_sms, rightCode ? code : code.equals("1111") ? "2222" : "1111");
        type(change, R.id.cet_pwd_new, "xyz12345");
        type(change, R.id.cet_pwd_confirm, "xyz12345");
        click(change, R.id.btn_forgetpwd);
    }

    private static boolean logsIn(String password) {
        // The password is encrypted the same way it was at sign-up, and the result is whether the
        // server answered ok.
        return UserApi.getService().login(ReqBase.create(TestServer.data("actFlag", "1",
                "password", EncryptUtils.encrypt(password), "phone", PHONE))).blockingFirst().isOk();
    }

    @Test
    public void logsOutOfTheAppAndTheChat() {
        // Chat credentials are stored and the chat client logged in first, so logout has a chat
        // session and saved values to clear.
        SpUtils.put(app, "im_id", "pat_u1");
        SpUtils.put(app, "im_pwd", "pw");
        // The callbacks do nothing; the logged-out state is checked later through the current chat
        // user.
        EMClient.getInstance().login("pat_u1", "pw", new EMCallBack() {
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
        View me = meTab();
        click(me, R.id.tv_me_setting);
        MeSettingActivity settings = open(MeSettingActivity.class);
        click(settings.getWindow().getDecorView(), R.id.btn_logout);
        // Logout asks first through a dialog fragment tagged dialog, and its right button
        // confirms.
        CustomDialogFragment dialog = (CustomDialogFragment) settings.getSupportFragmentManager().findFragmentByTag("dialog");
        click(dialog.getView(), R.id.dialog_right_btn);
        assertEquals("", SpUtils.getString(app, "auth_token"));
        // The joined text is empty only when each stored value is empty.
        assertEquals("", SpUtils.getString(app, "im_id") + SpUtils.getString(app, "im_pwd") + SpUtils.getString(app, "login_user"));
        // After resuming, the tab must show no phone number.
        main.pause().resume();
        assertEquals("", text(me, R.id.tv_mobile));
        assertNull(EMClient.getInstance().getCurrentUser());
        assertEquals(LoginActivy.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void sharesTheAppOnceStorageIsAllowed() {
        View me = meTab();
        click(me, R.id.tv_me_share);
        // Sharing asks for storage permission first, and the request is made asynchronously.
        await(() -> shadowOf(main.get()).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(main.get()).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // The permission is granted in the shadow, then the result is delivered with 0, which is
        // PERMISSION_GRANTED, as the system would report it.
        main.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        idle();
        android.app.AlertDialog board = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The first share target is not installed here, so choosing it only gives a toast asking
        // to install it.
        shadowOf(board).clickOnItem(0);
        assertEquals("请安装QQ后分享", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVisitorSeesNoUserAndIsAskedToLogIn() {
        // Clears the signed-up session, so the tab and the message center behave as for a visitor.
        BaseApplication.getInstance().resetSession();
        View me = meTab();
        assertEquals("", text(me, R.id.tv_mobile));
        click(me, R.id.tv_me_message);
        Activity center = open(MeMessageCenterActivity.class);
        await(() -> "请先登录".equals(text(center.getWindow().getDecorView(), R.id.tv_empty_message)));
    }

    /**
     * Adds an address from the list's menu, with the district at the given row of the region picker.
     */
    private void addAddress(ActivityController<MeAddressManageActivity> manage, String receiver, int district) {
        shadowOf(manage.get()).clickMenuItem(R.id.menu_add);
        View add = open(MeAddressAddActivity.class).getWindow().getDecorView();
        type(add, R.id.name, receiver);
        type(add, R.id.phone, "13900000001");
        // The detail text and the default tick follow the row: row 0 gives the detail 一号 and no
        // tick, row 1 gives 二号 and the tick.
        type(add, R.id.et_address, district == 0 ? "一号" : "二号");
        ((CompoundButton) add.findViewById(R.id.check)).setChecked(district == 1);
        ((ViewGroup) add.findViewById(R.id.expandtab)).getChildAt(0).performClick();
        View picker = shadowOf(app).getLatestPopupWindow().getContentView();
        RecyclerView districts = picker.findViewById(R.id.right_recyclerview);
        // The districts load asynchronously, so the wanted row must exist in the adapter before it
        // is tapped.
        await(() -> districts.getAdapter().getItemCount() > district);
        // Robolectric lays nothing out by itself, and a RecyclerView creates its row views only in
        // layout, so without this the row would be missing.
        districts.layout(0, 0, 100, 1000);
        districts.getChildAt(district).performClick();
        click(add, R.id.btn_save);
        await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // Clears the toast so the next call's wait for the same success text cannot pass on this
        // one.
        ShadowToast.reset();
        // Resuming the list screen makes it reload and show the new address.
        manage.pause().resume();
    }

    /**
     * Picks a photo from the gallery through the portrait's sheet, as BaseSelPhotoActivity offers it.
     */
    private static void pickPhoto(Activity activity, View screen) throws Exception {
        click(screen, R.id.layout_user_pic);
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        // As with the districts, the sheet's rows only exist after a layout, and row 1 starts the
        // gallery pick.
        items.layout(0, 0, 100, 1000);
        items.getChildAt(1).performClick();
        File photo = File.createTempFile("head", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The result goes back against the intent the screen started for a result, carrying the
        // temp file's URI as the picked photo.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
    }

    private View meTab() {
        // A new launcher is built on each call and replaces main, so later pause and resume calls
        // act on this one.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewPager) main.get().findViewById(R.id.viewPager)).setCurrentItem(2);
        // Lets the pager create its Me page, so the fragment search below can find it.
        idle();
        for (android.support.v4.app.Fragment page : main.get().getSupportFragmentManager().getFragments()) {
            if (page instanceof MeFragment) {
                return page.getView();
            }
        }
        // Reached only when no MeFragment is attached.
        throw new AssertionError("no Me tab");
    }

    private Intent awaitStarted() {
        // Peeking leaves the intent queued until it is taken on the next line.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }
}
