/*
 * Robolectric tests that fill in the appointment form and the patient form as user "91" and check
 * what reaches the shared test backend. setUp seeds the user and a default patient into the
 * backend's store, which outlives each test. Each helper follows its UI action with
 * TestSupport.idle(), so replies posted to the main looper are applied before the next assertion.
 * Results are read back from the store's "orders" and "patients" lists and from the intents and
 * result codes that Robolectric records for each activity, using the start, row and text helpers
 * from HospitalDoctorTest.
 */
package com.sylevo.cp365.booking;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.sylevo.cp365.R;
import com.sylevo.cp365.TestSupport;
import com.sylevo.cp365.backend.Store;
import com.sylevo.cp365.caibodata.HospitalRankListData;
import com.sylevo.cp365.caibodata.SearchNewHosAndDocData;
import com.sylevo.cp365.ui.activity.AppointmentRegistrationActivity;
import com.sylevo.cp365.ui.activity.DoctorDetailActivity;
import com.sylevo.cp365.ui.activity.MGNewLoginActivity;
import com.sylevo.cp365.ui.activity.PatientInformationSetActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.sylevo.cp365.booking.HospitalDoctorTest.row;
import static com.sylevo.cp365.booking.HospitalDoctorTest.start;
import static com.sylevo.cp365.booking.HospitalDoctorTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The booking form and the patient form, as user "91" of these tests. */
@RunWith(RobolectricTestRunner.class)
public class BookingFormTest {
    /**
     * Store of the single backend that TestSupport keeps for the whole run; it is fetched again in
     * each setUp.
     */
    private Store store;

    @Before
    public void setUp() {
        // backend() also re-applies the base URL and the scheduler hooks, so it has to run before
        // any activity in the test is built.
        store = TestSupport.backend().store;
        // The backend and its store are started once per run, so each seed is guarded by a lookup;
        // without it every test would append another user "91".
        if (store.find("users", "userId", "91") == null) {
            JsonObject user = new JsonObject();
            user.addProperty("userId", "91");
            user.addProperty("nickName", "小红");
            store.all("users").add(user);
        }
        // Patient 9101 is marked as the default one (ISDEFAULT "1"); the first test expects the
        // form to prefill its name and gender and its edit link to carry this ID.
        if (store.find("patients", "ID", "9101") == null) {
            JsonObject patient = new JsonObject();
            patient.addProperty("ID", "9101");
            patient.addProperty("USER_ID", "91");
            patient.addProperty("REAL_NAME", "刘一");
            patient.addProperty("SEX", "1");
            patient.addProperty("AGE", "30");
            patient.addProperty("RELATIONSHIP", "本人");
            patient.addProperty("IDCARD_NO", "11010119960101002X");
            patient.addProperty("MOBILE", "13800009101");
            patient.addProperty("ISDEFAULT", "1");
            store.all("patients").add(patient);
        }
    }

