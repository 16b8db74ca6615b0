/*
 * Shows each dialog class on a plain Robolectric activity and drives it by clicks, typing, touch
 * events and looper time. It checks the text each dialog shows, whether it stays open, the pages
 * it starts and what it reports through IRespCallBack. The shared callback field records every
 * report into calls as a list of the code followed by the parameters, so a test compares
 * calls.get(n) with Arrays.asList(code, values...). Helpers show a dialog and idle, click a view
 * by id, read text by id, advance the main looper a second at a time and insert characters one by
 * one at the cursor. The last test covers EmoticonMgr turning bracketed codes into image spans.
 */
package com.sylevo.cp365.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sylevo.cp365.R;
import com.sylevo.cp365.TestSupport;
import com.sylevo.cp365.caibodata.RechargeChannelData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.BuySeniorCompanionDialog;
import com.sylevo.cp365.dialog.CustomDialog;
import com.sylevo.cp365.dialog.HomeNoBusinessDialog;
import com.sylevo.cp365.dialog.PzNoticeDialog;
import com.sylevo.cp365.dialog.RuleViewDialog;
import com.sylevo.cp365.dialog.SaveCallDialog;
import com.sylevo.cp365.dialog.SelectPayMethodDialog;
import com.sylevo.cp365.ui.activity.ServiceProductionActivity;
import com.sylevo.cp365.util.EmoticonMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * Built fresh in setUp; every dialog is shown on it, and the pages a dialog starts are read
     * back from its shadow.
     */
    private Activity activity;
    /** What the dialogs called back: the code, then the values. */
    private final List<List<Object>> calls = new ArrayList<>();
    /**
     * Returns true after recording. The stored list has the code first, then each parameter in
     * order, so a report of (0, "37.0") becomes [0, "37.0"].
     */
    private final IRespCallBack callback = (code, params) -> {
        List<Object> call = new ArrayList<>();
        call.add(code);
        call.addAll(Arrays.asList(params));
        calls.add(call);
        return true;
    };

    @Before
    public void setUp() {
        TestSupport.backend();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Shows the dialog and lets it be drawn, as it is before a user can touch it. */
    private static <D extends Dialog> D show(D dialog) {
        dialog.show();
        TestSupport.idle();
        return dialog;
    }

    /**
     * findViewById runs on the dialog, so the id must be in the dialog's own layout; idling
     * afterwards lets anything the click posted run before the caller checks.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        TestSupport.idle();
    }

    /**
     * Casts to TextView, so the id must name a TextView or one of its subclasses.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void waitSeconds(int seconds) {
        // Each pass moves the main looper's clock by one second and runs what falls due, so a
        // caller can check the screen between seconds.
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    private static void type(EditText et, String chars) {
        for (char c : chars.toCharArray()) {
            // Inserts at the current cursor one character at a time, as key presses would, so a
            // formatting watcher runs after every character and may move the cursor between
            // insertions.
            et.getText().insert(et.getSelectionStart(), String.valueOf(c));
        }
    }

    /**
     * The picture opens the product page and leaves the dialog up. Only the go button reports,
     * with code 0, and then closes. The close button closes without a report, which is why calls
     * still has a single entry at the end. The dialog is also built and shown with a null title
     * and content.
     */
    @Test
    public void buySeniorPictureOpensThePageGoCallsBackAndCloseCloses() {
        BuySeniorCompanionDialog dialog = new BuySeniorCompanionDialog(activity, callback, "高级陪诊", "全程陪同");
        show(dialog);
        assertEquals("全程陪同", text(dialog, R.id.dialog_bugspz_tv));

        click(dialog, R.id.dialog_bugspz_top_img);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServiceProductionActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://m.app.example/hzb/project-gjpz.shtml", page.getStringExtra("h5_url"));
        assertTrue(dialog.isShowing());

        click(dialog, R.id.dialog_bugspz_goto_tv);
        assertEquals(Arrays.asList((Object) 0), calls.get(0));
        assertFalse(dialog.isShowing());

        BuySeniorCompanionDialog closing = new BuySeniorCompanionDialog(activity, callback, null, null);
        show(closing);
        click(closing, R.id.dialog_bugspz_close_tv);
        assertFalse(closing.isShowing());
        assertEquals(1, calls.size());
    }

    /**
     * The flag pair (false, true) gives a title bar and the left and right buttons, with the
     * full-width button hidden. The pair (true, false) hides the title and the bottom bar and puts
     * the confirm text on the full-width button. Every button runs its listener and dismisses, and
     * a dismissed dialog can be shown again.
     */
    @Test
    public void customDialogButtonsRunTheirListenersAndClose() {
        List<String> clicked = new ArrayList<>();
        TextView content = new TextView(activity);
        CustomDialog dialog = new CustomDialog(activity, false, true, "提示")
                .setContainer(content)
                .setCancelBtn("不了", v -> clicked.add("cancel"))
                .setConfirmBtn("好的", v -> clicked.add("confirm"));
        show(dialog);
        // setContainer places the given view as the container's first child.
        assertEquals(content, dialog.getContainer().getChildAt(0));
        assertEquals("提示", text(dialog, R.id.customdialog_tv_title));
        assertEquals("好的", text(dialog, R.id.customdialog_btn_right));
        assertEquals(View.GONE, dialog.findViewById(R.id.customdialog_btn_full).getVisibility());
        click(dialog, R.id.customdialog_btn_right);
        assertFalse(dialog.isShowing());

        show(dialog);
        click(dialog, R.id.customdialog_btn_left);
        assertFalse(dialog.isShowing());
        // The listeners ran in click order: confirm during the first showing, cancel during the
        // second.
        assertEquals(Arrays.asList("confirm", "cancel"), clicked);

        CustomDialog only = new CustomDialog(activity, true, false, "不显示")
                .setConfirmBtn("知道了", v -> clicked.add("only"));
        show(only);
        assertEquals(View.GONE, only.findViewById(R.id.customdialog_rl_title).getVisibility());
        assertEquals(View.GONE, only.findViewById(R.id.customdialog_pfl_bottom).getVisibility());
        assertEquals("知道了", text(only, R.id.customdialog_btn_full));
        click(only, R.id.customdialog_btn_full);
        assertFalse(only.isShowing());
        assertEquals("only", clicked.get(2));
    }

    @Test
    public void homeNoBusinessShowsTheRoleAndOkCloses() {
        // The role passed in is put in front of the fixed message, as the expected text shows.
        HomeNoBusinessDialog dialog = new HomeNoBusinessDialog(activity, "陪诊");
        show(dialog);
        assertEquals("陪诊业务升级中，\n更多地区更多品类敬请期待！", text(dialog, R.id.home_no_business_content_tv));
        click(dialog, R.id.home_no_business_btn);
        assertFalse(dialog.isShowing());
    }

    /**
     * Six seconds are needed: the countdown shows 5s at once and reaches 0s after five seconds,
     * and OK is enabled one second later. OK reports code 0 but leaves the dialog open; only the
     * back icon closes it.
     */
    @Test
    public void pzNoticeOkCallsBackAfterTheCountdownAndBackCloses() {
        PzNoticeDialog dialog = new PzNoticeDialog(activity, callback, "陪诊须知", "服务说明", "请按时到达");
        show(dialog);
        waitSeconds(6);
        assertTrue(dialog.btn_ok.isEnabled());
        click(dialog, R.id.ok_btn);
        assertEquals(Arrays.asList((Object) 0), calls.get(0));
        assertTrue(dialog.isShowing());
        click(dialog, R.id.back_iv);
        assertFalse(dialog.isShowing());
    }

    /**
     * An empty title hides the title view. The loop checks one label per second, from 5s down to
     * 0s, with OK disabled throughout; at six seconds OK is enabled, the seconds label hidden and
     * the icon shown. resetView restarts from 5s. Dismissing after two seconds, with the label at
     * 3s, stops the count, so ten more seconds leave 3s showing and OK still disabled.
     */
    @Test
    public void pzNoticeCountsDownFromFiveAndRestartsOnReset() {
        PzNoticeDialog dialog = new PzNoticeDialog(activity, callback, "陪诊须知", "", "请按时到达");
        show(dialog);
        assertEquals(View.GONE, dialog.findViewById(R.id.title_tv).getVisibility());
        for (String shown : new String[]{"5s", "4s", "3s", "2s", "1s", "0s"}) {
            assertEquals(shown, text(dialog, R.id.top_time_tv));
            assertFalse(dialog.btn_ok.isEnabled());
            waitSeconds(1);
        }
        assertTrue(dialog.btn_ok.isEnabled());
        assertEquals(View.GONE, dialog.findViewById(R.id.top_time_tv).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.top_time_iv).getVisibility());

        dialog.resetView();
        assertFalse(dialog.btn_ok.isEnabled());
        assertEquals("5s", text(dialog, R.id.top_time_tv));
        waitSeconds(2);
        dialog.dismiss();
        waitSeconds(10);
        assertEquals("3s", text(dialog, R.id.top_time_tv));
        assertFalse(dialog.btn_ok.isEnabled());
    }

    /**
     * The value 365 is shown as 36.5, so one unit is 0.1. A ruler tick is 10 dp, converted to
     * pixels with the display density. Dragging left five ticks raises the value by 0.5 to 37.0.
     * Moving back to 4.6 ticks would give 36.96, and after release the shown value is 37.0, the
     * nearest tick. Save reports code 0 with the shown text and closes.
     */
    @Test
    public void ruleViewSavesTheValuePickedOnTheRuler() {
        RuleViewDialog dialog = new RuleViewDialog(activity, 365, "体温", callback);
        show(dialog);
        assertEquals("36.5", text(dialog, R.id.value_tv));
        View wheel = dialog.findViewById(R.id.tunewheel);
        float tick = 10 * activity.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // A finger dragged five ticks to the left, then back a little less than half a tick.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200 - 5 * tick, 10, 0));
        assertEquals("37.0", text(dialog, R.id.value_tv));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_MOVE, 200 - 4.6f * tick, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 99, MotionEvent.ACTION_UP, 200 - 4.6f * tick, 10, 0));
        assertEquals("37.0", text(dialog, R.id.value_tv));

        click(dialog, R.id.rule_save_btn);
        assertEquals(Arrays.asList((Object) 0, "37.0"), calls.get(0));
        assertFalse(dialog.isShowing());
    }

    /**
     * The stored number is shown in groups of 3, 4 and 4, so 13800138000 appears as 138 0013 8000,
     * but the report carries the digits alone. Choosing another number relabels that option and
     * shows the input, which groups typed digits the same way; OK then reports code 0 with the
     * typed digits. Cancel reports code -1 with no values.
     */
    @Test
    public void saveCallShowsTheNumberGroupedAndCallsItOrCancels() {
        SaveCallDialog dialog = new SaveCallDialog(activity, callback, "13800138000");
        show(dialog);
        assertEquals("138 0013 8000", text(dialog, R.id.save_call_mobile_tv));
        click(dialog, R.id.save_call_ok_tv);
        assertEquals(Arrays.asList((Object) 0, "13800138000"), calls.get(0));
        assertFalse(dialog.isShowing());

        SaveCallDialog other = new SaveCallDialog(activity, callback, "13800138000");
        show(other);
        click(other, R.id.save_call_other_tv);
        assertEquals("填写本机号", text(other, R.id.save_call_usephone_tv));
        EditText et = (EditText) other.findViewById(R.id.save_call_mobile_et);
        assertEquals(View.VISIBLE, et.getVisibility());
        type(et, "13900139000");
        assertEquals("139 0013 9000", et.getText().toString());
        click(other, R.id.save_call_ok_tv);
        assertEquals(Arrays.asList((Object) 0, "13900139000"), calls.get(1));
        assertFalse(other.isShowing());

        SaveCallDialog cancelled = new SaveCallDialog(activity, callback, "13800138000");
        show(cancelled);
        click(cancelled, R.id.save_call_cancle_tv);
        assertEquals(Arrays.asList((Object) (-1)), calls.get(2));
        assertFalse(cancelled.isShowing());
    }

    /**
     * OK starts disabled while the input is empty and is enabled by the first digits. Typing 1390
     * gives 139 0 with the cursor at index 5, after the 0. Neither space in the next input
     * survives, so the text reads 139 0013. Deleting the last character gives 139 001 with no
     * trailing space, and clearing everything disables OK again. A ten-digit number starting with
     * 2, shown as 239 0013 900, is refused: OK neither reports nor closes.
     */
    @Test
    public void saveCallInputKeepsItsSpacingWhileEditingAndRefusesABadNumber() {
        SaveCallDialog dialog = new SaveCallDialog(activity, callback, "13800138000");
        show(dialog);
        click(dialog, R.id.save_call_other_tv);
        EditText et = (EditText) dialog.findViewById(R.id.save_call_mobile_et);
        assertFalse(dialog.findViewById(R.id.save_call_ok_tv).isEnabled());
        type(et, "1390");
        assertEquals("139 0", et.getText().toString());
        assertEquals(5, et.getSelectionStart());
        assertTrue(dialog.findViewById(R.id.save_call_ok_tv).isEnabled());
        // Typed spaces are dropped, except where a group ends.
        type(et, " 01 3");
        assertEquals("139 0013", et.getText().toString());
        Editable text = et.getText();
        text.delete(text.length() - 1, text.length());
        assertEquals("139 001", et.getText().toString());
        text.delete(0, text.length());
        assertFalse(dialog.findViewById(R.id.save_call_ok_tv).isEnabled());

        type(et, "2390013900");
        assertEquals("239 0013 900", et.getText().toString());
        click(dialog, R.id.save_call_ok_tv);
        assertTrue(calls.isEmpty());
        assertTrue(dialog.isShowing());
    }

    /**
     * Gson parses the channel list from a JSON reply, giving channels with ids 3 and 7. Tapping
     * the second row reports code 0 with that channel's id as the string "7", and the balance
     * option reports code 1 alone. Neither closes the dialog; only the back image does.
     */
    @Test
    public void selectPayMethodBalanceCallsBackOneAndAChannelItsId() {
        List<RechargeChannelData.DataEntity> channels = new Gson().fromJson(
                "{\"code\":\"0000\",\"data\":[{\"id\":3,\"name\":\"微信支付\"},{\"id\":7,\"name\":\"支付宝\"}]}",
                RechargeChannelData.class).getData();
        SelectPayMethodDialog dialog = new SelectPayMethodDialog(activity, "12.50元", channels, callback);
        show(dialog);
        assertEquals("12.50元", text(dialog, R.id.orderpayment_tv));
        RecyclerView list = (RecyclerView) dialog.findViewById(R.id.recyclerview);
        // Adapter position 1 is the second channel in the parsed list.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("支付宝", ((TextView) row.findViewById(R.id.charge_tv)).getText().toString());

        row.performClick();
        assertEquals(Arrays.asList((Object) 0, "7"), calls.get(0));
        click(dialog, R.id.cash_pay_tv);
        assertEquals(Arrays.asList((Object) 1), calls.get(1));
        assertTrue(dialog.isShowing());
        click(dialog, R.id.backfrom_img);
        assertFalse(dialog.isShowing());
    }

    /**
     * In the test text, the first code runs from index 1 to 6 and the second from 7 to 12. Both
     * become ImageSpans, and the method returns 2; the two bracketed codes after them get no span.
     */
    @Test
    public void emoticonCodesBecomeImages() {
        SpannableString text = new SpannableString("好[F01]呀[F84][F85][abc]");
        assertEquals(2, new EmoticonMgr(activity).setEmoticonSpan(text));
        ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(2, spans.length);
        assertEquals(1, text.getSpanStart(spans[0]));
        assertEquals(12, text.getSpanEnd(spans[1]));
    }
}
