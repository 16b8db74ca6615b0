/*
 * Robolectric tests for the hospital list reached from each entry point, the hospital page and the
 * doctor page, run against the shared test backend. The helpers here are also used by the other
 * booking tests: an activity is built and the main looper drained so its first backend replies are
 * shown, then lists are laid out to reach a row and labels are read. Tests that need different
 * data start a second BackendServer and restore the shared one's URL in a finally block.
 */
package com.sylevo.cp365.booking;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.TestSupport;
import com.sylevo.cp365.backend.BackendServer;
import com.sylevo.cp365.caibodata.HospitalRankListData;
import com.sylevo.cp365.caibodata.SearchNewHosAndDocData;
import com.sylevo.cp365.ui.activity.AppointmentRegistrationActivity;
import com.sylevo.cp365.ui.activity.DoctorDetailActivity;
import com.sylevo.cp365.ui.activity.HospitalDetailActivity;
import com.sylevo.cp365.ui.activity.HospitalListActivity;
import com.sylevo.cp365.ui.activity.MGNewLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hospital lists by each route, the hospital page and the doctor page. */
@RunWith(RobolectricTestRunner.class)
public class HospitalDoctorTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    static <T extends Activity> T start(Class<T> c, Intent intent) {
        // setup() takes the activity through create, start and resume; idle() then applies replies
        // posted to the main looper, so lists loaded on start are filled when this returns.
        T activity = Robolectric.buildActivity(c, intent).setup().get();
        TestSupport.idle();
        return activity;
    }

    /** The row at pos of a list, laid out. */
    static View row(RecyclerView rv, int pos) {
        // Measured up to 20000 px tall so every row of a short list gets laid out;
        // findViewHolderForAdapterPosition returns null for a row that was not, and reading
        // itemView would then throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String text(View parent, int id) {
        // Throws ClassCastException when the view with this id is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void hospitalListFollowsEachEntryRoute() {
        HospitalListActivity home = start(HospitalListActivity.class, new Intent());
        RecyclerView rv = (RecyclerView) home.findViewById(R.id.rv_hospital_list);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("北京协和医院", text(row(rv, 0), R.id.hosp_name));
        // The first hospital is shown with the rank label TOP.1.
        assertEquals("TOP.1", text(row(rv, 0), R.id.tv_hot_rank));

        SearchNewHosAndDocData.DataBean.DiseaseLsBean disease = new SearchNewHosAndDocData.DataBean.DiseaseLsBean();
        disease.setDiseaseId("404");
        HospitalListActivity byDisease = start(HospitalListActivity.class, new Intent()
                .putExtra("diseaseData", disease).putExtra("fromType", "2"));
        rv = (RecyclerView) byDisease.findViewById(R.id.rv_hospital_list);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("北京儿童医院", text(row(rv, 0), R.id.hosp_name));

        HospitalListActivity byDept = start(HospitalListActivity.class, new Intent()
                .putExtra("firstDeptId", "22").putExtra("secondDeptId", "221").putExtra("fromType", "3"));
        rv = (RecyclerView) byDept.findViewById(R.id.rv_hospital_list);
        assertEquals(3, rv.getAdapter().getItemCount());
        // The department route passes its second-level id on to the hospital page along with the
        // hospital's id.
        row(rv, 0).performClick();
        Intent next = shadowOf(byDept).getNextStartedActivity();
        assertEquals(HospitalDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("hospitalId"));
        assertEquals("221", next.getStringExtra("secondDeptId"));

        CaiboApp.getInstance().setCityCode("289");
        byDept = start(HospitalListActivity.class, new Intent()
                .putExtra("firstDeptId", "21").putExtra("secondDeptId", "212").putExtra("fromType", "3"));
        // Reset right after the page has loaded, so the steps that follow see an empty city code
        // again.
        CaiboApp.getInstance().setCityCode("");
        assertEquals(View.VISIBLE, byDept.findViewById(R.id.none_ll).getVisibility());
    }

    @Test
    public void hospitalPageShowsInfoAndItsChipsBookOrAskForLogin() {
        HospitalRankListData.DataBean bean = new HospitalRankListData.DataBean();
        bean.setHospitalId("101");
        bean.setHospitalName("北京协和医院");
        HospitalDetailActivity page = start(HospitalDetailActivity.class, new Intent()
                .putExtra("hospitalId", "101").putExtra("hospData", bean));
        assertEquals("北京协和医院", text(page.getWindow().getDecorView(), R.id.hospitaldetail_name_tv));
        assertEquals("1280", text(page.getWindow().getDecorView(), R.id.hospitaldetail_number_tv));
        ViewGroup chips = (ViewGroup) page.findViewById(R.id.hospitaldetail_department_fl);
        assertEquals(3, chips.getChildCount());
        RecyclerView doctors = (RecyclerView) page.findViewById(R.id.include_recyclerview);
        assertEquals(2, doctors.getAdapter().getItemCount());

        chips.getChildAt(1).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MGNewLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(AppointmentRegistrationActivity.class.getName(), next.getStringExtra("className"));

        TestSupport.signIn("1", "小明");
        chips.getChildAt(1).performClick();
        next = shadowOf(page).getNextStartedActivity();
        assertEquals(AppointmentRegistrationActivity.class.getName(), next.getComponent().getClassName());
        HospitalRankListData.DataBean sent = (HospitalRankListData.DataBean) next.getSerializableExtra("hospData");
        assertEquals("212", sent.getDepart2Client());
        assertEquals("呼吸内科", sent.getDepartName2Client());

        // The middle part of a doctor row opens that doctor's page.
        row(doctors, 0).findViewById(R.id.doctor_mid_ll).performClick();
        next = shadowOf(page).getNextStartedActivity();
        assertEquals(DoctorDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("301", next.getStringExtra("doctorId"));
    }

    @Test
    public void theIntroToggleStillWorksAfterAFailedReload() throws Exception {
        BackendServer other = BackendServer.start();
        try {
            // Only the second server's store is changed, so the shared backend keeps its hospital
            // 101 as it was.
            other.store.find("hospitals", "hospitalId", "101").addProperty("introduction", "院史\n一\n二\n三\n四\n五\n六\n七\n八\n九");
            System.setProperty("cp365.baseUrl", other.url());
            ActivityController<HospitalDetailActivity> c = Robolectric.buildActivity(HospitalDetailActivity.class,
                    new Intent().putExtra("hospitalId", "101")).setup();
            // frames() rather than idle(): the page's pull-to-refresh scroller keeps posting
            // itself until its time runs out.
            TestSupport.frames();
            TextView intro = (TextView) c.get().findViewById(R.id.hospitaldetail_intro_tv);
            TextView toggle = (TextView) c.get().findViewById(R.id.more_tv);
            assertEquals(View.VISIBLE, toggle.getVisibility());
            assertEquals(7, intro.getMaxLines());
            // Removing the hospital makes the next load of this page fail.
            other.store.all("hospitals").remove(other.store.find("hospitals", "hospitalId", "101"));
            // Pausing and resuming is how the test brings about the reload.
            c.pause().resume();
            TestSupport.frames();
            toggle.performClick();
            assertEquals("收起内容", toggle.getText().toString());
            assertEquals(15, intro.getMaxLines());
        } finally {
            other.stop();
            TestSupport.backend();
        }
    }

    @Test
    public void doctorPageBooksOrReturnsThePickedDoctor() {
        SearchNewHosAndDocData.DataBean.DocLsBean bean = new SearchNewHosAndDocData.DataBean.DocLsBean();
        bean.setDoctorId("301");
        DoctorDetailActivity page = start(DoctorDetailActivity.class, new Intent()
                .putExtra("doctorId", "301").putExtra("doctorDataNew", bean));
        assertTrue(text(page.getWindow().getDecorView(), R.id.doctor_list_name_tv).startsWith("张医生"));
        assertEquals("冠心病、高血压", text(page.getWindow().getDecorView(), R.id.goodat_tv));
        TestSupport.signIn("1", "小明");
        page.findViewById(R.id.select_doctor_btn).performClick();
        TestSupport.idle();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(AppointmentRegistrationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("301", ((SearchNewHosAndDocData.DataBean.DocLsBean) next.getSerializableExtra("doctorDataNew")).getDoctorId());

        DoctorDetailActivity picker = start(DoctorDetailActivity.class, new Intent().putExtra("doctorId", "302"));
        picker.findViewById(R.id.select_doctor_btn).performClick();
        TestSupport.idle();
        assertNull(shadowOf(picker).getNextStartedActivity());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("李医生", shadowOf(picker).getResultIntent().getStringExtra("doctorName"));
    }
}
