/*
 * Robolectric tests for the doctor list, a doctor's reviews, home-care messages from a doctor, the
 * department and disease screens and the diagnosis tab, all answered by the shared test backend.
 * Some tests make requests fail by moving the base URL to a dead local address or to a second
 * BackendServer; answerFrom swaps the screen's client after such a move and, given null, moves it
 * back. Because the store and the system property outlive each test, the doctor copies added in
 * one test are cut off again in its finally block, and tests that switch servers call
 * TestSupport.backend() there to restore the URL.
 */
package com.sylevo.cp365.booking;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sylevo.cp365.R;
import com.sylevo.cp365.TestSupport;
import com.sylevo.cp365.backend.BackendServer;
import com.sylevo.cp365.caibodata.SearchNewHosAndDocData;
import com.sylevo.cp365.caibodata.TypeDiseaseData;
import com.sylevo.cp365.dialog.NoOrderListDialog;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.AllCommentActivity;
import com.sylevo.cp365.ui.activity.AllDepartmentActivity;
import com.sylevo.cp365.ui.activity.ChooseTechOffTwoActivity;
import com.sylevo.cp365.ui.activity.CommonDiseasesMoreActivity;
import com.sylevo.cp365.ui.activity.DoctorDetailActivity;
import com.sylevo.cp365.ui.activity.DoctorListActivity;
import com.sylevo.cp365.ui.activity.HomeEtDoctorWordsActivity;
import com.sylevo.cp365.ui.activity.HospitalListActivity;
import com.sylevo.cp365.ui.fragment.DiagnosisFragment;
import com.sylevo.cp365.ui.fragment.TypicalPopulationFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;

import static com.sylevo.cp365.booking.HospitalDoctorTest.row;
import static com.sylevo.cp365.booking.HospitalDoctorTest.start;
import static com.sylevo.cp365.booking.HospitalDoctorTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Doctor list, reviews, home-care messages, departments, diseases, diagnosis tab. */
@RunWith(RobolectricTestRunner.class)
public class CatalogTest {

    @Before
    public void setUp() {
        // Restores the base URL to the shared backend, in case an earlier test left it elsewhere.
        TestSupport.backend();
    }

