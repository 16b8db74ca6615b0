/*
 * Checks user 1's order list screen. It opens on the tab given by "nowIndex", each tab lists only
 * orders in its own states, and a row tap opens the order detail with the order id. Each tab is a
 * fragment in a ViewPager; list() asks the pager adapter for the fragment at an index, and tab()
 * turns each row of that fragment's RecyclerView into an "amount status" string so a whole tab
 * compares as one list.
 */
package com.sylevo.cp365.orders;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sylevo.cp365.R;
import com.sylevo.cp365.TestSupport;
import com.sylevo.cp365.ui.activity.MyOrderListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyOrderListTest {
    private MyOrderListActivity activity;

    @Before
    public void setUp() {
        TestSupport.backend();
        TestSupport.signIn("1", "小明");
    }

    private void open(int nowIndex) {
        // The tab is chosen by the separate nowIndex extra put in afterwards, not by this
        // factory's second argument.
        Intent intent = MyOrderListActivity.getOrderListIntent(RuntimeEnvironment.getApplication(), 1);
        intent.putExtra("nowIndex", nowIndex);
        activity = Robolectric.buildActivity(MyOrderListActivity.class, intent).setup().get();
        // Advances the main looper clock by 300 ms so that work posted with a delay during setup
        // runs before the lists are read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        TestSupport.idle();
    }

    private RecyclerView list(int index) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.my_order_viewpager);
        // The pager adapter is asked for the item at the index, and that fragment's view is
        // searched for its list.
        View page = ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, index)).getView();
        return (RecyclerView) page.findViewById(R.id.include_recyclerview);
    }

    /** "amount status" of each row of a tab. */
    private List<String> tab(int index) {
        RecyclerView list = list(index);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = Views.row(list, i);
            rows.add(Views.text(row, R.id.item_order_amount_tv) + " " + Views.text(row, R.id.item_order_status_tv));
        }
        return rows;
    }

    @Test
    public void opensOnTheTabAskedForWithItsOrders() {
        open(1);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.my_order_viewpager);
        // nowIndex 1 selects the second tab, titled 待付款, where only the one unpaid order, 9002, is
        // listed.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("待付款", pager.getAdapter().getPageTitle(1));
        assertEquals("我的预约", activity.getSupportActionBar().getTitle());
        List<String> unpaid = tab(1);
        assertEquals(1, unpaid.size());
        assertEquals("￥120.00 待付款", unpaid.get(0));

        Views.row(list(1), 0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.sylevo.cp365.ui.activity.MGRegistrationOrderActivity", detail.getComponent().getClassName());
        assertEquals("9002", detail.getStringExtra("orderid"));
    }

    @Test
    public void eachTabListsOnlyItsStates() {
        open(0);
        // Tab 0 shows all five orders of user 1, one per state, while tabs 2 and 3 keep only their
        // own state; every amount reads ￥120.00.
        assertEquals("[￥120.00 待付款, ￥120.00 待服务, ￥120.00 待评价, ￥120.00 已评价, ￥120.00 已取消]", tab(0).toString());
        assertEquals("[￥120.00 待服务]", tab(2).toString());
        assertEquals("[￥120.00 待评价]", tab(3).toString());
    }
}
