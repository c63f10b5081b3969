/*
 * Drives the patient app's order screens under Robolectric, against a test server started fresh
 * for each test. setUp signs a user up and leaves three orders: an unpaid one, an outpatient one
 * that is paid, accepted and prescribed, and a medicine order built from that prescription's
 * sheets. Each test reaches its screen the way a user would: orders() opens the Me tab and taps an
 * entry, page() and row() pick a tab and its first row, and open() builds whatever activity the
 * last tap started. open() stores the built screen's controller in a field, so a test that needs
 * an earlier screen's controller must copy it before calling open() again.
 */
package com.zenmeria.cloudclinic.order.ui.activity;

import static com.zenmeria.testing.Screens.await;
import static com.zenmeria.testing.Screens.click;
import static com.zenmeria.testing.Screens.idle;
import static com.zenmeria.testing.TestServer.data;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.api.service.DrugOrderApi;
import com.zenmeria.cloudclinic.api.service.OrderApi;
import com.zenmeria.cloudclinic.api.service.OrderServiceTest;
import com.zenmeria.cloudclinic.home.ui.activity.HomeCashierDeskActivity;
import com.zenmeria.cloudclinic.me.ui.fragment.MeFragment;
import com.zenmeria.cloudclinic.order.api.InquisitionApi;
import com.zenmeria.cloudclinic.order.entity.DiagnoseDetailsInfo;
import com.zenmeria.cloudclinic.patient.MainActivity;
import com.zenmeria.cloudclinic.patient.R;
import com.zenmeria.testing.Screens;
import com.zenmeria.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.Server;