    /**
     * The next activity the screen has started, or null when there is none left to read.
     */
    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void recommendedDoctorsOpenTheirPageOrTellTheyCannotBeBooked() {
        // The seeded list holds four doctors; the first opens its page with resourceClickType "1",
        // and the fourth cannot be booked, so a NoOrderListDialog is shown.
        DoctorListActivity list = start(DoctorListActivity.class, new Intent());
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rv_doctor_list);
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals("张医生", text(row(rv, 0), R.id.tv_home_recommend_doctor_name));
        row(rv, 0).performClick();
        Intent intent = next(list);
        assertEquals(DoctorDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("resourceClickType"));
        row(rv, 3).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof NoOrderListDialog);
    }

    /** Points the screen's later requests at url (the backend's again when url is null). */
    static void answerFrom(BaseActivity screen, String url) {
        // backend() resets the URL to the shared backend first, so a null url returns the screen
        // there and any other url overrides it.
        TestSupport.backend();
        if (url != null) {
            System.setProperty("cp365.baseUrl", url);
        }
        // The screen keeps its client in mAppClient, so a client is taken from
        // AppClient.getInstance() again after the property has changed.
        screen.mAppClient = AppClient.getInstance();
    }

    @Test
    public void doctorListPagesOnAfterAFailedOrRefusedPage() throws Exception {
        List<JsonObject> doctors = TestSupport.backend().store.all("doctors");
        // A second server whose doctor endpoint always answers with a failure message, used as the
        // refused case.
        BackendServer refusing = BackendServer.start();
        refusing.on("/getGhDoctorsRecommend", r -> BackendServer.fail("系统繁忙"));
        int seeded = doctors.size();
        try {
            for (int i = 0; i < 17; i++) {
                // Copies of the first doctor with ids 390 to 3916 and weight "1".
                JsonObject d = doctors.get(0).deepCopy();
                d.addProperty("doctorId", "39" + i);
                d.addProperty("weight", "1");
                doctors.add(d);
            }
            DoctorListActivity list = start(DoctorListActivity.class, new Intent());
            RecyclerView rv = (RecyclerView) list.findViewById(R.id.rv_doctor_list);
            // The load-more request now goes to a local address that this test uses as its
            // connection-failure case.
            answerFrom(list, "http://127.0.0.1:1");
            scrollToEnd(rv);
            answerFrom(list, refusing.url());
            // Scrolling up before the next scrollToEnd moves the list off its last row, so
            // reaching the end again asks for the page again.
            rv.scrollBy(0, -100);
            scrollToEnd(rv);
            answerFrom(list, null);
            // Neither failed attempt added rows: the list still holds the first 20.
            assertEquals(20, rv.getAdapter().getItemCount());
            rv.scrollBy(0, -100);
            scrollToEnd(rv);
            assertEquals(21, rv.getAdapter().getItemCount());
        } finally {
            // The shared store keeps whatever is added, so the copies are cut off by index,
            // leaving only the seeded doctors for later tests.
            refusing.stop();
            doctors.subList(seeded, doctors.size()).clear();
        }
    }

    /**
     * Appends n reviews for doctor "399": indexes 0 to 8 get level "3" and any from 9 on get level
     * "1", so addReviews(12) adds three level-"1" reviews. Nothing removes them, and each call
     * adds to what earlier calls left.
     */
    static void addReviews(int n) {
        List<JsonObject> reviews = TestSupport.backend().store.all("evaluations");
        for (int i = 0; i < n; i++) {
            JsonObject e = new JsonObject();
            e.addProperty("doctorId", "399");
            e.addProperty("level", i < 9 ? "3" : "1");
            e.addProperty("createTime", "2024-01-" + (10 + i));
            reviews.add(e);
        }
    }

    /**
     * A 300 px viewport makes the list shorter than its rows, so the large scroll reaches the last
     * row and triggers loading the next page; idle() then applies the reply.
     */
    static void scrollToEnd(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 300);
        rv.scrollBy(0, 100000);
        TestSupport.idle();
    }

    @Test
    public void reviewsFilterByTabAndPageUntilAShortPage() {
        // Twelve reviews arrive as a page of 10 and a page of 2; the short page ends paging, so
        // the ten added afterwards are not fetched by scrolling.
        addReviews(12);
        AllCommentActivity page = start(AllCommentActivity.class, new Intent().putExtra("doctorid", "399"));
        RecyclerView rv = (RecyclerView) page.findViewById(R.id.recyclerview);
        assertEquals(10, rv.getAdapter().getItemCount());
        assertEquals("(12)", text(page.getWindow().getDecorView(), R.id.allcommentcount_tv));
        // The bad-review count of 3 is the reviews at indexes 9 to 11 of the first batch.
        assertEquals("(3)", text(page.getWindow().getDecorView(), R.id.badcommentcount_tv));
        scrollToEnd(rv);
        assertEquals(12, rv.getAdapter().getItemCount());
        addReviews(10);
        scrollToEnd(rv);
        assertEquals(12, rv.getAdapter().getItemCount());

        // The fourth tab shows level "1" only: three from the first batch plus index 9 of the
        // second make 4 rows, so this tab fetches the reviews again.
        page.findViewById(R.id.comment_tab4).performClick();
        TestSupport.idle();
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals("差评", text(row(rv, 0), R.id.comment_level_tv));

        // frames() lets any header scroller that is still posting itself finish before the refresh
        // is started.
        TestSupport.frames();
        answerFrom(page, "http://127.0.0.1:1");
        PtrFrameLayout ptr = (PtrFrameLayout) page.findViewById(R.id.ptrframelayout);
        // With the failing address in place, the automatic refresh has to end with the header no
        // longer refreshing once the scroller frames have run.
        ptr.autoRefresh(true);
        TestSupport.frames();
        assertFalse(ptr.isRefreshing());
        // Puts the client back on the shared backend.
        answerFrom(page, null);
    }

    @Test
    public void homeCareMessagesListAndDialTheDoctor() {
        // Monitor 601 of patient 501 has two messages; the phone icon of the first starts a dial
        // intent for the doctor's number, and monitor 602, which has none, shows the no-answer
        // view.
        HomeEtDoctorWordsActivity page = start(HomeEtDoctorWordsActivity.class, new Intent()
                .putExtra("patientInfoId", "501").putExtra("monitorId", "601"));
        RecyclerView rv = (RecyclerView) page.findViewById(R.id.include_recyclerview);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("血压平稳，继续按时服药。", text(row(rv, 0), R.id.doctor_words_content_tv));
        row(rv, 0).findViewById(R.id.doctor_words_phone_img).performClick();
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000011", dial.getDataString());
        // The title-bar back button finishes the page.
        page.findViewById(R.id.id_imageView_titlebar_back).performClick();
        TestSupport.idle();
        assertTrue(page.isFinishing());

        HomeEtDoctorWordsActivity none = start(HomeEtDoctorWordsActivity.class, new Intent()
                .putExtra("patientInfoId", "501").putExtra("monitorId", "602"));
        assertEquals(View.VISIBLE, none.findViewById(R.id.doctor_words_no_answer).getVisibility());
    }

    @Test
    public void departmentsLeadToHospitalsAndThePickerReturnsOne() {
        // The child list first shows the first parent's departments; picking parent 1 refills it,
        // and a child opens the hospital list with both department ids and fromType "3".
        AllDepartmentActivity all = start(AllDepartmentActivity.class, new Intent());
        RecyclerView parents = (RecyclerView) all.findViewById(R.id.rv_all_department_parent);
        RecyclerView children = (RecyclerView) all.findViewById(R.id.rv_all_department_child);
        assertEquals("呼吸内科", text(row(children, 1), R.id.tv_all_department_child));
        row(parents, 1).performClick();
        assertEquals("骨科", text(row(children, 0), R.id.tv_all_department_child));
        row(children, 0).performClick();
        Intent intent = next(all);
        assertEquals(HospitalListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("22", intent.getStringExtra("firstDeptId"));
        assertEquals("221", intent.getStringExtra("secondDeptId"));
        assertEquals("3", intent.getStringExtra("fromType"));

        // Started without extras, the picker returns its choice as a result: the second child of
        // its container is 呼吸内科 with ids 21 and 212.
        ChooseTechOffTwoActivity picker = start(ChooseTechOffTwoActivity.class, new Intent());
        ViewGroup seconds = (ViewGroup) picker.findViewById(R.id.techoff_ll_base);
        seconds.getChildAt(1).performClick();
        TestSupport.idle();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("呼吸内科", result.getStringExtra("selecttechoff"));
        assertEquals("21", result.getStringExtra("department1"));
        assertEquals("212", result.getStringExtra("department2"));
    }

    @Test
    public void diseaseListsInBothTabsLeadToHospitals() {
        // Diseases open the hospital list two ways: from the category list with fromType "2" and
        // the disease bean, and from a department's diseases with fromType "4" and plain ids.
        CommonDiseasesMoreActivity more = start(CommonDiseasesMoreActivity.class, new Intent());
        RecyclerView diseases = (RecyclerView) more.findViewById(R.id.rv_department_category);
        assertEquals(3, diseases.getAdapter().getItemCount());
        row(diseases, 2).performClick();
        Intent intent = next(more);
        assertEquals("2", intent.getStringExtra("fromType"));
        assertEquals("403", ((SearchNewHosAndDocData.DataBean.DiseaseLsBean) intent.getSerializableExtra("diseaseData")).getDiseaseId());

        ExpandableListView groups = (ExpandableListView) more.findViewById(R.id.xlv_department_category);
        // Clicks at flat positions of the expandable list; the second click depends on the rows
        // the first one left, and together they fill the shared disease list with one department's
        // diseases, 小儿疝气 first.
        groups.performItemClick(null, 2, 2);
        groups.performItemClick(null, 4, 4);
        assertEquals("小儿疝气", text(row(diseases, 0), R.id.tv_department_category_child_item));
        row(diseases, 0).performClick();
        intent = next(more);
        assertEquals("4", intent.getStringExtra("fromType"));
        assertEquals("22", intent.getStringExtra("firstDeptId"));
        assertEquals("222", intent.getStringExtra("secondDeptId"));
        assertEquals("404", intent.getStringExtra("diseaseId"));

        RecyclerView crowds = (RecyclerView) more.findViewById(R.id.rv_typical_popular);
        RecyclerView crowd = (RecyclerView) more.findViewById(R.id.rv_typical_popular_child);
        // On the second tab, picking crowd 1 fills its child list, whose first entry is disease
        // 401.
        row(crowds, 1).performClick();
        assertEquals("高血压", text(row(crowd, 0), R.id.tv_all_department_child));
        row(crowd, 0).performClick();
        assertEquals("401", ((SearchNewHosAndDocData.DataBean.DiseaseLsBean) next(more).getSerializableExtra("diseaseData")).getDiseaseId());
    }

    @Test
    public void diseaseListsSurviveARecreationNoDepartmentsAndASecondBatch() throws Exception {
        ActivityController<CommonDiseasesMoreActivity> c = Robolectric.buildActivity(CommonDiseasesMoreActivity.class).setup();
        TestSupport.idle();
        c.recreate();
        TestSupport.idle();
        CommonDiseasesMoreActivity more = c.get();
        // After recreate the fragment manager still holds exactly two fragments, so the tabs are
        // not added twice, and the disease list refills to 3 items.
        assertEquals(2, more.getSupportFragmentManager().getFragments().size());
        assertEquals(3, ((RecyclerView) more.findViewById(R.id.rv_department_category)).getAdapter().getItemCount());

        // The crowd tab is found by its tag "f2"; updateData swaps in a batch of one crowd with
        // one disease, so the child list shows 1 row.
        TypicalPopulationFragment crowds = (TypicalPopulationFragment) more.getSupportFragmentManager().findFragmentByTag("f2");
        List<TypeDiseaseData.DataBean.TypicalCrowdListBean> batch = BackendServer.GSON.fromJson(
                "[{'type':'孕妇','crowdList':[{'recordId':'402','name':'哮喘'}]}]",
                new TypeToken<List<TypeDiseaseData.DataBean.TypicalCrowdListBean>>() { }.getType());
        crowds.updateData(batch);
        RecyclerView crowd = (RecyclerView) more.findViewById(R.id.rv_typical_popular_child);
        assertEquals(1, crowd.getAdapter().getItemCount());

        BackendServer empty = BackendServer.start();
        try {
            // A fresh server with no diseases or departments: the category list stays empty, while
            // the crowd list still shows its 2 entries.
            empty.store.all("diseases").clear();
            empty.store.all("departments").clear();
            // Set directly rather than through answerFrom, because the screen is started only
            // after the property is set.
            System.setProperty("cp365.baseUrl", empty.url());
            more = start(CommonDiseasesMoreActivity.class, new Intent());
            assertEquals(0, ((ExpandableListView) more.findViewById(R.id.xlv_department_category)).getCount());
            assertEquals(2, ((RecyclerView) more.findViewById(R.id.rv_typical_popular)).getAdapter().getItemCount());
        } finally {
            // Stops the extra server and points the URL back at the shared backend even when an
            // assertion failed.
            empty.stop();
            TestSupport.backend();
        }
    }

    @Test
    public void diagnosisTabOpensHospitalsAndTheFullLists() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // DiagnosisFragment is hosted in a bare FragmentActivity and committed with commitNow, so
        // its views can be found right away; idle() then applies its backend replies.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DiagnosisFragment()).commitNow();
        TestSupport.idle();
        RecyclerView hot = (RecyclerView) host.findViewById(R.id.rv_hot_department);
        RecyclerView common = (RecyclerView) host.findViewById(R.id.rv_common_diseases);
        assertEquals("心血管内科", text(row(hot, 0), R.id.tv_diagnosis_tile));
        // Hot department 2 opens the hospital list for department 221 with fromType "3"; common
        // disease 1 passes disease 402.
        row(hot, 2).performClick();
        Intent intent = next(host);
        assertEquals("221", intent.getStringExtra("secondDeptId"));
        assertEquals("3", intent.getStringExtra("fromType"));
        row(common, 1).performClick();
        assertEquals("402", ((SearchNewHosAndDocData.DataBean.DiseaseLsBean) next(host).getSerializableExtra("diseaseData")).getDiseaseId());
        // The two header links open the full department and disease screens, with a looper drain
        // before each check that follows.
        host.findViewById(R.id.tv_diagnosis_hot_department).performClick();
        assertEquals(AllDepartmentActivity.class.getName(), next(host).getComponent().getClassName());
        TestSupport.idle();
        host.findViewById(R.id.tv_diagnosis_common_diseases).performClick();
        TestSupport.idle();
        assertEquals(CommonDiseasesMoreActivity.class.getName(), next(host).getComponent().getClassName());
    }
}
