/*
 * Checks paying for an order and the result screen that follows. pay() opens the payment screen
 * for an order at 120.00 and taps pay. When the stored order is still unpaid, the screen shows a
 * notice and the status stays "4"; when markPaid has set status "0", the screen finishes and
 * starts the result screen. The last test builds the result screen from its intent factory for
 * several pairs of codes and checks that "view order" opens the mapped detail class, which then
 * shows order 9001 as 待服务.
 */
package com.sylevo.cp365.orders;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sylevo.cp365.R;
import com.sylevo.cp365.TestSupport;
import com.sylevo.cp365.backend.Store;
import com.sylevo.cp365.ui.activity.HealthCheckupOrderDetailActivity;
import com.sylevo.cp365.ui.activity.HomeEtOrderDetailsActivity;
import com.sylevo.cp365.ui.activity.HyOrderNewActivity;
import com.sylevo.cp365.ui.activity.MGRegistrationOrderActivity;
import com.sylevo.cp365.ui.activity.NurseOrderDetailActivity;
import com.sylevo.cp365.ui.activity.OrderDetailActivity;
import com.sylevo.cp365.ui.activity.OrderPaymentActivity;
import com.sylevo.cp365.ui.activity.OrderPaymentResultActivity;
import com.sylevo.cp365.ui.activity.TzMedicallyExamineOrderDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying, the payment result, and the details it opens by role. */
@RunWith(RobolectricTestRunner.class)
public class OrderPaymentTest {
    private Store store;

    @Before
    public void setUp() {
        store = TestSupport.backend().store;
        TestSupport.signIn("1", "小明");
    }

    private OrderPaymentActivity pay(String orderId) {
        // The amount is passed as text and shown with a ￥ prefix, so "120.00" reads ￥120.00.
        Intent intent = OrderPaymentActivity.getOrderPayment(RuntimeEnvironment.getApplication(), orderId, "120.00", "003", "001", "", "1");
        OrderPaymentActivity activity = Robolectric.buildActivity(OrderPaymentActivity.class, intent).setup().get();
        assertEquals("￥120.00", ((TextView) activity.findViewById(R.id.order_payment_amount_tv)).getText().toString());
        Views.click(activity.findViewById(R.id.order_payment_pay_btn));
        return activity;
    }

    /** What the billing service would do once the user paid; only a test may do it. */
    private static void markPaid(JsonObject order) {
        // Only orderStatus changes. Status "0" lets pay() go on to the result screen, while seed
        // order 9002 keeps "4".
        order.addProperty("orderStatus", "0");
    }

    @Test
    public void theBillingStandInLeavesTheOrderUnpaid() {
        OrderPaymentActivity activity = pay("9002");
        TextView state = (TextView) activity.findViewById(R.id.order_payment_state_tv);
        assertEquals(View.VISIBLE, state.getVisibility());
        assertEquals("订单未支付，请完成支付", state.getText().toString());
        // The seed order is read back from the store to show that the payment attempt left its
        // status unchanged.
        assertEquals("4", Store.text(store.find("orders", "orderId", "9002"), "orderStatus"));
    }

    @Test
    public void aPaidOrderGoesOnToTheResultWithItsRemarks() {
        // A copy under a new id is the one paid, so seed order 9002 stays unpaid for the other
        // test.
        JsonObject order = store.find("orders", "orderId", "9002").deepCopy();
        order.addProperty("orderId", store.newId());
        store.all("orders").add(order);
        markPaid(order);
        OrderPaymentActivity activity = pay(Store.text(order, "orderId"));
        // The copy leaves the store right after paying; the checks further down read its id from
        // the local object.
        store.all("orders").remove(order);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertTrue(activity.isFinishing());

        OrderPaymentResultActivity page = Robolectric.buildActivity(OrderPaymentResultActivity.class, result).setup().get();
        TestSupport.idle();
        assertEquals("预约成功，请等待陪诊员接单", ((TextView) page.findViewById(R.id.payment_result_content_tv)).getText().toString());
        Views.click(page.findViewById(R.id.jump_to_detail_btn));
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(MGRegistrationOrderActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(Store.text(order, "orderId"), detail.getStringExtra("orderid"));
    }

    @Test
    public void viewOrderOpensTheDetailOfEachRoleAndEachReadsItsOrder() {
        // Each case is the two codes given to the intent factory and the detail class they must
        // open; for example "001" with "001" and "006" with "" both lead to OrderDetailActivity.
        Object[][] cases = {{"001", "001", OrderDetailActivity.class}, {"002", "", NurseOrderDetailActivity.class},
                {"004", "", HyOrderNewActivity.class}, {"006", "", OrderDetailActivity.class},
                {"011", "001", HealthCheckupOrderDetailActivity.class}, {"011", "002", TzMedicallyExamineOrderDetailsActivity.class},
                {"001", "004", HomeEtOrderDetailsActivity.class}};
        for (Object[] c : cases) {
            Intent intent = OrderPaymentResultActivity.getOrderPaymentResultIntent(RuntimeEnvironment.getApplication(),
                    "", "9001", (String) c[0], (String) c[1], false, false, false, false);
            OrderPaymentResultActivity page = Robolectric.buildActivity(OrderPaymentResultActivity.class, intent).setup().get();
            Views.click(page.findViewById(R.id.jump_to_detail_btn));
            Intent detail = shadowOf(page).getNextStartedActivity();
            assertEquals(((Class<?>) c[2]).getName(), detail.getComponent().getClassName());
            // Each detail class is cast to OrderDetailActivity, so every class in the table must
            // be it or extend it. It is built from the started intent, so it reads the id it was
            // given.
            OrderDetailActivity screen = (OrderDetailActivity) Robolectric.buildActivity((Class<? extends OrderDetailActivity>) c[2], detail).setup().get();
            TestSupport.idle();
            // Every detail screen must show order 9001 as 待服务, so each one loaded the same order
            // by its own route.
            assertEquals("待服务", ((TextView) screen.findViewById(R.id.order_detail_status)).getText().toString());
        }
    }
}
