/*
 * Checks the list of carers who served the signed-in user: the rows, their texts and icons, and
 * that a tap opens a chat by URI and saves the tapped carer. The second test adds 11 carers and
 * orders for another user, so the first load shows a page of 10 and one row is left for the next
 * page. It then swaps in a client whose requests fail, checks that a pull-to-refresh still ends
 * and that a page request fails, puts the working client back, and checks that scrolling again
 * fetches the missing row. The added records are removed in a finally block.
 */
package com.sylevo.cp365.orders;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.sylevo.cp365.R;
import com.sylevo.cp365.TestSupport;
import com.sylevo.cp365.backend.Store;
import com.sylevo.cp365.caibodata.Nurse;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.ui.activity.MyNurseActivity;
import com.sylevo.cp365.util.CaiboSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyNurseTest {

    @Before
    public void setUp() {
        TestSupport.backend();
        TestSupport.signIn("1", "小明");
    }

    @Test
    public void listsWhoServedTheUserAndATapOpensTheChat() {
        MyNurseActivity activity = Robolectric.buildActivity(MyNurseActivity.class).setup().get();
        TestSupport.idle();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.include_recyclerview);
        // User 1 has two carers in the seed, so the empty-state layout stays hidden.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.my_nurse_no_message_ll).getVisibility());

        View first = Views.row(list, 0);
        assertEquals("李陪诊", Views.text(first, R.id.doctordetails_tv_name));
        assertEquals("5年经验", Views.text(first, R.id.doctordetails_tv_type));
        assertEquals("擅长: 门诊陪诊、取药", Views.text(first, R.id.doctordetails_tv_desc));
        assertEquals(View.VISIBLE, first.findViewById(R.id.doctordetails_img_attention).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.doctordetails_img_appoint).getVisibility());
        View second = Views.row(list, 1);
        assertEquals("张护士", Views.text(second, R.id.doctordetails_tv_name));
        assertEquals(View.GONE, second.findViewById(R.id.doctordetails_img_attention).getVisibility());

        // The chat opens through an ACTION_VIEW intent whose URI carries the carer's user id as
        // targetId and the name as title.
        first.performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("2001", chat.getData().getQueryParameter("targetId"));
        assertEquals("李陪诊", chat.getData().getQueryParameter("title"));
        // The tapped carer is also saved through CaiboSetting as a Nurse and read back here by
        // class.
        Nurse peer = (Nurse) CaiboSetting.getObject(activity, Nurse.class);
        assertEquals("李陪诊", peer.getUserRealName());
    }

    @Test
    public void aFailedRefreshEndsAndAFailedPageIsAskedForAgain() {
        Store store = TestSupport.backend().store;
        // Signed in as user 31 so that the counts below come only from the 11 records added here.
        TestSupport.signIn("31", "小周");
        List<JsonObject> added = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            JsonObject carer = new JsonObject();
            carer.addProperty("userId", "31-" + i);
            carer.addProperty("userRealName", "陪诊员" + i);
            carer.addProperty("roleType", "003");
            JsonObject order = new JsonObject();
            order.addProperty("userId", "31");
            order.addProperty("serverUserId", "31-" + i);
            store.all("carers").add(carer);
            store.all("orders").add(order);
            // Carers and orders share one list; removeAll on each store list in the finally block
            // drops just the matching ones.
            added.add(carer);
            added.add(order);
        }
        try {
            MyNurseActivity activity = Robolectric.buildActivity(MyNurseActivity.class).setup().get();
            TestSupport.idle();
            RecyclerView list = (RecyclerView) activity.findViewById(R.id.include_recyclerview);
            // Ten of the eleven rows show, so a page holds 10 and the eleventh is left for the
            // next page.
            assertEquals(10, list.getAdapter().getItemCount());
            // Kept so it can be put back once the failing requests have been tried.
            AppClient working = activity.mAppClient;
            // Set before getInstance so that the client it returns sends its requests to a closed
            // local port, where they fail.
            System.setProperty("cp365.baseUrl", "http://127.0.0.1:1");
            activity.mAppClient = AppClient.getInstance();
            TestSupport.frames(); // the header ends the first load's refresh after its minimum time
            PtrFrameLayout ptr = (PtrFrameLayout) activity.findViewById(R.id.ptrframelayout);
            ptr.autoRefresh(true);
            TestSupport.frames();
            // A refresh whose request fails must still end, or the header would stay in its
            // refreshing state.
            assertFalse(ptr.isRefreshing());
            // The first scroll to the end asks for the next page through the failing client. The
            // second, with the working client back, must ask again, which the count of 11 proves.
            scrollToEnd(list);
            activity.mAppClient = working;
            scrollToEnd(list);
            assertEquals(11, list.getAdapter().getItemCount());
        } finally {
            store.all("carers").removeAll(added);
            store.all("orders").removeAll(added);
        }
    }

    /** From the top to the last row, as a finger would scroll it. */
    private static void scrollToEnd(RecyclerView list) {
        // scrollToPosition only takes effect on the next layout pass, so a measure and layout
        // follow each call.
        list.scrollToPosition(0);
        layout(list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list);
        TestSupport.idle();
    }

    private static void layout(RecyclerView list) {
        // RecyclerView lays out rows only inside its measured size, so a fixed 1080 by 600 box,
        // both EXACTLY, is set before each pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
    }
}
