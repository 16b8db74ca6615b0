/*
 * Drives the insurance screens end to end under Robolectric: order list, product choice,
 * application form, order detail, payment and payment result, reading and changing the Store that
 * TestSupport.backend() returns. Each test signs a user in, starts a screen through start() and
 * acts on it with click(), drag() and scrollTo(). Each page a screen opens is followed with
 * next(), which keeps that page's intent so result() can send an answer back to the opener as
 * RESULT_OK. Sub-screens such as the wheel picker and the patient list are started from the
 * captured intent, operated, and their result intent is passed back. Some tests add records to the
 * store, or change an order's status, to set up what the screens then load.
 */
package com.sylevo.cp365.insurance;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sylevo.cp365.R;
import com.sylevo.cp365.TestSupport;
import com.sylevo.cp365.backend.Store;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.DossierWheelViewActivity;
import com.sylevo.cp365.ui.activity.MainActivityOld;
import com.sylevo.cp365.ui.activity.MyAddressListActivity;
import com.sylevo.cp365.ui.activity.PatientInformationSetActivity;
import com.sylevo.cp365.ui.activity.ServiceProductionActivity;
import com.sylevo.cp365.ui.activity.TzInsuranceActivity;
import com.sylevo.cp365.ui.activity.TzInsuranceListActivity;
import com.sylevo.cp365.ui.activity.TzInsuranceOrderDetailActivity;
import com.sylevo.cp365.ui.activity.TzInsurancePayActivity;
import com.sylevo.cp365.ui.activity.TzInsurancePayResultActivity;
import com.sylevo.cp365.ui.activity.TzInsuranceWriteInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The insurance screens as the app joins them, against the backend replacement, on a screen whose
 * bottom falls within the family plan's list of insured people.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class InsuranceFlowTest {
    /**
     * Records shared with the screens: tests read orders, patients and SMS codes from it, and add
     * or change records to set up what the screens load.
     */
    private Store store;
    /**
     * Intent of the page most recently opened, as captured by next(); result() answers it, so
     * every result() must follow the next() for that page.
     */
    private Intent last;

    @Before
    public void setUp() {
        // User 1 is signed in for every test; tests that need another account sign in again before
        // starting screens.
        store = TestSupport.backend().store;
        TestSupport.signIn("1", "小明");
    }

    /**
     * With user 1's seeded orders, TP9001 shows its state text in #fc8224 and TP9002 in #999999.
     * Tapping a row opens the detail, passing the order number without its TP prefix. User 21
     * starts with no orders, so the empty view shows. After an unpaid order is added to the store,
     * a pull-to-refresh replaces the empty view with a row showing the unpaid label.
     */
    @Test
    public void orderListShowsStatesOpensDetailAndBuy() {
        Activity list = start(TzInsuranceListActivity.class, new Intent());
        View row = row(list, R.id.include_recyclerview, "订单号: TP9001");
        TextView state = row.findViewById(R.id.insurancelist_state_tv);
        assertEquals("已承保", state.getText().toString());
        assertEquals(Color.parseColor("#fc8224"), state.getCurrentTextColor());
        assertEquals("投保人: 王小明", text(row, R.id.insurancelist_content_people_tv));
        TextView cancelled = row(list, R.id.include_recyclerview, "订单号: TP9002").findViewById(R.id.insurancelist_state_tv);
        assertEquals(Color.parseColor("#999999"), cancelled.getCurrentTextColor());
        click(row);
        assertEquals("9001", next(list, TzInsuranceOrderDetailActivity.class).getStringExtra("orderId"));

        TestSupport.signIn("21", "小红");
        Activity empty = start(TzInsuranceListActivity.class, new Intent());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.attention_no_message_ll).getVisibility());
        click(empty.findViewById(R.id.go_to_order_tv));
        next(empty, TzInsuranceActivity.class);
        // Added after the screen has loaded, so only a refresh can bring it in.
        unpaidOrder("21");
        drag(empty.findViewById(R.id.ptrframelayout));
        layout(empty);
        assertEquals(View.GONE, empty.findViewById(R.id.attention_no_message_ll).getVisibility());
        row(empty, R.id.include_recyclerview, "待支付");
    }

    @Test
    public void aFailedRefreshKeepsThePageThatLoadMoreAsksForNext() {
        TestSupport.signIn("23", "小张");
        // That is 21 orders, one more than the 20 rows the first load shows, so the last one can
        // only arrive with a second page.
        for (int i = 0; i < 21; i++) {
            unpaidOrder("23");
        }
        BaseActivity a = (BaseActivity) start(TzInsuranceListActivity.class, new Intent());
        RecyclerView list = a.findViewById(R.id.include_recyclerview);
        scrollTo(list, true);
        assertEquals(20, list.getAdapter().getItemCount());
        // Keeps the working client so it can be put back after the refresh. The screen's
        // mAppClient is swapped for the client obtained once the base URL property names loopback
        // port 1, so the pull-to-refresh fails.
        AppClient working = a.mAppClient;
        System.setProperty("cp365.baseUrl", "http://127.0.0.1:1");
        a.mAppClient = AppClient.getInstance();
        scrollTo(list, false);
        drag(a.findViewById(R.id.ptrframelayout));
        a.mAppClient = working;
        scrollTo(list, true);
        // Reaching the end after the failed refresh still adds the 21st order, so the failed
        // refresh left the next page to load unchanged.
        assertEquals(21, list.getAdapter().getItemCount());
        // Takes this user's orders back out of the store, matched by user_id.
        store.all("insuranceOrders").removeAll(store.where("insuranceOrders", "user_id", "23"));
    }

    /**
     * Choosing a product row opens the form with that product's key in the yxb_key1 extra; for
     * this product the form shows the product name at the top and the work section for the
     * insured.
     */
    @Test
    public void productChoiceOpensTheFormOfTheProductWithItsKeys() {
        Intent form = formIntent("医享保·百万医疗险");
        assertEquals(TzInsuranceWriteInfoActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("YXB-A", form.getStringExtra("yxb_key1"));
        Activity a = start(TzInsuranceWriteInfoActivity.class, form);
        assertEquals("医享保·百万医疗险", text(a, R.id.insurance_top_name_tv));
        assertEquals(View.VISIBLE, a.findViewById(R.id.insurance_beibao_work_ll).getVisibility());
    }

    /**
     * Opening the coverage panel shows the signed-in holder. The test picks a start day (wheel
     * index 2), a relation (index 1) and a patient from the address list, after which the quote
     * reads ¥98. Submitting with a wrong SMS code shows the code-error toast and opens nothing.
     * With the code that was sent, submitting stores an order with premium 98 whose second person
     * is the chosen patient, and opens payment marked as coming from the form.
     */
    @Test
    public void singleFormQuotesAndSubmitsThenOpensPayment() {
        Activity a = start(TzInsuranceWriteInfoActivity.class, formIntent("孝心保·老年意外险"));
        click(a.findViewById(R.id.insurance_top_baoe_ll));
        assertEquals(View.VISIBLE, a.findViewById(R.id.insurance_top_content_ll).getVisibility());
        assertEquals("王小明 男 36岁", text(a, R.id.insurance_toubao_name_tv));
        click(a.findViewById(R.id.insurance_top_time_ll));
        Intent day = wheel(next(a, DossierWheelViewActivity.class), 2);
        result(a, day);
        assertEquals(day.getStringExtra("firstColum"), text(a, R.id.insurance_top_time_tv));
        click(a.findViewById(R.id.insurance_beibao_people_ll));
        result(a, wheel(next(a, DossierWheelViewActivity.class), 1));
        click(a.findViewById(R.id.insurance_beibao_info_ll));
        result(a, patient(next(a, MyAddressListActivity.class), "王建国"));
        assertEquals("王建国 男 62岁", text(a, R.id.insurance_beibao_info_tv));
        assertEquals("￥98", text(a, R.id.insurance_bottom_money_tv));

        click(a.findViewById(R.id.insurance_bottom_tiaokuan_tv));
        // The terms link opens the product's terms page; only the end of its h5_url is checked.
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("h5_url").endsWith("bxtk_txx.jsp"));
        fillHolder(a);
        TextView code = a.findViewById(R.id.insurance_toubao_verify_et);
        // Keeps the code fillHolder entered so it can be restored after the failed attempt.
        String sent = code.getText().toString();
        code.setText("x");
        click(a.findViewById(R.id.insurance_bottom_commit_btn));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        code.setText(sent);
        click(a.findViewById(R.id.insurance_bottom_commit_btn));
        TestSupport.idle();
        Intent pay = next(a, TzInsurancePayActivity.class);
        assertEquals("write", pay.getStringExtra("from"));
        JsonObject order = store.find("insuranceOrders", "order_id", pay.getStringExtra("order_id"));
        assertEquals("98", Store.text(order, "insurance_premium"));
        assertEquals("王建国", Store.text(order.getAsJsonArray("persons").get(1).getAsJsonObject(), "name"));
    }

    /**
     * An empty form first fails on the email check. Relation index 0 labels a row as self in the
     * family test. Here it makes the signed-in holder, 36 in the single-form test, the insured,
     * which is outside this product's 50 to 84 range, so a toast shows and no price is quoted. The
     * family plan with only two insured rows is refused at submit, since it needs at least three.
     */
    @Test
    public void formChecksRequiredFieldsAndAges() {
        Activity a = start(TzInsuranceWriteInfoActivity.class, formIntent("孝心保·老年意外险"));
        click(a.findViewById(R.id.insurance_bottom_commit_btn));
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.insurance_beibao_people_ll));
        result(a, wheel(next(a, DossierWheelViewActivity.class), 0));
        assertEquals("被保人年龄需要在50周岁到84周岁", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(a, R.id.insurance_bottom_money_tv));

        Activity family = start(TzInsuranceWriteInfoActivity.class, formIntent("全家桶·家庭意外险"));
        click(family.findViewById(R.id.insurance_beibao_add_tv));
        click(family.findViewById(R.id.insurance_beibao_add_tv));
        fillHolder(family);
        click(family.findViewById(R.id.insurance_bottom_commit_btn));
        assertEquals("被保人人数必须满3人或3人以上", ShadowToast.getTextOfLatestToast());
    }

    /**
     * User 22 picks relation index 3, and tapping the insured field opens the page for adding a
     * patient rather than the address list. The patient record is written straight into the store
     * and an empty RESULT_OK is returned. The form then shows the new patient, with SEX 0
     * displayed as 男 and AGE 6 as 6岁, so it takes the patient from the store rather than from the
     * returned intent.
     */
    @Test
    public void newPatientAddedForTheInsuredIsShownAsTheInsured() {
        TestSupport.signIn("22", "小李");
        Activity a = start(TzInsuranceWriteInfoActivity.class, formIntent("个人保·综合意外险"));
        click(a.findViewById(R.id.insurance_beibao_people_ll));
        result(a, wheel(next(a, DossierWheelViewActivity.class), 3));
        click(a.findViewById(R.id.insurance_beibao_info_ll));
        next(a, PatientInformationSetActivity.class);
        JsonObject added = new JsonObject();
        for (String[] f : new String[][]{{"USER_ID", "22"}, {"REAL_NAME", "李小宝"}, {"SEX", "0"}, {"AGE", "6"},
                {"IDCARD_NO", "110101202001011236"}, {"ISDEFAULT", "1"}}) {
            added.addProperty(f[0], f[1]);
        }
        store.all("patients").add(added);
        result(a, new Intent());
        assertEquals("李小宝 男 6岁", text(a, R.id.insurance_beibao_info_tv));
    }

    @Test
    public void familyPlanRowForSelfWithoutADefaultPatient() {
        TestSupport.signIn("24", "小赵");
        // A copy of user 1's patient record, moved to user 24 and marked not default, so this user
        // has a patient but no default one.
        JsonObject patient = store.find("patients", "USER_ID", "1").deepCopy();
        patient.addProperty("USER_ID", "24");
        patient.addProperty("ISDEFAULT", "0");
        store.all("patients").add(patient);
        Activity a = start(TzInsuranceWriteInfoActivity.class, formIntent("全家桶·家庭意外险"));
        click(a.findViewById(R.id.insurance_beibao_add_tv));
        // Row 0 of the insured list exists only because the add button was pressed once.
        click(rowView(a, 0, R.id.insurance_beibao_people_ll));
        result(a, wheel(next(a, DossierWheelViewActivity.class), 0));
        // Even without a default patient, index 0 labels the row with the self relation text.
        assertEquals("本人", ((TextView) rowView(a, 0, R.id.insurance_beibao_people_tv)).getText().toString());
        // Removes the copied record from the store again.
        store.all("patients").remove(patient);
    }

    /**
     * Builds three insured rows: index 0 with no patient chosen, then indexes 2 and 3, each with a
     * patient picked from the address list. Every row gets a health answer of type 1 and the first
     * job at each of three levels. The third row quotes ¥30 and the total is ¥130, so the first
     * two rows together come to ¥100; the order written on submit carries 130 as its premium.
     */
    @Test
    public void familyPlanSumsRowQuotesAndInsuresEveryRow() {
        Activity a = start(TzInsuranceWriteInfoActivity.class, formIntent("全家桶·家庭意外险"));
        // Each pair is a wheel index and the name of the patient to pick; null means no patient is
        // chosen for that row.
        String[][] rows = {{"0", null}, {"2", "李芳"}, {"3", "王小宝"}};
        for (int i = 0; i < rows.length; i++) {
            click(a.findViewById(R.id.insurance_beibao_add_tv));
            click(rowView(a, i, R.id.insurance_beibao_people_ll));
            result(a, wheel(next(a, DossierWheelViewActivity.class), Integer.parseInt(rows[i][0])));
            if (rows[i][1] != null) {
                click(rowView(a, i, R.id.insurance_beibao_info_ll));
                result(a, patient(next(a, MyAddressListActivity.class), rows[i][1]));
            }
            click(rowView(a, i, R.id.insurance_beibao_health_ll));
            next(a, ServiceProductionActivity.class);
            // The health page's answer, returned with type set to 1.
            result(a, new Intent().putExtra("type", "1"));
            click(rowView(a, i, R.id.insurance_beibao_work_ll));
            pickJob();
        }
        // Lays the screen out again so the third row's holder exists before its price is read.
        layout(a);
        assertEquals("￥30", ((TextView) rowView(a, 2, R.id.insurance_beibao_money_tv)).getText().toString());
        assertEquals("￥130", text(a, R.id.insurance_bottom_money_tv));
        fillHolder(a);
        click(a.findViewById(R.id.insurance_bottom_commit_btn));
        TestSupport.idle();
        JsonObject order = store.find("insuranceOrders", "order_id",
                next(a, TzInsurancePayActivity.class).getStringExtra("order_id"));
        assertEquals("130", Store.text(order, "insurance_premium"));
    }

    /**
     * Order 9001's detail shows its holder and insured rows and hides the bottom pay bar. The
     * coverage link opens a dialog listing two coverage rows. An unpaid copy shows the bar, whose
     * button opens payment marked as coming from the detail page.
     */
    @Test
    public void orderDetailShowsOrderSumsInsuredAndPay() {
        Activity a = start(TzInsuranceOrderDetailActivity.class, new Intent().putExtra("orderId", "9001"));
        assertEquals("订单号: TP9001", text(a, R.id.insurance_detail_order_tv));
        assertEquals("投  保  人    王小明", text(a, R.id.insurance_detail_toubaoperson_tv));
        assertEquals("一般职员", text(row(a, R.id.insurance_detail_recyclerview, "被  保  人    王小明"),
                R.id.insurance_detail_beibaowork_tv));
        assertEquals(View.GONE, a.findViewById(R.id.insurance_detail_bottom_ll).getVisibility());
        click(a.findViewById(R.id.insurance_detail_baoelook_tv));
        Dialog sums = ShadowDialog.getLatestDialog();
        RecyclerView list = sums.findViewById(R.id.insurance_top_recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());

        Activity unpaid = start(TzInsuranceOrderDetailActivity.class, new Intent().putExtra("orderId", unpaidOrder("1")));
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.insurance_detail_bottom_ll).getVisibility());
        click(unpaid.findViewById(R.id.insurance_detail_bottom_btn));
        assertEquals("orderdetail", next(unpaid, TzInsurancePayActivity.class).getStringExtra("from"));
    }

    /**
     * The pay button opens an ACTION_VIEW page whose data carries the order id. Each pause and
     * resume acts as the return from that page. While the order status is 3, the screen asks
     * whether payment is done and, on confirm, reports the order as unpaid. Once the stored status
     * is 5, returning opens the result page and finishes the payment screen. On the result page,
     * the button opens the order detail and Back opens MainActivityOld.
     */
    @Test
    public void paymentStaysUnpaidUntilPaidThenShowsResult() {
        String id = unpaidOrder("1");
        ActivityController<TzInsurancePayActivity> c = Robolectric.buildActivity(TzInsurancePayActivity.class,
                new Intent().putExtra("order_id", id).putExtra("name", "个人保").putExtra("from", "write")).setup();
        TestSupport.idle();
        Activity a = c.get();
        assertEquals("￥120", text(a, R.id.insurance_pay_money_tv));
        click(a.findViewById(R.id.insurance_pay_btn));
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().contains("orderId=" + id));

        c.pause().resume();
        TestSupport.idle();
        assertEquals("是否支付完成？", alarmText());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.alarm_ok_btn));
        TestSupport.idle();
        assertTrue(alarmText().startsWith("订单未支付"));

        // Changes the stored record in place; the screen sees it at its next check after resume.
        store.find("insuranceOrders", "order_id", id).addProperty("order_status", "5");
        c.pause().resume();
        TestSupport.idle();
        Intent result = next(a, TzInsurancePayResultActivity.class);
        assertTrue(a.isFinishing());
        Activity r = start(TzInsurancePayResultActivity.class, result);
        click(r.findViewById(R.id.tzinsurance_payresult_btn));
        assertEquals(id, next(r, TzInsuranceOrderDetailActivity.class).getStringExtra("orderId"));
        Activity back = start(TzInsurancePayResultActivity.class, result);
        back.onBackPressed();
        next(back, MainActivityOld.class);
    }

    // --- helpers ---

    private Activity start(Class<? extends Activity> type, Intent intent) {
        // Creates, starts and resumes the activity, runs queued work such as its first load, then
        // lays it out so its lists have children to search.
        Activity a = Robolectric.buildActivity(type, intent).setup().get();
        TestSupport.idle();
        layout(a);
        return a;
    }

    /** A tap, and what it sets going. */
    private static void click(View v) {
        v.performClick();
        TestSupport.idle();
    }

    /** Lays the screen out at the display's size. */
    private static void layout(Activity a) {
        // Measures and lays out the whole window from the decor view down, at the display's pixel
        // size. RecyclerViews then attach only the rows that fit; rows past the bottom are not
        // children, so row() cannot find them.
        View d = a.getWindow().getDecorView();
        DisplayMetrics m = a.getResources().getDisplayMetrics();
        d.measure(View.MeasureSpec.makeMeasureSpec(m.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(m.heightPixels, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, m.widthPixels, m.heightPixels);
    }

    /** To the list's last row, or to its top. */
    private static void scrollTo(RecyclerView list, boolean end) {
        // Scrolls by adapter position: true goes to the last item (count minus one), false to
        // position 0. The layout and idle then bind the rows and run any load the scroll started.
        list.scrollToPosition(end ? list.getAdapter().getItemCount() - 1 : 0);
        layout((Activity) list.getContext());
        TestSupport.idle();
    }

    /** A finger dragged down the view from its top, then lifted. */
    private static void drag(View v) {
        // All events share one timestamp. A down at y 10 is followed by fifteen moves from y 40 to
        // 600 in steps of 40, a pull of 590 px, before the finger lifts. TestSupport.frames() is
        // then called so frame-driven work after the release runs.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 40; y <= 600; y += 40) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 600, 0));
        TestSupport.frames();
    }

    /**
     * Accepts an Activity or a View to search in; any other type fails the cast to View.
     */
    private static String text(Object in, int id) {
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** The row of the list that shows the text. */
    private static View row(Activity a, int listId, String shown) {
        // Searches only attached children, so the row must be laid out on screen. It returns the
        // first child whose subtree holds a TextView with exactly this text; if none matches, the
        // test fails.
        RecyclerView list = a.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (contains(list.getChildAt(i), shown)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + shown);
    }

    /**
     * Searches depth first. A TextView matches only when its whole text equals the given text, and
     * EditText or Button views count too, since they are TextViews.
     */
    private static boolean contains(View v, String shown) {
        if (v instanceof TextView) {
            return shown.equals(((TextView) v).getText().toString());
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (contains(((android.view.ViewGroup) v).getChildAt(i), shown)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A position's view holder exists only while that row is laid out, so the screen is laid out
     * first; the id is then looked up inside that row.
     */
    private static View rowView(Activity a, int position, int id) {
        layout(a);
        RecyclerView list = a.findViewById(R.id.insurance_beibao_recycleview);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private Intent next(Activity a, Class<?> type) {
        // Takes the next intent from the activity's queue of started ones, so each call uses one
        // up, and keeps it in last for result().
        last = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), last.getComponent().getClassName());
        return last;
    }

    /** Hands the screen last started its answer. */
    private void result(Activity a, Intent data) {
        // Delivers RESULT_OK with the given data against the intent last captured, then idles and
        // lays out so the screen's updated fields can be read.
        shadowOf(a).receiveResult(last, Activity.RESULT_OK, data);
        TestSupport.idle();
        layout(a);
    }

    /**
     * Opens the wheel screen from the captured intent, sets the first column to the given index
     * and confirms; the screen's result intent is returned for result().
     */
    private Intent wheel(Intent intent, int index) {
        Activity w = start(DossierWheelViewActivity.class, intent);
        ((NumberPicker) w.findViewById(R.id.wheel_first_np)).setValue(index);
        click(w.findViewById(R.id.wheel_ok_tv));
        return shadowOf(w).getResultIntent();
    }

    /**
     * Clicks every address row whose name starts with the given name. The list screen must finish
     * after the choice, and its result intent is returned for result().
     */
    private Intent patient(Intent intent, String name) {
        Activity p = start(MyAddressListActivity.class, intent);
        RecyclerView list = p.findViewById(R.id.address_recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.address_name_tv).startsWith(name)) {
                click(list.getChildAt(i));
            }
        }
        assertTrue(p.isFinishing());
        return shadowOf(p).getResultIntent();
    }

    /** Picks the first job of each of the three levels. */
    private static void pickJob() {
        // The job selector is the latest dialog. Its ListView shows each level in turn, so
        // position 0 is clicked three times, once per level.
        ListView jobs = ShadowDialog.getLatestDialog().findViewById(R.id.selector_lv);
        for (int level = 0; level < 3; level++) {
            jobs.performItemClick(null, 0, 0);
            TestSupport.idle();
        }
    }

    /** Email, phone, the SMS code sent to it and the terms box. */
    private void fillHolder(Activity a) {
        ((TextView) a.findViewById(R.id.insurance_toubao_email_et)).setText("xm@example.com");
        ((TextView) a.findViewById(R.id.insurance_toubao_phone_et)).setText("13800000001");
        // Tapping send starts a countdown: the button is disabled and its label ends with the
        // seconds unit. The code entered is the one in the store's last authCodes entry, the most
        // recent one recorded.
        click(a.findViewById(R.id.insurance_toubao_verify_tv));
        TestSupport.idle();
        assertFalse(a.findViewById(R.id.insurance_toubao_verify_tv).isEnabled());
        assertTrue(text(a, R.id.insurance_toubao_verify_tv).endsWith("秒"));
        List<JsonObject> codes = store.all("authCodes");
        ((TextView) a.findViewById(R.id.insurance_toubao_verify_et)).setText(Store.text(codes.get(codes.size() - 1), "auth_code"));
        ((CheckBox) a.findViewById(R.id.insurance_bottom_ck)).setChecked(true);
    }

    /**
     * Starts the product list, taps the row showing the product's name and returns the intent that
     * row started, without checking its target.
     */
    private Intent formIntent(String product) {
        Activity choice = start(TzInsuranceActivity.class, new Intent());
        click(row(choice, R.id.tzinsurance_recyclerview, product));
        return shadowOf(choice).getNextStartedActivity();
    }

    /** A new unpaid order, copied from a seeded one. */
    private String unpaidOrder(String userId) {
        // Copies seeded order 9001 under a new id from the store, for the given user and with
        // order_status 3, which the list and pay screens show as unpaid; returns the new id.
        JsonObject order = store.find("insuranceOrders", "order_id", "9001").deepCopy();
        order.addProperty("user_id", userId);
        order.addProperty("order_id", store.newId());
        order.addProperty("order_status", "3");
        store.all("insuranceOrders").add(order);
        return Store.text(order, "order_id");
    }

    /**
     * Finds the message view in the latest dialog, then passes that view's root to text(), which
     * searches again from there.
     */
    private static String alarmText() {
        return text(ShadowDialog.getLatestDialog().findViewById(R.id.alarm_message_tv).getRootView(), R.id.alarm_message_tv);
    }
}
