/*
 * Drives a new user's consultation screens with Robolectric against a fresh test server for each
 * test, from the form through to the cashier and its two payment ways. Each scenario starts from a
 * freshly built MainActivity, opens the next screen from the intent the previous one started, and
 * awaits loads that come from the server. Outcomes are checked on the server by reading the order
 * back through OrderApi. A static PayTask switch decides whether the Alipay flow ends paid, and
 * tearDown turns it back off so later tests start unpaid.
 */
package com.zenmeria.cloudclinic.home.ui.activity;

import static com.zenmeria.testing.Screens.await;
import static com.zenmeria.testing.Screens.click;
import static com.zenmeria.testing.Screens.open;
import static com.zenmeria.testing.Screens.type;
import static com.zenmeria.testing.TestServer.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zenmeria.base.BaseApplication;
import com.zenmeria.base.utils.TimeUtils;
import com.zenmeria.base.widget.CountEditText;
import com.zenmeria.chat.ChatInfo;
import com.zenmeria.chat.ui.ChatActivity;
import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.api.service.OrderApi;
import com.zenmeria.cloudclinic.api.service.OrderServiceTest;
import com.zenmeria.cloudclinic.entity.DocDetailInfo;
import com.zenmeria.cloudclinic.entity.DocInfo;
import com.zenmeria.cloudclinic.home.entity.CashierInfo;
import com.zenmeria.cloudclinic.home.ui.fragment.HomeFragment;
import com.zenmeria.cloudclinic.home.ui.fragment.HomeImageTextFragment;
import com.zenmeria.cloudclinic.order.entity.OrderDetailInfo;
import com.zenmeria.cloudclinic.order.ui.activity.OrderDetailActivity;
import com.zenmeria.cloudclinic.patient.MainActivity;
import com.zenmeria.cloudclinic.patient.R;
import com.zenmeria.cloudclinic.patient.wxapi.WXPayEntryActivity;
import com.zenmeria.cloudclinic.wxpay.WxApiHolder;
import com.zenmeria.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import server.Server;

