/*
 * Drives buying prescribed medicine in the patient app under Robolectric, with a fresh test server
 * for each test. setUp clears a static location client, signs a user up and takes an outpatient
 * order through paying, accepting and prescribing. detail() walks from the Me tab to the
 * prescription detail, and order() goes on through the buy sheet to the order screen. The tests
 * then stand in for the system: answer() delivers a permission result, locateAt() fixes the
 * position and geocoding, and one finished screen's result is passed back by hand.
 */
package com.zenmeria.cloudclinic.order.ui.activity;

import static com.zenmeria.testing.Screens.await;
import static com.zenmeria.testing.Screens.click;
import static com.zenmeria.testing.Screens.idle;
import static com.zenmeria.testing.Screens.open;
import static com.zenmeria.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.baidu.location.g_2;
import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.api.service.DrugOrderApi;
import com.zenmeria.cloudclinic.api.service.OrderServiceTest;
import com.zenmeria.cloudclinic.home.entity.CashierInfo;
import com.zenmeria.cloudclinic.home.ui.activity.HomeCashierDeskActivity;
import com.zenmeria.cloudclinic.me.request.MeRequests;
import com.zenmeria.cloudclinic.me.ui.activity.MeAddressManageActivity;
import com.zenmeria.cloudclinic.patient.MainActivity;
import com.zenmeria.cloudclinic.patient.R;
import com.zenmeria.location.LocationHelper;
import com.zenmeria.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import server.Server;

/**
 * Prescriptions and buying their medicine, as a new user does it from the Me tab, against
 * stubs/server: the doctor has prescribed amoxicillin (25.00) and astragalus (7 doses, 6.30).
 */
@RunWith(RobolectricTestRunner.class)
public class PrescriptionTest {

    /**
     * The Robolectric application, used to read started activities and to grant permissions.
     */
    private Application app;
    private Server server;

