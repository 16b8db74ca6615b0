/*
 * Robolectric tests for the four search "more" lists, run against the TestSupport backend. Tests
 * grow the backend's hospitals list in place and open a list with a keyword extra. They force
 * RecyclerView measure and layout at fixed sizes, so scrolling to the end asks for the next page
 * of 20 and pull-to-refresh reloads from page one. Each test removes the records it added in a
 * finally block, because the store outlives the test. One test starts a second BackendServer and
 * switches the cp365.baseUrl property and the screen's AppClient between servers. rows is shared
 * with the other search tests.
 */
package com.sylevo.cp365.search;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sylevo.cp365.R;
import com.sylevo.cp365.TestSupport;
import com.sylevo.cp365.backend.BackendServer;
import com.sylevo.cp365.backend.Store;
import com.sylevo.cp365.caibodata.SearchNewHosAndDocData;
import com.sylevo.cp365.dialog.NoOrderListDialog;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.ui.activity.DoctorDetailActivity;
import com.sylevo.cp365.ui.activity.HospitalListActivity;
import com.sylevo.cp365.ui.activity.MGNewLoginActivity;
import com.sylevo.cp365.ui.activity.SearchDepartmentMoreActivity;
import com.sylevo.cp365.ui.activity.SearchDiseaseMoreActivity;
import com.sylevo.cp365.ui.activity.SearchDoctorMoreActivity;
import com.sylevo.cp365.ui.activity.SearchHospitalMoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** The four "more" lists, paged by 20 with load-more and pull-to-refresh. */
@RunWith(RobolectricTestRunner.class)
public class MoreListsTest {
    @Before
    public void setUp() {
        TestSupport.backend();
    }