    /**
     * Clicks the view with this id, then drains the main looper so a backend reply caused by the
     * click is shown before the caller asserts.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        TestSupport.idle();
    }

    /**
     * Clicks list item which (zero-based) in the most recent AlertDialog, then drains the looper.
     */
    static void pickItem(int which) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
        TestSupport.idle();
    }

    /**
     * Accepts whatever date the most recent dialog holds; that dialog has to be a DatePickerDialog
     * or the cast fails.
     */
    static void confirmDate() {
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
    }

    /**
     * Covers the route from a hospital page: the hospital and its department arrive in the intent,
     * the default patient is prefilled, and submitting stores an order and opens it.
     */
    @Test
    public void formFromTheHospitalPageMakesTheOrderAndOpensIt() {
        TestSupport.signIn("91", "小红");
        HospitalRankListData.DataBean hospital = new HospitalRankListData.DataBean();
        hospital.setHospitalId("101");
        hospital.setHospitalName("北京协和医院");
        hospital.setDepart1Client("21");
        hospital.setDepart2Client("212");
        hospital.setDepartName2Client("呼吸内科");
        // resourceClickType "2" is sent together with hospData; the labels asserted below show the
        // hospital and department names taken from this bean.
        AppointmentRegistrationActivity form = start(AppointmentRegistrationActivity.class, new Intent()
                .putExtra("hospData", hospital).putExtra("resourceClickType", "2"));
        View root = form.getWindow().getDecorView();
        assertEquals("北京协和医院", text(root, R.id.hospital_tv_name));
        assertEquals("呼吸内科", text(root, R.id.department_tv_select_set));
        // These two come from the seeded patient 9101, which the form loads for the signed-in user
        // during start's idle().
        assertEquals("刘一", text(root, R.id.personal_et_name));
        assertEquals("女", text(root, R.id.patient_tv_gender));

        // These two clicks are not followed by idle(); the fee text is checked at once as "￥50".
        form.findViewById(R.id.expert_btn_type).performClick();
        form.findViewById(R.id.registration_cb).performClick();
        assertEquals("￥50", text(root, R.id.gh_fee_price_tv));
        click(form, R.id.servicetime);
        // The date dialog is confirmed as shown, then a second list opens for the time slot; item
        // 1 is the one whose label ends with 13:00-17:00.
        confirmDate();
        pickItem(1);
        assertTrue(text(root, R.id.time).endsWith("13:00-17:00"));
        click(form, R.id.doctor_rl_name);
        // Item 0 of the doctor dialog starts DoctorDetailActivity for doctor "302"; that screen is
        // not run, and its reply is fed back with receiveResult.
        pickItem(0);
        Intent picker = shadowOf(form).getNextStartedActivity();
        assertEquals(DoctorDetailActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("302", picker.getStringExtra("doctorId"));
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("doctorId", "302").putExtra("doctorName", "李医生"));
        assertEquals("李医生", text(root, R.id.doctor_name_tv));
        ((EditText) form.findViewById(R.id.beizhu_et)).setText("需要轮椅");

        RecyclerView patients = (RecyclerView) form.findViewById(R.id.include_recyclerview);
        // Row 0 is the seeded patient; its edit link starts the patient form in "edit" mode with
        // ID 9101, which is only checked here, not run.
        row(patients, 0).findViewById(R.id.booking_patient_edit_tv).performClick();
        Intent edit = shadowOf(form).getNextStartedActivity();
        assertEquals("edit", edit.getStringExtra("mode"));
        assertEquals("9101", edit.getStringExtra("patientId"));

        // Submitting posts the order; the newest entry in "orders" is taken as the one just made,
        // which holds only while nothing else appends to that list during the test.
        click(form, R.id.next_btn);
        JsonObject order = store.all("orders").get(store.all("orders").size() - 1);
        assertEquals("91", Store.text(order, "userId"));
        assertEquals("003", Store.text(order, "roleType"));
        assertEquals("4", Store.text(order, "orderStatus"));
        assertEquals("北京协和医院", Store.text(order, "pzGhHospital"));
        assertEquals("呼吸内科", Store.text(order, "departName"));
        assertEquals("李医生", Store.text(order, "pzDoctorName"));
        assertEquals("专家号", Store.text(order, "pzGhType"));
        assertEquals("代挂号", Store.text(order, "subService"));
        assertEquals("刘一", Store.text(order, "patientName"));
        assertEquals("需要轮椅", Store.text(order, "remark"));
        assertEquals("150.00", Store.text(order, "onlyPrice"));
        // After the reply the form opens the order screen, passing the new orderId under
        // "orderid", and finishes itself.
        Intent opened = shadowOf(form).getNextStartedActivity();
        assertEquals("com.sylevo.cp365.ui.activity.MGRegistrationOrderActivity", opened.getComponent().getClassName());
        assertEquals(Store.text(order, "orderId"), opened.getStringExtra("orderid"));
        assertTrue(form.isFinishing());
    }

    /**
     * First as a guest, where submitting leads to login, then signed in, where each missing or
     * wrong field stops the order with a toast until the form is complete.
     */
    @Test
    public void formChecksItsFieldsAndAsksForLogin() {
        SearchNewHosAndDocData.DataBean.DocLsBean doctor = new SearchNewHosAndDocData.DataBean.DocLsBean();
        doctor.setDoctorId("304");
        doctor.setDoctor("赵医生");
        doctor.setHospitalId("104");
        doctor.setHospitalName("上海瑞金医院");
        doctor.setSubDepartId("221");
        doctor.setSubDepartName("骨科");
        // A doctor bean from search fills the doctor and department labels.
        AppointmentRegistrationActivity guest = start(AppointmentRegistrationActivity.class,
                new Intent().putExtra("doctorDataNew", doctor));
        assertEquals("赵医生", text(guest.getWindow().getDecorView(), R.id.doctor_name_tv));
        assertEquals("骨科", text(guest.getWindow().getDecorView(), R.id.department_tv_select_set));
        // With nobody signed in, the login screen is started carrying this form's class name and
        // the same doctor bean.
        click(guest, R.id.next_btn);
        Intent login = shadowOf(guest).getNextStartedActivity();
        assertEquals(MGNewLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(AppointmentRegistrationActivity.class.getName(), login.getStringExtra("className"));
        assertEquals("304", ((SearchNewHosAndDocData.DataBean.DocLsBean) login.getSerializableExtra("doctorDataNew")).getDoctorId());

        TestSupport.signIn("91", "小红");
        // Order count before any submit, so the failed submits below can be shown to add nothing
        // and the first stored order can be found at this index.
        int orders = store.all("orders").size();
        // An empty intent leaves the hospital unset, which is the first check on submit.
        AppointmentRegistrationActivity form = start(AppointmentRegistrationActivity.class, new Intent());
        click(form, R.id.next_btn);
        assertEquals("请选择医院", ShadowToast.getTextOfLatestToast());
        click(form, R.id.department_rl_select);
        // The department picker's result is delivered directly, with the name and ids 21 and 212.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("selecttechoff", "呼吸内科")
                        .putExtra("department1", "21").putExtra("department2", "212"));
        assertEquals("呼吸内科", text(form.getWindow().getDecorView(), R.id.department_tv_select_set));
        click(form, R.id.hospital_search_rl);
        // Item 1 of the hospital dialog is 北京儿童医院.
        pickItem(1);
        assertEquals("北京儿童医院", text(form.getWindow().getDecorView(), R.id.hospital_tv_name));
        click(form, R.id.next_btn);
        assertEquals("请选择就诊时间", ShadowToast.getTextOfLatestToast());
        click(form, R.id.servicetime);
        confirmDate();
        pickItem(0);
        ((EditText) form.findViewById(R.id.personal_et_name)).setText("刘二");
        ((EditText) form.findViewById(R.id.personal_et_ID_number)).setText("110101199601010011");
        ((EditText) form.findViewById(R.id.phone_et)).setText("1380000");
        // A seven-digit phone number is refused with a toast, and the store still holds the same
        // number of orders.
        click(form, R.id.next_btn);
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, store.all("orders").size());
        ((EditText) form.findViewById(R.id.phone_et)).setText("13800009102");
        // With an eleven-digit number the order is stored; a hand-typed patient leaves patientId
        // empty.
        click(form, R.id.next_btn);
        JsonObject typed = store.all("orders").get(orders);
        assertEquals("刘二", Store.text(typed, "patientName"));
        assertEquals("", Store.text(typed, "patientId"));
    }

    /**
     * Adds a patient through the form, renames it, then deletes it, checking the backend store
     * after each step.
     */
    @Test
    public void patientFormAddsEditsAndDeletesOnTheBackend() {
        TestSupport.signIn("91", "小红");
        // "add" mode with every other field empty, so the first save hits the missing-name check.
        PatientInformationSetActivity add = start(PatientInformationSetActivity.class,
                PatientInformationSetActivity.getPatientInfoIntent(RuntimeEnvironment.getApplication(), "add", "", "", "", "", "", "", "", ""));
        click(add, R.id.patient_info_save_btn);
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.patient_info_name_et)).setText("刘三");
        add.findViewById(R.id.check_no).performClick();
        ((ListView) add.findViewById(R.id.agechooselistview)).setItemChecked(1, true);
        click(add, R.id.check_birthdate_rl);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(1960, 4, 6);
        confirmDate();
        click(add, R.id.district_iv);
        // Row 2 of the district list is the one saved as DISTRICT "北京市朝阳区", as asserted below.
        row((RecyclerView) add.findViewById(R.id.include_recyclerview), 2).performClick();
        // Saving sets RESULT_OK; the new record is then looked up by name, since its ID is
        // assigned by the backend.
        click(add, R.id.patient_info_save_btn);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        JsonObject saved = store.find("patients", "REAL_NAME", "刘三");
        assertEquals("91", Store.text(saved, "USER_ID"));
        assertEquals("1", Store.text(saved, "SEX"));
        assertEquals("1960-05-06", Store.text(saved, "BIRTH_DATE"));
        // AGE is derived from the birth date, so only a lower bound is checked; the exact number
        // depends on the day the test runs.
        assertTrue(Integer.parseInt(Store.text(saved, "AGE")) >= 65);
        assertEquals("父母", Store.text(saved, "RELATIONSHIP"));
        assertEquals("北京市朝阳区", Store.text(saved, "DISTRICT"));
        // The backend-assigned ID is what the edit and delete steps below use.
        String id = Store.text(saved, "ID");

        // Edit mode with the saved values passed in; only the name is changed before saving.
        PatientInformationSetActivity edit = start(PatientInformationSetActivity.class, PatientInformationSetActivity.getPatientInfoIntent(
                RuntimeEnvironment.getApplication(), "edit", id, "刘三", "1", "1960-05-06", "父母", "", "", "北京市朝阳区"));
        ((EditText) edit.findViewById(R.id.patient_info_name_et)).setText("刘三丰");
        click(edit, R.id.patient_info_save_btn);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("刘三丰", Store.text(store.find("patients", "ID", id), "REAL_NAME"));

        // Delete asks for confirmation; the positive button sends the request and idle() applies
        // the reply before the record's absence is checked.
        click(edit, R.id.delete_btn);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertNull(store.find("patients", "ID", id));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }
}
