/*
 * Opens the service item list screen for one home-page entry and checks it. The entry is built
 * from JSON, as a home-page item would arrive, and passed as the "item" extra. The test checks the
 * row count and the first row's texts from the backend data, then taps that row and the top image.
 * Each tap is expected to start a web page screen with the URL, title and item it was given.
 */
package com.sylevo.cp365.orders;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.sylevo.cp365.R;
import com.sylevo.cp365.TestSupport;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.ServiceItemData;
import com.sylevo.cp365.ui.activity.ServiceProductionActivity;
import com.sylevo.cp365.ui.activity.TzMedicallyExaminedListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServiceItemsTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    @Test
    public void listsTheItemsOfTheServiceAndOpensTheirPages() {
        // role_code and service_code select which service's items the backend returns; jumpUrl is
        // the page the top image must open.
        HomePageListData.PageItem item = new Gson().fromJson("{\"role_code\":\"011\",\"service_code\":\"002\","
                + "\"isClick\":\"1\",\"jumpUrl\":\"http://127.0.0.1/home-test.html\"}", HomePageListData.PageItem.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TzMedicallyExaminedListActivity.class).putExtra("item", item);
        TzMedicallyExaminedListActivity activity = Robolectric.buildActivity(TzMedicallyExaminedListActivity.class, intent).setup().get();
        TestSupport.idle();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.include_recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        // Builds and binds row 0 through the list's own adapter, so its texts match what the
        // screen would show without a layout pass.
        View row = Views.row(list, 0);
        assertEquals("血常规", Views.text(row, R.id.checkup_item_typetv));
        assertEquals("￥80/次", Views.text(row, R.id.checkup_item_orgpricetv));
        assertEquals("门市价:￥120", Views.text(row, R.id.checkup_item_pricetv));

        // A plain performClick with no idle, because the started intent is read straight from the
        // shadow activity.
        row.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServiceProductionActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/items/blood.html", page.getStringExtra("h5_url"));
        assertEquals("上门检验", page.getStringExtra("servetitle"));
        assertEquals("血常规", ((ServiceItemData.ServiceItem) page.getSerializableExtra("ServiceItem")).getName());

        // The top image opens the entry's jumpUrl rather than an item page.
        Views.click(activity.findViewById(R.id.homeetlist_framelayout_topimg));
        assertEquals("http://127.0.0.1/home-test.html", shadowOf(activity).getNextStartedActivity().getStringExtra("h5_url"));
    }

}