/**
 * Consulting a doctor as a new user does, against stubs/server: the illness form from a doctor's
 * page, the prescription form from the Home tab, and the cashier with both ways to pay.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsultTest {

    /**
     * Used both to sign up and as the phone typed into the forms, so the form's number belongs to
     * the signed-up user.
     */
    private static final String PHONE = "13800000007";
    private Application app;
    private Server server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = TestServer.start();
        // Each test gets its own server and a newly signed-up user, so orders and photos from one
        // test never reach another.
        TestServer.signUp(server, PHONE, "pw");
    }

    @After
    public void tearDown() {
        // The paid-by-test switch is static, so it is cleared here; otherwise a test after the
        // Alipay one would see payments succeed.
        PayTask.setPaidByTest(false);
        server.stop();
    }

    @Test
    public void describesTheIllnessWithTwoPhotosAndSubmits() throws Exception {
        Activity form = imageTextForm();
        View v = form.getWindow().getDecorView();
        type(v, R.id.et_name, "王小明");
        type(v, R.id.et_phone, PHONE);
        click(v, R.id.tv_age);
        // Submitting the age picker as it opens fills the age field with the picker's default.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.stub_picker_submit);
        type(v, R.id.et_consult_subject, "头痛");
        type(v, R.id.et_state_illness, "头痛三天");
        // Tapping the first cell of the photo grid opens a sheet, and its second row starts the
        // photo picker whose intent is read next.
        click(((RecyclerView) v.findViewById(R.id.recyclerview)).getChildAt(0), R.id.image);
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview)).getChildAt(1).performClick();
        Intent pick = shadowOf(app).getNextStartedActivity();
        // Two file URIs in one ClipData stand for a multi-photo pick, so the form must add both
        // images, as the size check below shows.
        ClipData photos = ClipData.newRawUri("", Uri.fromFile(photo("a")));
        photos.addItem(new ClipData.Item(Uri.fromFile(photo("b"))));
        Intent picked = new Intent();
        picked.setClipData(photos);
        // The result is delivered against the intent the form itself started, so it reaches the
        // form's result handler as a real pick would.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, picked);
        click(v, R.id.btn_submit);

        // The image-text form starts the cashier with order type 1, and the saved order is then
        // read back from the server by the cashier's id.
        OrderDetailInfo order = order(cashier(1).id);
        assertEquals("头痛三天", order.illnessInfo.description);
        assertEquals(2, order.illnessInfo.imageList.size());
    }

    @Test
    public void theFormRefusesAnEmptyNameOrAWrongPhone() {
        DocDetailInfo doctor = new DocDetailInfo();
        doctor.id = "doc1";
        // No field is filled yet, so the first submit must stop at the name check.
        HomeInterrogationTableActivity.start(main(), "sv11", doctor, "1");
        View v = open(HomeInterrogationTableActivity.class).getWindow().getDecorView();
        click(v, R.id.btn_submit);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(v, R.id.et_name, "王小明");
        // The age is typed as display text, as the picker would leave it, so only the seven-digit
        // phone is left to fail.
        type(v, R.id.tv_age, "30岁");
        type(v, R.id.et_phone, "1380000");
        click(v, R.id.btn_submit);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // Neither refused submit started a new screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aBirthDateUnderAYearAgoGivesTheAgeInMonths() {
        // the picked date, as the form turns it into the age it sends
        Calendar birth = Calendar.getInstance();
        // One year back and one day forward is one day short of a full year, so the whole months
        // come to 11 and the text is given in months.
        birth.add(Calendar.YEAR, -1);
        birth.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals("11月", TimeUtils.getAgeText(TimeUtils.formatDate(birth.getTime(), "yyyy-MM-dd HH:mm:ss")));
    }

    @Test
    public void asksForAnOnlinePrescriptionFromTheHomeTab() {
        MainActivity main = main();
        // The tab's fragments are searched because the Home page is known only by its type.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                click(f.getView(), R.id.layout_prescription_online);
            }
        }
        Activity page = open(HomeLinePrescritptionActivity.class);
        TextView fee = page.findViewById(R.id.tv_fee_examination);
        // The fee comes from the server, so the page is only used once it shows it.
        await(() -> "¥25.0/次".equals(fee.getText().toString()));
        click(page.getWindow().getDecorView(), R.id.btn_application);
        RecyclerView doctors = open(HomeFamousDocOnlineActivity.class).findViewById(R.id.recyclerview);
        // The doctor list loads asynchronously, and the first row is the doctor the cashier later
        // reports as doc1.
        await(() -> doctors.getChildCount() > 0);
        doctors.getChildAt(0).performClick();

        View v = open(LinePrescritptionTableActivity.class).getWindow().getDecorView();
        type(v, R.id.et_name, "王小明");
        click(v, R.id.rb_female);
        type(v, R.id.tv_age, "30岁");
        // A seven-digit number is typed on purpose so the first submit is refused at the phone
        // check.
        type(v, R.id.et_phone, "1380000");
        ((CountEditText) v.findViewById(R.id.et_condition)).setText("咳嗽两周");
        click(v, R.id.rb_liver_function_normal);
        click(v, R.id.rb_kidney_function_abnormal);
        ((CountEditText) v.findViewById(R.id.et_kidney_function)).setText("肌酐偏高");
        click(v, R.id.rb_fertility_ready);
        click(v, R.id.btn_submit);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(v, R.id.et_phone, PHONE);
        // Picking pregnant and then male makes submit ask for the fertility choice again, so the
        // next steps go back to female and choose ready before the submit that succeeds.
        click(v, R.id.rb_fertility_pregnant);
        click(v, R.id.rb_male);
        click(v, R.id.btn_submit);
        assertEquals("请选择生育能情况", ShadowToast.getTextOfLatestToast());
        click(v, R.id.rb_female);
        click(v, R.id.rb_fertility_ready);
        click(v, R.id.btn_submit);

        // The prescription form opens the cashier with order type 3, unlike the type 1 of the
        // image-text form.
        CashierInfo cashier = cashier(3);
        assertEquals("doc1", cashier.docId);
        OrderDetailInfo.IllnessInfoBean illness = order(cashier.id).illnessInfo;
        // The normal liver choice is saved as 1, the abnormal kidney choice keeps the typed text,
        // and the ready choice is saved as its label.
        assertEquals("1", illness.hepar);
        assertEquals("肌酐偏高", illness.kidney);
        assertEquals("备孕中", illness.birth);
    }

    @Test
    public void alipayEndsUnpaidUntilTheTestPaysThenGoesOnToTheChat() {
        // A saved but unpaid order; its pay flag of 1 is checked to stay so after each failed
        // attempt.
        String id = OrderServiceTest.saveOrder("sv11");
        pay(id, R.id.rb_zfb_pay);
        // With the test switch off, the Alipay flow ends cancelled, and the cashier then opens the
        // order's detail screen for the same id.
        await(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(id, next(OrderDetailActivity.class).getStringExtra("param_data"));
        assertEquals(1, order(id).payFlag);

        // With the switch on, the same order now pays, and the cashier goes on to the chat for
        // that order.
        PayTask.setPaidByTest(true);
        pay(id, R.id.rb_zfb_pay);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(id, ((ChatInfo) next(ChatActivity.class).getParcelableExtra("param_info")).orderId);
        // Marks the order paid on the server, so the cashier opened next finds it already paid.
        assertTrue(server.pay(id));
        // A paid order at the cashier goes on to the chat at once.
        Activity again = cashierOf(id);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(id, ((ChatInfo) next(ChatActivity.class).getParcelableExtra("param_info")).orderId);
        assertTrue(again.isFinishing());
    }

    @Test
    public void weChatIsNotInstalledHereAndItsPayResultIsPostedOnTheBus() {
        String id = OrderServiceTest.saveOrder("sv11");
        pay(id, R.id.rb_wx_pay);
        // No WeChat client is installed under Robolectric, so paying only shows a toast, closes
        // the cashier's dialog and leaves the order unpaid.
        await(() -> "您还没安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, order(id).payFlag);

        // A PayResp with errCode 0 is written into a bundle, and the message extras below are
        // added so the entry activity receives it as a returned payment.
        PayResp resp = new PayResp();
        resp.errCode = 0;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp";
        Intent fromWeChat = new Intent(app, WXPayEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", 5);
        List<WxApiHolder> posted = new ArrayList<>();
        // Subscribed before the entry activity is built, so the list catches a post made while it
        // is set up.
        BaseApplication.getAppComponent().getRxBus().observe(WxApiHolder.class).subscribe(posted::add);
        // The entry activity finishes right after handling the response, and the holder it posts
        // carries the same errCode.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat).setup().get().isFinishing());
        assertEquals(0, posted.get(0).wxApi.errCode);
    }

    private void pay(String id, int way) {
        // Each call opens a new cashier for the id, so the second payment attempt runs on a fresh
        // screen.
        View v = cashierOf(id).getWindow().getDecorView();
        TextView orderNo = v.findViewById(R.id.tv_order_id);
        // The order number is filled from the server, so the way is chosen and pay tapped only
        // once the cashier has loaded the order.
        await(() -> orderNo.getText().length() > 0);
        click(v, way);
        click(v, R.id.btn_pay);
    }

    /**
     * The cashier of a consultation, as the form starts it.
     */
    private Activity cashierOf(String id) {
        CashierInfo info = new CashierInfo();
        info.id = id;
        info.orderType = 1;
        HomeCashierDeskActivity.start(main(), info);
        return open(HomeCashierDeskActivity.class);
    }

    private CashierInfo cashier(int orderType) {
        // The cashier is started after a server round trip, so the started intent is awaited
        // before it is read.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        CashierInfo info = next(HomeCashierDeskActivity.class).getParcelableExtra("param_order");
        // Type 1 is the image-text consultation and 3 the online prescription, as the two form
        // tests pass them.
        assertEquals(orderType, info.orderType);
        return info;
    }

    private static OrderDetailInfo order(String id) {
        // Reads the order straight from the server with a blocking call, independent of any
        // screen.
        return OrderApi.getOrderService().getOrderById(ReqBase.create(data("id", id))).blockingFirst().data;
    }

    private File photo(String name) throws Exception {
        File file = new File(app.getCacheDir(), name + ".png");
        // Files.copy without options fails when the target exists, so each photo within a test
        // needs its own name, as a and b are.
        Files.copy(new File("src/main/res/mipmap-xhdpi/ic_btn_update.png").toPath(), file.toPath());
        return file;
    }

    /**
     * Opens doc1's page, picks its picture and text service in the service sheet and builds the
     * form that this starts.
     */
    private Activity imageTextForm() {
        DocInfo doctor = new DocInfo();
        doctor.id = "doc1";
        HomeDocDetailInfoActivity.start(main(), doctor);
        FragmentActivity detail = (FragmentActivity) open(HomeDocDetailInfoActivity.class);
        // the services come with the doctor's page from the server
        await(() -> ((TextView) detail.findViewById(R.id.tv_doc_name)).length() > 0);
        click(detail.getWindow().getDecorView(), R.id.btn_image_text);
        // The service sheet is a DialogFragment under the tag tag, and the picture-and-text
        // service page is one of its child fragments.
        for (Fragment f : ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("tag")).getChildFragmentManager().getFragments()) {
            if (f instanceof HomeImageTextFragment) {
                final RecyclerView services = f.getView().findViewById(R.id.recyclerview);
                // Its service rows also arrive from the server, so the first one is tapped only
                // after it appears.
                await(() -> services.getChildCount() > 0);
                services.getChildAt(0).performClick();
                click(f.getView(), R.id.btn_put_in);
            }
        }
        return open(HomeInterrogationTableActivity.class);
    }

    private MainActivity main() {
        // setup takes the activity through create, start and resume, giving a live screen to start
        // the next one from.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent next(Class<? extends Activity> type) {
        // Pops the next started intent; callers await a start first, as a missing one would fail
        // with a NullPointerException here rather than an assertion message.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
