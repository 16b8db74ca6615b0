/*
 * Tests CCSearchGHHospitalActivity: results, the empty state, the keyword history saved through
 * CaiboSetting under "historyList", and where a tapped result leads. start builds the screen and
 * idles. search sets the field and sends an Enter key-down, which submits the query. Hospitals,
 * doctors, departments and diseases share one RecyclerView read with MoreListsTest.rows. A type's
 * first row carries its header and may carry a more link.
 */
package com.sylevo.cp365.search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.TestSupport;
import com.sylevo.cp365.caibodata.SearchNewHosAndDocData;
import com.sylevo.cp365.dialog.NoOrderListDialog;
import com.sylevo.cp365.ui.activity.AppointmentRegistrationActivity;
import com.sylevo.cp365.ui.activity.CCSearchGHHospitalActivity;
import com.sylevo.cp365.ui.activity.DoctorDetailActivity;
import com.sylevo.cp365.ui.activity.HospitalDetailActivity;
import com.sylevo.cp365.ui.activity.HospitalListActivity;
import com.sylevo.cp365.ui.activity.MGNewLoginActivity;
import com.sylevo.cp365.util.CaiboSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search screen: results, empty state, history, and where a result leads. */
@RunWith(RobolectricTestRunner.class)
public class UnifiedSearchTest {
    /**
     * Set by start, so every test calls start before it touches the screen.
     */
    private CCSearchGHHospitalActivity activity;

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    @Test
    public void keywordGivesAtMostThreeOfEachTypeWithTheKeywordHighlighted() {
        start();
        search("医院");
        List<View> rows = rows(R.id.search_hospital_rcyclerview);
        // Only 3 hospitals show for 医院, and the first row carries both the header and the more
        // link.
        assertEquals(3, rows.size());
        assertEquals("北京协和医院", text(rows.get(0), R.id.hosp_name));
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.search_top_ll).getVisibility());
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.search_more_tv).getVisibility());

        search("内科");
        rows = rows(R.id.search_hospital_rcyclerview);
        // 内科 gives two doctor rows and then two department rows. Row 2 opens the department group
        // with a header but no more link.
        assertEquals(4, rows.size());
        assertEquals("张医生", text(rows.get(0), R.id.doctor_name_tv));
        assertEquals("心血管内科", text(rows.get(0), R.id.doctor_department_tv));
        assertEquals(View.GONE, rows.get(1).findViewById(R.id.search_top_ll).getVisibility());
        assertEquals(View.VISIBLE, rows.get(2).findViewById(R.id.search_top_ll).getVisibility());
        assertEquals(View.GONE, rows.get(2).findViewById(R.id.search_more_tv).getVisibility());
        Spanned department = (Spanned) ((TextView) rows.get(2).findViewById(R.id.department_tv)).getText();
        assertEquals("内科  心血管内科", department.toString());
        // 内科 occurs twice in "内科  心血管内科", so the department text carries two colour spans.
        assertEquals(2, department.getSpans(0, department.length(), ForegroundColorSpan.class).length);
    }

    @Test
    public void noResultShowsTheEmptyState() {
        start();
        search("无此医院");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_mid_refresh_rl).getVisibility());
        assertEquals("没有找到相关医院、医生、科室和疾病", ((TextView) activity.findViewById(R.id.search_mid_refresh_tv)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.search_hospital_rcyclerview).getVisibility());
    }

    @Test
    public void historyKeepsTenKeywordsATapSearchesAgainAndClearEmptiesIt() {
        ArrayList<String> saved = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            saved.add("k" + i);
        }
        // The history is saved before start, so the screen lists all ten when it opens.
        CaiboSetting.setObject(CaiboApp.getInstance(), saved, "historyList");
        start();
        assertEquals(10, rows(R.id.search_history_rcyclerview).size());

        search("骨折");
        List<?> history = (List<?>) CaiboSetting.getObject(activity, null, "historyList");
        // The history stays at ten: k1 is dropped and the new keyword goes last, giving k2 to k10
        // and then 骨折.
        assertEquals(10, history.size());
        assertEquals("k2", history.get(0));
        assertEquals("骨折", history.get(9));

        EditText field = (EditText) activity.findViewById(R.id.search_tv_searchcontent);
        field.setText("");
        // Enter on an empty field shows the history instead of searching.
        enter();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_history_rcyclerview).getVisibility());
        List<View> rows = rows(R.id.search_history_rcyclerview);
        // Only the last history row has the clear button; row 0 hides it.
        assertEquals(View.GONE, rows.get(0).findViewById(R.id.clear_history_tv).getVisibility());
        // Tapping the last entry puts 骨折 back in the field and runs the search.
        rows.get(9).performClick();
        TestSupport.idle();
        assertEquals("骨折", field.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_hospital_rcyclerview).getVisibility());
        assertEquals("赵医生", text(rows(R.id.search_hospital_rcyclerview).get(0), R.id.doctor_name_tv));

        field.setText("");
        // Clearing removes the saved list as well as the rows and brings back the middle panel.
        rows(R.id.search_history_rcyclerview).get(9).findViewById(R.id.clear_history_tv).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.search_history_rcyclerview).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_mid_rl).getVisibility());
        assertTrue(((List<?>) CaiboSetting.getObject(activity, null, "historyList")).isEmpty());
    }

    @Test
    public void resultTapsOpenTheirScreenOrSayNotBookable() {
        start();
        search("北京");
        List<View> rows = rows(R.id.search_hospital_rcyclerview);
        assertEquals("北京口腔医院", text(rows.get(2), R.id.hosp_name));
        // 北京口腔医院 cannot be booked: its row shows the no-order tag, its tap opens a dialog, and the
        // dialog's ensure button dismisses it.
        assertEquals(View.VISIBLE, rows.get(2).findViewById(R.id.hospital_noorder_tv).getVisibility());
        rows.get(2).findViewById(R.id.search_mid_ll).performClick();
        TestSupport.idle();
        NoOrderListDialog dialog = (NoOrderListDialog) ShadowDialog.getLatestDialog();
        assertEquals("该医院暂未开通预约挂号，敬请期待", ((TextView) dialog.findViewById(R.id.tv_no_order_msg)).getText().toString());
        dialog.findViewById(R.id.tv_no_order_ensure).performClick();
        TestSupport.idle();
        assertTrue(!dialog.isShowing());

        // While signed out, a bookable hospital opens the login screen, with the appointment
        // screen's class name in the "className" extra.
        rows.get(0).findViewById(R.id.search_mid_ll).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MGNewLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(AppointmentRegistrationActivity.class.getName(), next.getStringExtra("className"));
        // The same row views are tapped after sign-in, so the sign-in check runs at tap time; this
        // time the hospital detail opens with hospitalId "101".
        TestSupport.signIn("1", "小明");
        rows.get(0).findViewById(R.id.search_mid_ll).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HospitalDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("hospitalId"));

        // The more link passes the current keyword on in "keyWord".
        rows.get(0).findViewById(R.id.search_more_tv).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals("北京", next.getStringExtra("keyWord"));

        search("小儿");
        // For 小儿, row 0 is an unbookable doctor, row 1 a department (second id "222") and row 2 a
        // disease (id "404").
        rows = rows(R.id.search_hospital_rcyclerview);
        rows.get(0).findViewById(R.id.doctor_mid_ll).performClick();
        dialog = (NoOrderListDialog) ShadowDialog.getLatestDialog();
        assertEquals("该医生暂未开通预约挂号，敬请期待", ((TextView) dialog.findViewById(R.id.tv_no_order_msg)).getText().toString());
        rows.get(1).findViewById(R.id.department_mid_ll).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HospitalListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("fromType"));
        assertEquals("222", ((SearchNewHosAndDocData.DataBean.DeptLsBean) next.getSerializableExtra("departMentData")).getSecondDeptId());
        rows.get(2).findViewById(R.id.disease_mid_ll).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals("2", next.getStringExtra("fromType"));
        assertEquals("404", ((SearchNewHosAndDocData.DataBean.DiseaseLsBean) next.getSerializableExtra("diseaseData")).getDiseaseId());
    }

    private void start() {
        activity = Robolectric.buildActivity(CCSearchGHHospitalActivity.class).setup().get();
        TestSupport.idle();
    }

    private void search(String keyword) {
        ((EditText) activity.findViewById(R.id.search_tv_searchcontent)).setText(keyword);
        enter();
    }

    private void enter() {
        // Only an ENTER key-down is sent; that single event is enough to submit the field's text,
        // or to show the history when the text is empty.
        activity.findViewById(R.id.search_tv_searchcontent).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        TestSupport.idle();
    }

    private List<View> rows(int listId) {
        return MoreListsTest.rows((RecyclerView) activity.findViewById(listId));
    }

    static String text(View row, int id) {
        // Shared with the other search tests; reads a row's TextView text as a plain string,
        // dropping any spans.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
