/*
 * Runs four Robolectric checks on core app services, each after TestSupport.backend() in setUp.
 * Account rows are written through AccountManager and read back through the content provider.
 * Server configuration is fetched by AppClient and kept as settings, a request that cannot connect
 * is routed to ErrorAction, and RecyclerViewUtil asks for more pages when the list is scrolled to
 * its end. The tests share only the CaiboApp instance taken in setUp.
 */
package com.sylevo.cp365.core;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.TestSupport;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.BannarData;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.provider.CaiboContract;
import com.sylevo.cp365.util.AccountManager;
import com.sylevo.cp365.util.CaiboSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {
    /**
     * Application instance taken in setUp after TestSupport.backend(); the tests use it for the
     * account manager, the content resolver and stored settings.
     */
    private CaiboApp app;

    @Before
    public void setUp() {
        TestSupport.backend();
        app = CaiboApp.getInstance();
    }

    /**
     * Adding the same userId twice must update the one row rather than add a second. After the
     * second addAccount and the updateAccount call, the provider holds exactly one account, with
     * the new nickname and the userStatus of 2 set through ContentValues.
     */
    @Test
    public void accountIsAddedThenUpdatedThroughTheProvider() {
        AccountManager manager = app.getAccountManager();
        Account account = new Account();
        account.userId = "7";
        account.nickName = "阿华";
        manager.addAccount(account);
        // The read comes after TestSupport.idle(), so work the manager queued has had its turn
        // before getAccount is called.
        TestSupport.idle();
        assertEquals("阿华", manager.getAccount("7").nickName);

        account.nickName = "华华";
        manager.addAccount(account);
        ContentValues values = new ContentValues();
        values.put("userStatus", "2");
        manager.updateAccount("7", values);
        TestSupport.idle();

        // Queries the provider directly rather than the manager, so the check sees the stored row;
        // the columns are read by the names nick_name and userStatus.
        Cursor cursor = app.getContentResolver().query(CaiboContract.Accounts.CONTENT_URI, null, null, null, null);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("华华", cursor.getString(cursor.getColumnIndex("nick_name")));
        assertEquals("2", cursor.getString(cursor.getColumnIndex("userStatus")));
        cursor.close();
        // The manager's own read must agree with the provider row.
        assertEquals("2", manager.getAccount("7").userStatus);

        // Once deleted, getAccount returns null rather than the old account.
        manager.deleteAccount("7");
        TestSupport.idle();
        assertNull(manager.getAccount("7"));
    }

    /**
     * getServerConfig keeps its reply: the service number becomes readable through
     * getRegisterMoble, and its status is stored under the registerMoble_status setting.
     */
    @Test
    public void serverConfigIsFetchedAndKeptAsSettings() {
        AppClient.getInstance().getServerConfig();
        TestSupport.idle();
        assertEquals("400-555-0100", app.getRegisterMoble());
        assertEquals("1", CaiboSetting.getStringAttr(app, "registerMoble_status"));
    }

    @Test
    public void failedCallGoesToErrorAction() {
        // Loopback port 1 normally has no listener, so the banner request fails to connect; the
        // success action must never run, and ErrorAction must show the toast asserted below.
        System.setProperty("cp365.baseUrl", "http://127.0.0.1:1");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<BannarData> replies = new ArrayList<>();
        AppClient.getInstance().bindObservable(AppClient.getInstance().getBannar(), activity,
                new Action1<BannarData>() {
                    @Override
                    public void call(BannarData data) {
                        replies.add(data);
                    }
                }, new ErrorAction(activity));
        TestSupport.idle();
        assertTrue(replies.isEmpty());
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Worked case: the list is 400 px tall and each row 100 px, so the first layout shows rows 0
     * to 3 of 20 and asks for nothing. Scrolling to row 19 brings the end into view and asks once.
     * Once the count grows to 25 and onLoadComplete(true) has been called, reaching row 24 must
     * not ask again.
     */
    @Test
    public void scrollingToTheEndAsksForTheNextPageUntilTheLastPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list, new ViewGroup.LayoutParams(400, 400));
        // Single-element arrays, so the anonymous adapter and callback can change and read these
        // counts.
        final int[] count = {20};
        final int[] asked = {0};
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(400, 100));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return count[0];
            }
        };
        final RecyclerViewUtil util = new RecyclerViewUtil(new RecyclerViewUtil.RecyclerCallBack() {
            @Override
            public void doRefresh() {
            }

            @Override
            public void doLoadMore() {
                asked[0]++;
            }
        }, list, adapter, true);
        layout(list);
        assertEquals(0, asked[0]);

        list.scrollToPosition(19);
        layout(list);
        assertEquals(1, asked[0]);

        count[0] = 25;
        // Makes the new count of 25 known to the list before the next layout.
        adapter.notifyDataSetChanged();
        // The true argument is what ends paging here: with it, reaching the new last row asks for
        // no further page.
        util.onLoadComplete(true);
        list.scrollToPosition(24);
        layout(list);
        assertEquals(1, asked[0]);
    }

    /**
     * Measures and lays out the view at exactly 400 by 400, the size the 100 px rows are counted
     * against, then runs queued work so scroll callbacks and rebinds happen before the caller
     * asserts.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
        TestSupport.idle();
    }
}
