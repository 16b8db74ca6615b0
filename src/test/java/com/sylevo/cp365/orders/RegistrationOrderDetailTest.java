/*
 * Checks the registration order detail screen against an in-memory backend store. setUp adds a
 * copy of a seed order under a fresh id, and each test sets its status fields through open before
 * building the activity, so the screen loads the edited order by id. The tests cover status texts
 * and the confirm button, the unread-message badge, chat and dial actions, the periodic refresh,
 * and the share reward. tearDown removes the copy and any vouchers issued for it, so tests do not
 * see each other's orders or rewards.
 */
package com.sylevo.cp365.orders;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sylevo.cp365.R;
import com.sylevo.cp365.TestSupport;
import com.sylevo.cp365.backend.Store;
import com.sylevo.cp365.dialog.ShareSuccessDialog;
import com.sylevo.cp365.events.UpdateMessageEvent;
import com.sylevo.cp365.ui.activity.EvaluationActivity;
import com.sylevo.cp365.ui.activity.MGRegistrationOrderActivity;
import com.sylevo.cp365.ui.activity.OrderPaymentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import de.greenrobot.event.EventBus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegistrationOrderDetailTest {
    private Store store;
    private JsonObject order;
    /**
     * Holds the controller of the activity most recently built by open; each call replaces it, so
     * lifecycle steps and clicks through it act on the last screen opened.
     */
    private ActivityController<MGRegistrationOrderActivity> controller;

    /** A copy of seed order 9001 (waiting for its escort). */
    @Before
    public void setUp() {
        store = TestSupport.backend().store;
        TestSupport.signIn("1", "小明");
        // The copy and its new id let tests change status fields without touching the seed order,
        // and let tearDown remove exactly this entry.
        order = store.find("orders", "orderId", "9001").deepCopy();
        order.addProperty("orderId", store.newId());
        store.all("orders").add(order);
    }

    @After
    public void tearDown() {
        store.all("orders").remove(order);
        // Vouchers are matched by order id; removing them keeps the share test's reward from
        // showing up in later tests.
        store.all("vouchers").removeAll(store.where("vouchers", "orderId", Store.text(order, "orderId")));
    }

    /** Opened as the payment result and the push open it. */
    private MGRegistrationOrderActivity open(String status, String prizeStatus) {
        // The fields are written on the stored object before the activity is built, so its first
        // load already sees the requested state.
        order.addProperty("orderStatus", status);
        order.addProperty("prizeStatus", prizeStatus);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MGRegistrationOrderActivity.class)
                .putExtra("orderid", Store.text(order, "orderId"));
        controller = Robolectric.buildActivity(MGRegistrationOrderActivity.class, intent).setup();
        TestSupport.idle();
        return controller.get();
    }

    private static String text(MGRegistrationOrderActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheOrderItsEscortAndUnreadCountAndReachesTheEscort() {
        MGRegistrationOrderActivity a = open("1", "0");
        assertEquals("待服务", text(a, R.id.order_detail_status));
        assertEquals("陪诊员将在服务前与您联系，请保持电话畅通", text(a, R.id.tv_order_tip));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_order_tip).getVisibility());
        assertEquals("陪诊员  李陪诊", text(a, R.id.tv_zhuyuan));
        assertEquals("时间 09:00--11:00", text(a, R.id.tv_user_time));
        assertEquals("陪诊挂号  普通号", text(a, R.id.tv_make_appointment_content));

        JsonObject message = new JsonObject();
        message.addProperty("orderId", Store.text(order, "orderId"));
        message.addProperty("fromUserId", "2001");
        message.addProperty("toUserId", "1");
        store.all("orderMessages").add(message);
        EventBus.getDefault().post(new UpdateMessageEvent(1));
        TestSupport.idle();
        // The message is removed only after idle has let the screen count it; the assertions below
        // show the badge keeps the count it had already displayed.
        store.all("orderMessages").remove(message);
        assertEquals("1", text(a, R.id.order_detail_sixin_num_tv));
        assertEquals(View.VISIBLE, a.findViewById(R.id.order_detail_sixin_num_tv).getVisibility());

        Views.click(a.findViewById(R.id.order_detail_sixin_fl));
        assertEquals("2001", shadowOf(a).getNextStartedActivity().getData().getQueryParameter("targetId"));
        Views.click(a.findViewById(R.id.img_dails));
        AlertDialog dial = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否拨打陪诊员电话？", shadowOf(dial).getTitle());
        assertEquals("13900000011", dial.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void theTimerRefreshesTheStateAndItsBlocks() throws InterruptedException {
        MGRegistrationOrderActivity a = open("0", "0");
        assertEquals("待审核", text(a, R.id.order_detail_status));
        assertEquals(View.GONE, a.findViewById(R.id.tv_order_tip).getVisibility());
        order.addProperty("orderStatus", "1");
        // Real time passes here, not only looper time: the test expects the screen's periodic
        // refresh to fire within 2.2 seconds and its result to be run by the following idle.
        Thread.sleep(2200);
        TestSupport.idle();
        assertEquals("待服务", text(a, R.id.order_detail_status));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_order_tip).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.img_dails).getVisibility());

        MGRegistrationOrderActivity stopped = open("0", "0");
        // Pause, resume, pause again, then stop: the status must stay 待审核 afterwards, so a resume
        // followed by a pause must not leave the refresh running on a stopped screen.
        controller.pause().resume().pause().stop();
        order.addProperty("orderStatus", "1");
        Thread.sleep(2200);
        TestSupport.idle();
        assertEquals("待审核", text(stopped, R.id.order_detail_status));
    }

    @Test
    public void statusTextsAndTheConfirmButtonFollowTheState() {
        // Columns are order status, prize status, expected status text and expected confirm label;
        // an empty label means the button must be GONE. Status 2 maps to 评价 only while prize
        // status is 0.
        String[][] cases = {{"3", "0", "已取消", ""}, {"-1", "0", "已过期", "重新预约"}, {"7", "0", "审核未通过", ""},
                {"2", "1", "已服务", ""}, {"4", "0", "待付款", "去支付"}, {"2", "0", "已服务", "评价"}};
        for (String[] c : cases) {
            MGRegistrationOrderActivity a = open(c[0], c[1]);
            Button confirm = (Button) a.findViewById(R.id.order_detail_confirm_btn);
            assertEquals(c[2], text(a, R.id.order_detail_status));
            // c[0] serves as the assertion message, so a failure names the order status under
            // test.
            assertEquals(c[0], c[3].isEmpty() ? View.GONE : View.VISIBLE, confirm.getVisibility());
            if (!c[3].isEmpty()) {
                assertEquals(c[3], confirm.getText().toString());
            }
        }
        // After the loop the controller holds the last case, status 2 with prize status 0, whose
        // confirm button reads 评价 and opens the evaluation screen.
        Views.click(controller.get().findViewById(R.id.order_detail_confirm_btn));
        Intent evaluate = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(EvaluationActivity.class.getName(), evaluate.getComponent().getClassName());
        Bundle friend = evaluate.getBundleExtra("friendInfo");
        assertEquals("2001", friend.getString("userId"));
        assertEquals(Store.text(order, "orderId"), friend.getString("orderId"));

        MGRegistrationOrderActivity unpaid = open("4", "0");
        Views.click(unpaid.findViewById(R.id.order_detail_confirm_btn));
        Intent pay = shadowOf(unpaid).getNextStartedActivity();
        assertEquals(OrderPaymentActivity.class.getName(), pay.getComponent().getClassName());
        // The price passed to payment comes from the seed order and is formatted with two
        // decimals.
        assertEquals("120.00", pay.getStringExtra("price"));
    }

    @Test
    public void aWeixinShareOfTheOrderEarnsOneVoucher() {
        MGRegistrationOrderActivity a = open("2", "1");
        Views.click(a.findViewById(R.id.tv_share));
        // Advances the main looper by 100 ms so the share dialog, shown after a delay, exists
        // before the share-result broadcast is sent.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNotNull(ShadowDialog.getLatestDialog());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.sylevo.caibo.weixinshare.RECEIVER_ACTION")
                .putExtra("key_weixinshare", true));
        TestSupport.idle();
        // The voucher is expected only after a pause and resume following the successful share
        // broadcast, so the reward is tied to the screen coming back to the front.
        controller.pause().resume();
        TestSupport.idle();
        assertEquals(1, store.where("vouchers", "orderId", Store.text(order, "orderId")).size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A second pause and resume must neither issue another voucher nor show the success dialog
        // again; the loop below counts every ShareSuccessDialog ever shown.
        controller.pause().resume();
        TestSupport.idle();
        assertEquals(1, store.where("vouchers", "orderId", Store.text(order, "orderId")).size());
        int shown = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            shown += dialog instanceof ShareSuccessDialog ? 1 : 0;
        }
        assertEquals(1, shown);
    }
}
