/*
 * Tests the patient app's Home tab under Robolectric, against a test server that is started before
 * each test and stopped after it. The tests cover the article list and banner, tiles that only
 * show a toast, and the famous-doctor list. That list is checked with name search, the region and
 * department filter popups, and a result coming back from the department picker. They also cover
 * the login prompt shown to a visitor, and a doctor's page with following and its three service
 * buttons. clickRow lays a list out at a fixed size so its rows exist before a click. follow turns
 * an activity's next started intent into a running activity. doctorList opens the list and waits
 * for all three doctors. names reads the adapter's items rather than the views on screen.
 */
package com.zenmeria.cloudclinic.home.ui;

import static com.zenmeria.testing.Screens.await;
import static com.zenmeria.testing.Screens.click;
import static com.zenmeria.testing.Screens.idle;
import static com.zenmeria.testing.TestServer.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.zenmeria.base.ui.activity.BrowserActivity;
import com.zenmeria.base.widget.EditTextWithClearBtn;
import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.entity.DocInfo;
import com.zenmeria.cloudclinic.home.api.DoctorRequest;
import com.zenmeria.cloudclinic.home.ui.activity.HomeConsultListActivity;
import com.zenmeria.cloudclinic.home.ui.activity.HomeDocDetailInfoActivity;
import com.zenmeria.cloudclinic.home.ui.activity.HomeFamousDocOnlineActivity;
import com.zenmeria.cloudclinic.home.ui.activity.HomeFindDocDipartmentActivity;
import com.zenmeria.cloudclinic.home.ui.activity.HomeInterrogationTableActivity;
import com.zenmeria.cloudclinic.home.ui.activity.LinePrescritptionTableActivity;
import com.zenmeria.cloudclinic.home.ui.fragment.HomeImageTextFragment;
import com.zenmeria.cloudclinic.home.ui.fragment.HomeOnlinePrescriptionFragment;
import com.zenmeria.cloudclinic.home.ui.fragment.HomeVideoFragment;
import com.zenmeria.cloudclinic.patient.MainActivity;
import com.zenmeria.cloudclinic.patient.R;
import com.zenmeria.cloudclinic.patient.ui.activity.LoginActivy;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.Server;

