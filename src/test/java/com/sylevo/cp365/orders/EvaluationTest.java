/*
 * Checks that submitting an evaluation writes a review to the in-memory store and marks the order
 * as evaluated. Each test works on a deep copy of seed order 9003 under a new id, added before and
 * removed after, so reviews can be looked up by an id no other order has. The screen is opened
 * with a "friendInfo" bundle; the test sets a rating and a comment, taps submit, then reads back
 * the store, the toast and the finishing state.
 */
package com.sylevo.cp365.orders;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sylevo.cp365.R;
import com.sylevo.cp365.TestSupport;
import com.sylevo.cp365.backend.Store;
import com.sylevo.cp365.ui.activity.EvaluationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {
    private Store store;
    private JsonObject order;

    /** A served order of the user's own, copied from the seed so the seed stays as it is. */
    @Before
    public void setUp() {
        store = TestSupport.backend().store;
        TestSupport.signIn("1", "小明");
        order = store.find("orders", "orderId", "9003").deepCopy();
        order.addProperty("orderId", store.newId());
        store.all("orders").add(order);
    }

    @After
    public void tearDown() {
        // List.remove matches by equals, and the copy's new orderId keeps it from matching seed
        // order 9003, so only the copy leaves.
        store.all("orders").remove(order);
    }

    /** Opened as the order detail's 评价 button opens it. */
    private EvaluationActivity open() {
        Bundle bundle = new Bundle();
        // userId is the carer being rated; it comes back below as the review's serverUserId.
        bundle.putString("userId", "2002");
        bundle.putString("orderId", Store.text(order, "orderId"));
        bundle.putString("userName", "张护士");
        bundle.putString("hospitalName", "北京朝阳医院");
        bundle.putString("title", "护士");
        bundle.putString("departmentName", "护理部");
        bundle.putString("type", "1");
        bundle.putString("wenzhen", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluationActivity.class).putExtra("friendInfo", bundle);
        return Robolectric.buildActivity(EvaluationActivity.class, intent).setup().get();
    }

    @Test
    public void aScoreAndCommentAreStoredAndTheOrderIsEvaluated() {
        EvaluationActivity activity = open();
        // The info line joins title, hospital name and department from the bundle, two spaces
        // between each.
        assertEquals("护士  北京朝阳医院  护理部", ((TextView) activity.findViewById(R.id.evaluation_info_tv)).getText().toString());
        ((RatingBar) activity.findViewById(R.id.evaluation_rating)).setRating(4);
        ((EditText) activity.findViewById(R.id.evaluation_content_et)).setText("很耐心");
        Views.click(activity.findViewById(R.id.evaluation_submit_btn));

        // Looked up by the copy's fresh id, so a single match means the submit wrote exactly one
        // review for this order.
        List<JsonObject> reviews = store.where("reviews", "orderId", Store.text(order, "orderId"));
        assertEquals(1, reviews.size());
        // setRating(4) is stored as the text "4", not "4.0".
        assertEquals("4", Store.text(reviews.get(0), "score"));
        assertEquals("很耐心", Store.text(reviews.get(0), "content"));
        assertEquals("2002", Store.text(reviews.get(0), "serverUserId"));
        // order is the same object the store holds, so this shows the submit changed the stored
        // order in place.
        assertEquals("1", Store.text(order, "prizeStatus"));
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