    @Before
    public void setUp() throws ReflectiveOperationException {
        app = RuntimeEnvironment.getApplication();
        // LocationHelper keeps its client, on an earlier test's device, in a static.
        Field client = LocationHelper.class.getDeclaredField("locationManager");
        client.setAccessible(true);
        // The field is static, so null is passed as the target object as well as written as the
        // value.
        client.set(null, null);
        server = TestServer.start();
        TestServer.signUp(server, "13800000011", "pw");
        String orderId = OrderServiceTest.saveOrder("sv13");
        server.pay(orderId);
        server.accept(orderId);
        // Two ids follow the diagnosis; detail() expects the prescription row to count two sheets.
        server.prescribe(orderId, "高血压", "dr1", "dr3");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsThePrescriptionShowsItsDrugsAndTheirInstructions() {
        RecipeDetailsActivity detail = detail();
        ViewPager pages = detail.findViewById(R.id.viewPager);
        // The adapter is set only once the prescription has loaded, so both conditions are awaited
        // before any row is read.
        await(() -> pages.getAdapter() != null && rows(detail).getChildCount() == 1);
        assertEquals("中药处方 1", pages.getAdapter().getPageTitle(0));
        TextView chinese = rows(detail).getChildAt(0).findViewById(R.id.tvMedicine);
        assertEquals("黄芪 15g", chinese.getText().toString());
        ((Spanned) chinese.getText()).getSpans(0, 1, ClickableSpan.class)[0].onClick(chinese);
        View instruction = open(DrugInstructionActivity.class).findViewById(android.R.id.content);
        await(() -> "绵黄芪".equals(text(instruction, R.id.tv_alias)));
        assertEquals("¥0.06", text(instruction, R.id.tv_price));

        pages.setCurrentItem(1);
        idle();
        assertEquals("西药处方 1", pages.getAdapter().getPageTitle(1));
        // After setCurrentItem and idle have created page 1, instantiateItem yields its fragment
        // so its list can be read.
        RecyclerView western = ((Fragment) pages.getAdapter().instantiateItem(pages, 1)).getView().findViewById(R.id.recyclerview);
        assertEquals("阿莫西林胶囊", text(western.getChildAt(0), R.id.tvMedicine));
        click(western.getChildAt(0));
        DrugInstructionActivity leaflet = open(DrugInstructionActivity.class);
        // A western drug's leaflet shows up as a WebView becoming the first child of frameLlayout,
        // unlike the herb's fields above.
        await(() -> ((ViewGroup) leaflet.findViewById(R.id.frameLlayout)).getChildAt(0) instanceof WebView);
    }

    @Test
    public void buysTheMedicineForAChosenAddressButNotWithoutOne() {
        // Saved through the API before the order screen opens, so the address list shows exactly
        // one row.
        MeRequests.api().saveAddress(ReqBase.create(TestServer.data("receiver", "甲", "telephone", "13800000011",
                "regionId", "440106", "detailAddr", "天河路1号", "flag", 0))).blockingFirst();
        // Location is granted before the order screen opens, so this test answers no permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PrescriptionOrderActivity order = order();
        await(() -> !text(order.getWindow().getDecorView(), R.id.tv_order_total).isEmpty());
        // Paying before an address is chosen is refused with a toast and leaves the total as
        // quoted.
        click(order.findViewById(R.id.btn_pay));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals("¥41.3", text(order.getWindow().getDecorView(), R.id.tv_order_total));

        click(order.findViewById(R.id.ctl_select_address));
        Activity addresses = open(MeAddressManageActivity.class);
        await(() -> rows(addresses).getChildCount() == 1);
        click(rows(addresses).getChildAt(0));
        // The order screen is checked straight after the tap, with no result passed back by hand.
        assertEquals("广东省广州市天河区天河路1号", text(order.getWindow().getDecorView(), R.id.tv_delivery_address));
        click(order.findViewById(R.id.btn_pay));
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        CashierInfo cashier = open(HomeCashierDeskActivity.class).getIntent().getParcelableExtra("param_order");
        // The server keeps the total as 4130, the ¥41.3 shown times 100.
        assertEquals(4130, DrugOrderApi.getDrugOrderService().getDrugOrderById(ReqBase.create(TestServer.data("id", cashier.id)))
                .blockingFirst().data.price);
    }

    @Test
    public void listsThePharmaciesNearestFirstAndOrdersForPickUpAtTheChosenOne() {
        locateAt(23.1291, 113.2644);
        PrescriptionOrderActivity order = order();
        // Granting lets the screen read the position set above and preselect the nearest pharmacy.
        answer(order, true);
        View screen = order.getWindow().getDecorView();
        await(() -> "康泰大药房越秀店".equals(text(screen, R.id.tv_shopname)));
        click(order.findViewById(R.id.rbPickUp));
        click(order.findViewById(R.id.tv_shop_select));
        Activity pharmacies = open(PharmacyListActivity.class);
        // Nearest first means the preselected pharmacy is row 0 and the second row carries the
        // larger distance.
        await(() -> rows(pharmacies).getChildCount() == 2);
        assertEquals("康泰大药房越秀店", text(rows(pharmacies).getChildAt(0), R.id.tv_shopname));
        assertEquals("距离 6.71km", text(rows(pharmacies).getChildAt(1), R.id.tv_distance));
        click(rows(pharmacies).getChildAt(1));
        // Robolectric does not return a finished activity's result to its caller, so the pharmacy
        // list's result code and intent are delivered to the order screen here.
        shadowOf(order).receiveResult(pharmacies.getIntent(), shadowOf(pharmacies).getResultCode(), shadowOf(pharmacies).getResultIntent());
        assertEquals("康泰大药房天河店", text(screen, R.id.tv_shopname));
        click(order.findViewById(R.id.btn_pay));
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        CashierInfo cashier = open(HomeCashierDeskActivity.class).getIntent().getParcelableExtra("param_order");
        // The saved order keeps the pharmacy of the tapped second row as closestShop.
        assertEquals("shop1", DrugOrderApi.getDrugOrderService().getDrugOrderById(ReqBase.create(TestServer.data("id", cashier.id)))
                .blockingFirst().data.closestShop.id);
    }

    @Test
    public void saysWhyThePharmaciesCannotBeSortedWhenLocatingIsRefused() {
        PrescriptionOrderActivity order = order();
        // Refused once, the order is quoted without a position; refused again, the system asks no more.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        answer(order, false);
        await(() -> !text(order.getWindow().getDecorView(), R.id.tv_order_total).isEmpty());
        click(order.findViewById(R.id.rbPickUp));
        click(order.findViewById(R.id.tv_shop_select));
        // The pharmacy list asks for location again; this refusal, with no rationale to show, must
        // bring up the dialog that sends the user to settings.
        PharmacyListActivity pharmacies = open(PharmacyListActivity.class);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, false);
        answer(pharmacies, false);
        // Found by its fragment tag and read from the dialog's own window, which is apart from the
        // activity's.
        DialogFragment dialog = (DialogFragment) pharmacies.getSupportFragmentManager().findFragmentByTag("showPermissionsDialog");
        assertEquals("获取位置失败将导致无法搜索最近的门店，需要到设置页面手动授权", text(dialog.getDialog().getWindow().getDecorView(), R.id.dialog_content));
    }