/**
 * The Home tab's jobs from the app's start: articles, finding a doctor, a doctor's page and its
 * service buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private Server server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void clickRow(RecyclerView list, int position) {
        // Robolectric does not lay lists out by itself, and without a layout
        // findViewHolderForAdapterPosition finds no holder. The width is fixed at 1080 and the
        // height capped at 1920, so the target row must fit within that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs the work the click posted to the main looper before the caller looks for the next
        // screen.
        idle();
    }

    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Reads intents from the given activity's shadow, so only screens started by that activity
        // are seen.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static MainActivity homeTab() {
        // Each call builds a new MainActivity, so tests share no screen state.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static HomeFamousDocOnlineActivity doctorList() throws Exception {
        MainActivity main = homeTab();
        main.findViewById(R.id.layout_famous_doc_online).performClick();
        HomeFamousDocOnlineActivity docs = follow(main, HomeFamousDocOnlineActivity.class);
        // All three doctors must load before a test filters, or a later comparison could pass on a
        // list that simply had not loaded yet.
        await(() -> names(docs).equals("[张明, 李华, 王芳]"));
        return docs;
    }

    private static String names(Activity docs) {
        List<String> names = new ArrayList<>();
        RecyclerView list = docs.findViewById(R.id.recyclerview);
        // Each item from the adapter's h() is cast to DocInfo. The result prints like [张明, 李华,
        // 王芳], so one equals checks both membership and order.
        for (Object doctor : ((BaseQuickAdapter<?>) list.getAdapter()).h()) {
            names.add(((DocInfo) doctor).name);
        }
        return names.toString();
    }

    /** Opens a filter tab of the list and gives its two columns. */
    private static RecyclerView[] filterTab(Activity docs, int tab) throws Exception {
        ((ViewGroup) docs.findViewById(R.id.expandtab)).getChildAt(tab).performClick();
        // The popup comes from the application's shadow, as the latest popup window shown. The
        // test waits until both columns hold more than one item.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView[] columns = {popup.findViewById(R.id.left_recyclerview), popup.findViewById(R.id.right_recyclerview)};
        await(() -> columns[0].getAdapter().getItemCount() > 1 && columns[1].getAdapter().getItemCount() > 1);
        return columns;
    }

    private static void searchName(Activity docs, String name) {
        ((EditTextWithClearBtn) docs.findViewById(R.id.search)).setEditTextValues(name);
        // Advances the main looper by 500 ms so that delayed work posted by the search box runs
        // before the list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static boolean following(String doctorId) {
        // Asks the server directly, so the assertion does not depend on what the page displays.
        return DoctorRequest.getApi().getDocDetail(ReqBase.create(data("id", doctorId))).blockingFirst().data.attention;
    }

    @Test
    public void articlesListAndOneOpens() throws Exception {
        MainActivity main = homeTab();
        RecyclerView homeList = main.findViewById(R.id.recyclerview);
        await(() -> homeList.getAdapter().getItemCount() == 3);
        ViewGroup banner = main.findViewById(R.id.banner);
        // The banner's first child is a ViewPager, and its adapter holds 3 pages.
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        main.findViewById(R.id.tv_consult).performClick();
        HomeConsultListActivity articles = follow(main, HomeConsultListActivity.class);
        RecyclerView list = articles.findViewById(R.id.recyclerview);
        await(() -> list.getAdapter().getItemCount() == 3);
        // Position 1 is the second article, whose page URL carries id=ar2. The URL is matched only
        // up to the & because more query parameters follow.
        clickRow(list, 1);
        BrowserActivity page = follow(articles, BrowserActivity.class);
        WebView web = (WebView) ((FrameLayout) page.findViewById(R.id.webLayout)).getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(server.baseUrl() + "info/newsDetail.html?id=ar2&"));
        assertEquals("高血压患者的日常饮食", TestServer.pageTitle(shadowOf(web).getLastLoadedUrl()));
    }

    @Test
    public void tilesNotYetOpenOnlyToast() {
        MainActivity main = homeTab();
        for (int tile : new int[]{R.id.ivQr, R.id.layout_family_doc, R.id.layout_health_record}) {
            // The toast is reset for each tile, so the assertion reads the toast this tile raised
            // and not one left from the tile before.
            ShadowToast.reset();
            main.findViewById(tile).performClick();
            idle();
            assertEquals("功能暂未开放，敬请期待", ShadowToast.getTextOfLatestToast());
            // No activity is started, so these tiles only toast.
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void doctorListFindsByNameRegionAndDepartment() throws Exception {
        HomeFamousDocOnlineActivity docs = doctorList();
        searchName(docs, "张");
        // 张 leaves only 张明, and 赵 matches nobody and shows the empty layout with its message. An
        // empty search brings all three back.
        await(() -> names(docs).equals("[张明]"));
        searchName(docs, "赵");
        await(() -> docs.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE
                && names(docs).equals("[]"));
        assertEquals("没有找到对应的医生", ((TextView) docs.findViewById(R.id.tv_empty_message)).getText().toString());
        searchName(docs, "");
        await(() -> names(docs).equals("[张明, 李华, 王芳]"));

        // 广东省 (first) / 不限: the doctors of the whole province; then 广州市: those of its districts.
        clickRow(filterTab(docs, 0)[1], 0);
        await(() -> names(docs).equals("[张明, 李华]"));
        clickRow(filterTab(docs, 0)[1], 1);
        await(() -> names(docs).equals("[张明, 李华]"));
        // 内科 (first) / 消化内科.
        RecyclerView[] depts = filterTab(docs, 1);
        // Row 2 of the department popup's right column narrows the list to 李华.
        clickRow(depts[1], 2);
        await(() -> names(docs).equals("[李华]"));
    }

    @Test
    public void departmentPickerFiltersTheList() throws Exception {
        HomeFamousDocOnlineActivity docs = doctorList();
        Button byDepartment = docs.findViewById(R.id.btn_dipartment);
        assertEquals("按科室找医生", byDepartment.getText().toString());
        byDepartment.performClick();
        HomeFindDocDipartmentActivity picker = follow(docs, HomeFindDocDipartmentActivity.class);
        ExpandableListView groups = picker.findViewById(R.id.expand_list_division);
        await(() -> groups.getExpandableListAdapter().getGroupCount() == 3);
        // Clicking flat position 0 expands group 0, whose 2 children then sit at flat positions 1
        // and 2. Position 2 is therefore its second child, and picking it finishes the picker.
        groups.performItemClick(null, 0, 0);
        await(() -> groups.getExpandableListAdapter().getChildrenCount(0) == 2);
        groups.performItemClick(null, 2, 0);
        assertTrue(picker.isFinishing());

        // The picker's result intent is handed back to the list by hand, as the system would
        // deliver it on return.
        shadowOf(docs).receiveResult(new Intent(docs, HomeFindDocDipartmentActivity.class),
                Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        await(() -> names(docs).equals("[李华]"));
    }

    @Test
    public void visitorIsAskedToLogInFirst() throws Exception {
        HomeFamousDocOnlineActivity docs = doctorList();
        // No one is signed up in this test, so tapping a doctor shows the dialog tagged
        // not_logged_in and starts no activity.
        clickRow((RecyclerView) docs.findViewById(R.id.recyclerview), 0);
        DialogFragment ask = (DialogFragment) docs.getSupportFragmentManager().findFragmentByTag("not_logged_in");
        assertTrue(ask.isAdded());
        assertNull(shadowOf(docs).getNextStartedActivity());
        // "去登录" leads to the login screen
        click(ask.getView(), R.id.dialog_right_btn);
        assertEquals(LoginActivy.class.getName(), shadowOf(docs).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void doctorPageShowsServicesAndFollows() throws Exception {
        // Each test that signs up uses its own phone number.
        TestServer.signUp(server, "13800000061", "pw");
        HomeFamousDocOnlineActivity docs = doctorList();
        clickRow((RecyclerView) docs.findViewById(R.id.recyclerview), 0);
        HomeDocDetailInfoActivity page = follow(docs, HomeDocDetailInfoActivity.class);
        await(() -> ((TextView) page.findViewById(R.id.tv_doc_name)).getText().toString().equals("张明"));
        assertTrue(page.findViewById(R.id.btn_image_text).isClickable());
        assertTrue(page.findViewById(R.id.btn_video).isClickable());
        assertTrue(page.findViewById(R.id.btn_online_prescription).isClickable());

        // The first click follows doc1 and the second unfollows it. The server's attention flag is
        // checked after each toast.
        page.findViewById(R.id.check_collect).performClick();
        await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(following("doc1"));
        page.findViewById(R.id.check_collect).performClick();
        await(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(following("doc1"));
    }

    /**
     * Clicks a service button, then looks in the DialogFragment tagged "tag" for a child of the
     * given class whose user-visible hint is set. It throws an AssertionError when that page is
     * not the visible one.
     */
    private static <F extends Fragment> View servicePage(HomeDocDetailInfoActivity page, int button, Class<F> tab) {
        page.findViewById(button).performClick();
        idle();
        DialogFragment sheet = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("tag");
        for (Fragment fragment : sheet.getChildFragmentManager().getFragments()) {
            if (tab.isInstance(fragment) && fragment.getUserVisibleHint()) {
                return fragment.getView();
            }
        }
        throw new AssertionError(tab.getSimpleName() + " not shown");
    }

    @Test
    public void eachServiceButtonOpensItsNextScreen() throws Exception {
        TestServer.signUp(server, "13800000062", "pw");
        HomeFamousDocOnlineActivity docs = doctorList();
        clickRow((RecyclerView) docs.findViewById(R.id.recyclerview), 0);
        HomeDocDetailInfoActivity page = follow(docs, HomeDocDetailInfoActivity.class);
        await(() -> ((TextView) page.findViewById(R.id.tv_doc_name)).getText().length() > 0);

        View imageText = servicePage(page, R.id.btn_image_text, HomeImageTextFragment.class);
        // The first option is picked before confirming. The next screen then receives
        // param_serviceid sv11, where the video page leads to sv12.
        clickRow((RecyclerView) imageText.findViewById(R.id.recyclerview), 0);
        imageText.findViewById(R.id.btn_put_in).performClick();
        assertEquals("sv11", follow(page, HomeInterrogationTableActivity.class).getIntent().getStringExtra("param_serviceid"));

        View video = servicePage(page, R.id.btn_video, HomeVideoFragment.class);
        // The date field opens a picker dialog, and its submit button is pressed before a time
        // slot is picked.
        video.findViewById(R.id.date).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.stub_picker_submit).performClick();
        clickRow((RecyclerView) video.findViewById(R.id.recyclerview), 0);
        video.findViewById(R.id.btn_put_in).performClick();
        assertEquals("sv12", follow(page, HomeInterrogationTableActivity.class).getIntent().getStringExtra("param_serviceid"));

        View prescription = servicePage(page, R.id.btn_online_prescription, HomeOnlinePrescriptionFragment.class);
        // The prescription page shows its price without a row being picked, and its button leads
        // straight to the prescription form.
        assertEquals("10元/次", ((TextView) prescription.findViewById(R.id.tv_service_price)).getText().toString());
        prescription.findViewById(R.id.btn_put_in).performClick();
        follow(page, LinePrescritptionTableActivity.class);
    }
}