    @Test
    public void hospitalListLoadsPagesUntilAShortOneAndRefreshRestartsAtPageOne() {
        // This is the store's live list, so adding to it changes what the backend answers without
        // restarting anything.
        List<JsonObject> hospitals = TestSupport.backend().store.all("hospitals");
        try {
            addHospitals(hospitals, 21);
            Activity activity = open(SearchHospitalMoreActivity.class, "测试医院");
            RecyclerView list = (RecyclerView) activity.findViewById(R.id.include_recyclerview);
            // With 21 matches, page one holds 20 rows; scrolling to the end fetches page two,
            // which holds 1.
            assertEquals(20, rows(list).size());
            scrollToEnd(list);
            assertEquals(21, list.getAdapter().getItemCount());

            // Page two was short (1 of 20), so after 25 more hospitals are added, another scroll
            // to the end asks for nothing and the count stays 21.
            addHospitals(hospitals, 25);
            scrollToEnd(list);
            assertEquals(21, list.getAdapter().getItemCount());

            // The list goes back to its first row and is laid out again before the refresh is
            // triggered.
            list.scrollToPosition(0);
            layout(list, 600);
            ((PtrFrameLayout) activity.findViewById(R.id.ptrframelayout)).autoRefresh(true);
            TestSupport.frames();
            // The refresh restarts at page one, so 20 rows remain; the next scroll fetches a full
            // second page of 20, giving 40 of the 46 matches.
            assertEquals(20, list.getAdapter().getItemCount());
            scrollToEnd(list);
            assertEquals(40, list.getAdapter().getItemCount());

            rows(list).get(0).findViewById(R.id.search_mid_ll).performClick();
            // Tapping a hospital while nobody is signed in opens the login screen.
            assertEquals(MGNewLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Walks backwards so that removing index i does not shift the indexes still to be
            // checked.
            for (int i = hospitals.size() - 1; i >= 0; i--) {
                if (Store.text(hospitals.get(i), "name").startsWith("测试医院")) {
                    hospitals.remove(i);
                }
            }
        }
    }

    @Test
    public void aRowDropsAPictureItNoLongerHasAndARefusedPageIsAskedAgain() throws Exception {
        List<JsonObject> hospitals = TestSupport.backend().store.all("hospitals");
        // Remembers the seeded size so finally can cut the list back to exactly what was there.
        int seeded = hospitals.size();
        BackendServer other = BackendServer.start();
        try {
            JsonObject doctor = other.store.find("doctors", "doctorId", "301");
            // The second server has its own store; doctor 301 gets a head picture served by that
            // server.
            doctor.addProperty("headPic", other.url() + "/pic/start_ad.png");
            // The property is set before the screen opens, so this screen's requests go to the
            // second server.
            System.setProperty("cp365.baseUrl", other.url());
            Activity doctors = open(SearchDoctorMoreActivity.class, "医生");
            RecyclerView list = (RecyclerView) doctors.findViewById(R.id.include_recyclerview);
            ImageView head = (ImageView) rows(list).get(0).findViewById(R.id.doctor_head_iv);
            // Polls up to 100 times with 50 ms sleeps (about 5 s), idling each time, until the
            // image loaded in the background replaces the placeholder.
            for (int i = 0; i < 100 && picture(head) == R.drawable.icon_intell_doctor_default; i++) {
                Thread.sleep(50);
                TestSupport.idle();
            }
            assertNotEquals(R.drawable.icon_intell_doctor_default, picture(head));
            // Clearing headPic and refreshing must put the default icon back on every row, not
            // leave the earlier picture in place.
            doctor.addProperty("headPic", "");
            ((PtrFrameLayout) doctors.findViewById(R.id.ptrframelayout)).autoRefresh(true);
            TestSupport.frames();
            for (View row : rows(list)) {
                assertEquals(R.drawable.icon_doctor_default_new, picture((ImageView) row.findViewById(R.id.doctor_head_iv)));
            }

            // The second server now refuses the hospital page request with a busy message.
            other.on("/getCCGhSjHospitalsDataNew", r -> BackendServer.fail("系统繁忙"));
            TestSupport.backend();
            addHospitals(hospitals, 21);
            SearchHospitalMoreActivity more = (SearchHospitalMoreActivity) open(SearchHospitalMoreActivity.class, "测试医院");
            list = (RecyclerView) more.findViewById(R.id.include_recyclerview);
            System.setProperty("cp365.baseUrl", other.url());
            // The screen keeps the AppClient it holds, so the field is replaced after each
            // property change to make its next request go to the server now named.
            more.mAppClient = AppClient.getInstance();
            // This scroll asks for page two from the refusing server.
            scrollToEnd(list);
            TestSupport.backend();
            more.mAppClient = AppClient.getInstance();
            list.scrollToPosition(0);
            scrollToEnd(list);
            // After switching back, scrolling to the end again asks for the refused page again;
            // its one hospital makes 21 rather than leaving the list at 20.
            assertEquals(21, list.getAdapter().getItemCount());
        } finally {
            // Drops only what this test appended, stops the second server and calls
            // TestSupport.backend() again for the tests that follow.
            hospitals.subList(seeded, hospitals.size()).clear();
            other.stop();
            TestSupport.backend();
        }
    }

    private static int picture(ImageView view) {
        // Gives the resource id the ImageView's drawable was created from, which tells a default
        // icon apart from a loaded picture.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Row 2 of the doctor list cannot be booked and shows a dialog, while row 0 (doctor 301) opens
     * its detail page. Department and disease rows open the hospital list, with fromType "1" and
     * "2" and the tapped row's data as a serializable extra.
     */
    @Test
    public void doctorDepartmentAndDiseaseListsOpenWhatTheirRowsAre() {
        Activity activity = open(SearchDoctorMoreActivity.class, "医生");
        List<View> rows = rows((RecyclerView) activity.findViewById(R.id.include_recyclerview));
        assertEquals(4, rows.size());
        rows.get(2).findViewById(R.id.doctor_mid_ll).performClick();
        NoOrderListDialog dialog = (NoOrderListDialog) ShadowDialog.getLatestDialog();
        assertEquals("该医生暂未开通预约挂号，敬请期待", ((TextView) dialog.findViewById(R.id.tv_no_order_msg)).getText().toString());
        rows.get(0).findViewById(R.id.doctor_mid_ll).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoctorDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("301", next.getStringExtra("doctorId"));

        activity = open(SearchDepartmentMoreActivity.class, "外科");
        rows = rows((RecyclerView) activity.findViewById(R.id.include_recyclerview));
        assertEquals("外科  骨科", UnifiedSearchTest.text(rows.get(0), R.id.department_tv));
        rows.get(1).findViewById(R.id.department_mid_ll).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HospitalListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("fromType"));
        assertEquals("222", ((SearchNewHosAndDocData.DataBean.DeptLsBean) next.getSerializableExtra("departMentData")).getSecondDeptId());

        activity = open(SearchDiseaseMoreActivity.class, "哮喘");
        rows = rows((RecyclerView) activity.findViewById(R.id.include_recyclerview));
        assertEquals(1, rows.size());
        rows.get(0).findViewById(R.id.disease_mid_ll).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals("2", next.getStringExtra("fromType"));
        assertEquals("402", ((SearchNewHosAndDocData.DataBean.DiseaseLsBean) next.getSerializableExtra("diseaseData")).getDiseaseId());
    }

    private static Activity open(Class<? extends Activity> screen, String keyWord) {
        // Each list reads its search term from the "keyWord" extra; setup runs the activity to
        // resume and idle delivers the first page.
        Intent intent = new Intent().putExtra("keyWord", keyWord);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestSupport.idle();
        return activity;
    }

    /**
     * Ids and names continue from the list's current size, so repeated calls never reuse one. For
     * example, with 5 entries present, adding 21 gives 测试医院5 to 测试医院25 with ids "95" to "925". The
     * next call then starts at 26.
     */
    private static void addHospitals(List<JsonObject> hospitals, int count) {
        int start = hospitals.size();
        for (int i = 0; i < count; i++) {
            JsonObject h = new JsonObject();
            h.addProperty("hospitalId", "9" + (start + i));
            h.addProperty("name", "测试医院" + (start + i));
            h.addProperty("enableSubscribe", "0");
            h.addProperty("cityCode", "131");
            hospitals.add(h);
        }
    }

    /**
     * A 600 px list attaches only some rows. Laying out, jumping to the last item and laying out
     * again attaches that last row, so the load-more check can run; idle then delivers the page.
     */
    private static void scrollToEnd(RecyclerView list) {
        layout(list, 600);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list, 600);
        TestSupport.idle();
    }

    private static void layout(RecyclerView list, int height) {
        // Robolectric does not lay views out by itself, so each pass measures the list exactly
        // 1080 wide by the given height and then lays it out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
    }

    /** The rows the list shows when it is tall enough for all of them. */
    static List<View> rows(RecyclerView list) {
        // An 8000 px pass attaches every row of a page of 20, so the child views are the rows; it
        // also leaves the list laid out at that height.
        layout(list, 8000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }
}