    @Test
    public void quotesTheOrderWhenLocatingIsRefusedForGood() {
        PrescriptionOrderActivity order = order();
        // A single refusal, with no rationale set by this test, must still leave the order quoted.
        answer(order, false);
        await(() -> !text(order.getWindow().getDecorView(), R.id.tv_order_total).isEmpty());
    }

    @Test
    public void opensTheEmptyAdviceOfAnOrderNotYetPrescribed() {
        // A second outpatient order, paid and accepted but not prescribed, next to setUp's
        // prescribed one.
        String orderId = OrderServiceTest.saveOrder("sv13");
        server.pay(orderId);
        server.accept(orderId);
        RecipeDetailsActivity.start(Robolectric.buildActivity(MainActivity.class).setup().get(), null, orderId);
        ViewPager pages = open(RecipeDetailsActivity.class).findViewById(R.id.viewPager);
        await(() -> pages.getAdapter() != null);
        // Even with no prescription, the pager holds exactly one page and that page's fragment has
        // a view.
        assertEquals(1, pages.getAdapter().getCount());
        assertNotNull(((Fragment) pages.getAdapter().instantiateItem(pages, 0)).getView());
    }

    /**
     * The order screen for both sheets of the prescription, opened from its detail's buy sheet.
     */
    private PrescriptionOrderActivity order() {
        RecipeDetailsActivity detail = detail();
        await(() -> detail.findViewById(R.id.btn_buy).getVisibility() == View.VISIBLE);
        click(detail.findViewById(R.id.btn_buy));
        // The buy sheet is a dialog fragment found by tag; its list lives in the dialog's window,
        // so it is reached through that window's root view.
        View sheet = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("PrescriptionListFragment")).getDialog()
                .findViewById(R.id.recyclerview).getRootView();
        // Both sheets are tapped so the order covers the whole prescription.
        click(rows(sheet).getChildAt(0));
        click(rows(sheet).getChildAt(1));
        // Runs main-looper tasks posted up to 300 ms ahead, so anything the taps scheduled with a
        // delay has run before confirming.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        click(sheet.findViewById(R.id.btn_confirm));
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return open(PrescriptionOrderActivity.class);
    }

    /**
     * Puts the device at the given point, in Guangzhou.
     */
    private void locateAt(double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        // The shadowed LocationManager reports this point to code that asks the system for a
        // position.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("广东省");
        address.setLocality("广州市");
        Geocoder geocoder = new Geocoder(app);
        // The shadow geocoder answers any reverse lookup with the one address built above; that
        // geocoder is then passed to g_2.
        shadowOf(geocoder).setFromLocation(Collections.singletonList(address));
        g_2.setGeocoder(geocoder);
    }

    /**
     * The user's answer to the location permission that the screen asks for.
     */
    private void answer(Activity screen, boolean granted) {
        // The assertion fails unless fine location is the first permission the screen's last
        // request asked for.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        // The system's permission screen, which this answer stands for.
        shadowOf(app).clearNextStartedActivities();
        if (granted) {
            // Granting on the application first makes later permission checks agree with the
            // answer.
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        // Robolectric delivers no permission result itself, so the result is passed to the screen
        // directly, with the request's own code.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        idle();
    }

    /**
     * The detail of the user's prescription, opened from the Me tab's prescription list.
     */
    private RecipeDetailsActivity detail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(2);
        idle();
        click(main.findViewById(R.id.tv_me_prescription));
        RecipeActivity list = open(RecipeActivity.class);
        // setUp's single order gives one prescription row, holding two sheets.
        await(() -> rows(list).getChildCount() == 1);
        assertEquals("2张处方单", text(rows(list).getChildAt(0), R.id.tvRecipeNum));
        click(rows(list).getChildAt(0));
        return open(RecipeDetailsActivity.class);
    }

    /**
     * Two overloads because View and Activity each declare their own findViewById; both find the
     * list by the shared recyclerview id.
     */
    private static RecyclerView rows(View screen) {
        return screen.findViewById(R.id.recyclerview);
    }

    private static RecyclerView rows(Activity screen) {
        return screen.findViewById(R.id.recyclerview);
    }
}