/**
 * The order jobs as a new user does them from the Me tab, with a picture-and-text and an
 * outpatient consultation saved as the consultation forms save them, and a medicine order bought
 * at a pharmacy on the outpatient prescription.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    /**
     * Started in setUp and stopped in tearDown, so no order carries over from one test to the
     * next.
     */
    private Server server;
    private String textOrder;
    /**
     * Controller of the screen most recently built by open(); every call replaces it.
     */
    private ActivityController<? extends Activity> controller;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.signUp(server, "13800000010", "pw");
        textOrder = OrderServiceTest.saveOrder("sv11");
        String outpatient = OrderServiceTest.saveOrder("sv13");
        // Paying and accepting come before prescribing, which brings the outpatient order to the
        // state its detail test expects.
        server.pay(outpatient);
        server.accept(outpatient);
        server.prescribe(outpatient, "高血压", "dr1");
        // The ids of this prescription's sheets are read back from the server, so the medicine
        // order below can only be saved after the prescription exists.
        List<String> sheets = new ArrayList<>();
        for (DiagnoseDetailsInfo sheet : InquisitionApi.getInquisitionService()
                .listRecipeDetails(ReqBase.create(data("orderId", outpatient))).blockingFirst().data) {
            sheets.add(sheet.id);
        }
        // blockingFirst waits for the save, so the medicine order is on the server before any list
        // is loaded; targetId is the pharmacy whose name the medicine test checks.
        DrugOrderApi.getDrugOrderService().saveDrugOrder(ReqBase.create(
                data("target", 1, "targetId", "shop1", "recipeIds", sheets))).blockingFirst();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void eachTabListsItsOwnOrdersAndAnEmptyKindShowsTheEmptyState() {
        // entries and kinds are parallel: index i holds the Me-tab entry that should open tab i
        // and the service type of that tab's first row, or null for the tab that setUp gives no
        // order.
        int[] entries = {R.id.tv_me_order_text, R.id.tv_me_order_video, R.id.tv_me_order_outpatient, R.id.tv_me_order_medicine};
        String[] kinds = {"图文问诊", null, "开药门诊", "在线购药"};
        for (int tab = 0; tab < 4; tab++) {
            // Each pass builds a fresh MainActivity and OrderActivity, so the tab shown first
            // depends only on the entry tapped.
            OrderActivity orders = orders(entries[tab]);
            assertEquals(tab, orders.viewPager.getCurrentItem());
            View page = page(orders, tab);
            RecyclerView.Adapter<?> list = ((RecyclerView) page.findViewById(R.id.recyclerview)).getAdapter();
            // An empty kind never gets a row, so the test waits for the empty message instead of
            // calling row().
            if (kinds[tab] == null) {
                await(() -> page.findViewById(R.id.tv_empty_message).getVisibility() == View.VISIBLE);
                assertEquals("数据飞向了外太空...", Screens.text(page, R.id.tv_empty_message));
                assertEquals(0, list.getItemCount());
            } else {
                // row() waits until the adapter has items, so the count is checked on loaded data.
                assertEquals(kinds[tab], Screens.text(row(page), R.id.tv_service_type));
                assertEquals(1, list.getItemCount());
            }
        }
    }

    @Test
    public void anUnpaidOrderGoesToTheCashierAndAPaidOneIsRefundedWithAReason() {
        OrderDetailActivity detail = (OrderDetailActivity) open(OrderDetailActivity.class, R.id.tv_me_order_text, 0);
        // Copied because open() below replaces controller with the cashier's; the detail is later
        // paused and resumed through this copy.
        ActivityController<?> shown = controller;
        await(() -> "待支付".equals(text(detail, R.id.tv_service_state)));
        assertEquals("去支付", text(detail, R.id.btn_pay));
        // The expected number is fetched from the server by order id, so the check holds whatever
        // order number the server assigns.
        assertEquals("订单编号：" + OrderApi.getOrderService().getOrderById(ReqBase.create(data("id", textOrder))).blockingFirst().data.orderNo,
                text(detail, R.id.tv_order_id));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_refund).getVisibility());
        click(detail.findViewById(R.id.btn_pay));
        open(HomeCashierDeskActivity.class);

        // The order is paid on the server itself, not through the cashier screen, and the test
        // expects the detail to show it only after the pause and resume that follow.
        server.pay(textOrder);
        shown.pause().resume();
        await(() -> detail.findViewById(R.id.btn_refund).getVisibility() == View.VISIBLE);
        click(detail.findViewById(R.id.btn_refund));
        RefundActivity refund = (RefundActivity) open(RefundActivity.class);
        // A tap with no reason entered must be refused with a toast.
        click(refund.findViewById(R.id.btn_refund));
        assertEquals("请输入退款原因", ShadowToast.getTextOfLatestToast());
        ((TextView) refund.findViewById(R.id.tvReason)).setText("不需要了");
        click(refund.findViewById(R.id.btn_refund));
        // Waiting until the screen finishes ensures the refund request has completed before
        // payFlag is read from the server.
        await(refund::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(refund).getResultCode());
        assertEquals(6, OrderApi.getOrderService().getOrderById(ReqBase.create(data("id", textOrder))).blockingFirst().data.payFlag);
        shown.pause().resume();
        await(() -> "已退款".equals(text(detail, R.id.btn_pay)));
    }

    @Test
    public void anOutpatientOrderShowsItsDetail() {
        Activity detail = open(LinePrescritptionOrderDetailActivity.class, R.id.tv_me_order_outpatient, 2);
        await(() -> "已接诊".equals(text(detail, R.id.tv_service_state)));
        assertEquals("开药门诊", text(detail, R.id.tv_service_type));
        assertEquals("处方状态：已开方", text(detail, R.id.tv_prescritption_status));
        assertEquals("已支付", text(detail, R.id.btn_pay));
    }

    @Test
    public void aMedicineOrderShowsItsDetail() {
        Activity detail = open(PurchaseMedicineOrderDetailActivity.class, R.id.tv_me_order_medicine, 3);
        await(() -> !text(detail, R.id.tv_order_id).isEmpty());
        assertEquals("待支付", text(detail, R.id.tv_pay));
        assertEquals("¥25.0", text(detail, R.id.tv_order_total));
        assertEquals("康泰大药房天河店", text(detail, R.id.tv_shopname));
        assertEquals("阿莫西林胶囊", Screens.text(row(detail.findViewById(R.id.frame_list)), R.id.tvMedicine));
    }

    /**
     * Taps an order entry of the Me tab and builds the order lists it opens.
     */
    private OrderActivity orders(int entry) {
        // Item 2 of the main pager is the Me tab; idle() then lets its fragment be created before
        // the fragments are searched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(2);
        idle();
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MeFragment) {
                click(tab.getView().findViewById(entry));
            }
        }
        return (OrderActivity) open(OrderActivity.class);
    }

    /**
     * Taps the first row of a tab's list and builds the detail screen it opens.
     */
    private Activity open(Class<? extends Activity> type, int entry, int tab) {
        // Chains the helpers: open the order lists, switch to the tab, tap its first row, then
        // build the screen that tap started.
        click(row(page(orders(entry), tab)));
        return open(type);
    }

    private static View page(OrderActivity orders, int tab) {
        orders.viewPager.setCurrentItem(tab);
        idle();
        // The tag has the form FragmentPagerAdapter gives its fragments, "android:switcher:" plus
        // the pager id and the position, so the chosen tab's fragment is found without the
        // adapter.
        return orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab).getView();
    }

    private static View row(View page) {
        RecyclerView list = page.findViewById(R.id.recyclerview);
        await(() -> list.getAdapter().getItemCount() > 0);
        // Robolectric runs no layout pass on its own; measuring and laying the list out in a 480
        // by 4000 area creates the row views that getChildAt(0) returns.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list.getChildAt(0);
    }

    private Activity open(Class<? extends Activity> type) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // opened only once, and the assertion fails if a different screen was started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building with the started intent hands the screen its extras; setup() takes it through
        // create, start and resume.
        controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    private static String text(Activity screen, int id) {
        return Screens.text(screen.getWindow().getDecorView(), id);
    }
}
