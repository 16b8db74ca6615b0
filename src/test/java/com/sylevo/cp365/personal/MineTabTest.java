/*
 * Tests the "mine" tab fragment inside a bare FragmentActivity, with a backend whose users, orders
 * and messages the tests seed through the PersonalTests helpers. A test signs in or stays signed
 * out, then builds the tab; it checks the profile, the caches and account written from it, and the
 * order and message badges. Further tests cover the launcher badge broadcast and the screens each
 * menu item opens when signed in and signed out. Because the tab reads its state when built or
 * resumed, tests change data first and then build a new tab or cycle the host's lifecycle.
 */
package com.sylevo.cp365.personal;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.TestSupport;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.shortcutbadger.util.ShortcutBadger;
import com.sylevo.cp365.ui.activity.MGNewLoginActivity;
import com.sylevo.cp365.ui.activity.MallWebActivity;
import com.sylevo.cp365.ui.activity.MessageCenterActivity;
import com.sylevo.cp365.ui.activity.MyAccountActivity;
import com.sylevo.cp365.ui.activity.MyCouponsActivity;
import com.sylevo.cp365.ui.activity.MyOrderListActivity;
import com.sylevo.cp365.ui.activity.PersonalFeedBackActivity;
import com.sylevo.cp365.ui.activity.PersonalInfoActivity;
import com.sylevo.cp365.ui.activity.SettingActivity;
import com.sylevo.cp365.ui.activity.TzInsuranceListActivity;
import com.sylevo.cp365.ui.activity.WebviewCanGoBackActivity;
import com.sylevo.cp365.ui.fragment.TzPcNewFragment;
import com.sylevo.cp365.util.ACache;
import com.sylevo.cp365.util.CaiboSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static com.sylevo.cp365.personal.PersonalTests.add;
import static com.sylevo.cp365.personal.PersonalTests.click;
import static com.sylevo.cp365.personal.PersonalTests.host;
import static com.sylevo.cp365.personal.PersonalTests.newUser;
import static com.sylevo.cp365.personal.PersonalTests.opened;
import static com.sylevo.cp365.personal.PersonalTests.shown;
import static com.sylevo.cp365.personal.PersonalTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "mine" tab, hosted in an activity as the tab host hosts it. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    private CaiboApp app;
    /**
     * Controller of the host built most recently; tests that need a lifecycle step such as pause
     * and resume use it after building the tab.
     */
    private ActivityController<FragmentActivity> host;

    @Before
    public void setUp() {
        TestSupport.backend();
        app = CaiboApp.getInstance();
    }

    /**
     * Each call builds a new host and fragment, so a fresh call picks up store changes made since
     * the previous tab was built.
     */
    private FragmentActivity mineTab() {
        host = Robolectric.buildActivity(FragmentActivity.class);
        return host(host, new TzPcNewFragment());
    }

    @Test
    public void profileIsFetchedShownByStatusCachedAndCopiedToTheAccount() {
        TestSupport.signIn("1", "小明");
        FragmentActivity activity = mineTab();
        assertEquals("小明", text(activity, R.id.username_tv));
        assertTrue(shown(activity, R.id.username_tv));
        assertFalse(shown(activity, R.id.no_login_tip));
        // Besides display, the fetched profile is cached as JSON under "userData" and its real
        // name and ID number are copied onto the stored account.
        assertTrue(ACache.get(app).getAsString("userData").contains("\"nickName\":\"小明\""));
        Account account = app.getAccountManager().getAccount("1");
        assertEquals("王小明", account.trueName);
        assertEquals("110101199001011234", account.userIdCardNo);
    }

    @Test
    public void signedOutShowsTheNoLoginTipAndNoBadges() {
        newUser("60", "2", "阿六", "");
        add("messages", "60", "{readStatus:'0'}");
        TestSupport.signIn("60", "阿六");
        FragmentActivity activity = mineTab();
        // The unread badge is checked as shown while signed in, so its absence after logout comes
        // from the sign-out and not from missing data.
        assertTrue(shown(activity, R.id.message_num_tv));

        app.doMGLogout();
        // Logout alone does not redraw the tab; the pause and resume make it read the signed-out
        // state.
        host.pause().resume();
        assertTrue(shown(activity, R.id.no_login_tip));
        assertFalse(shown(activity, R.id.myheader_civ));
        assertFalse(shown(activity, R.id.username_tv));
        assertFalse(shown(activity, R.id.message_num_tv));
    }

    @Test
    public void badgesCountOrdersToPayServeAndEvaluateAndUnreadMessages() {
        newUser("51", "2", "阿五", "");
        // Of the six orders, the two with status 4 count as to pay, the one with status 1 as to
        // serve, and only the status 2 order with prize status 0 as to evaluate; status 3 and the
        // evaluated order count nowhere.
        add("orders", "51", "{orderStatus:'4'}", "{orderStatus:'4'}", "{orderStatus:'1'}", "{orderStatus:'3'}",
                "{orderStatus:'2',prizeStatus:'0'}", "{orderStatus:'2',prizeStatus:'1'}");
        add("messages", "51", "{readStatus:'0'}", "{readStatus:'0'}", "{readStatus:'0'}", "{readStatus:'1'}");
        TestSupport.signIn("51", "阿五");
        FragmentActivity activity = mineTab();
        assertEquals("2", text(activity, R.id.personal_dfk_num_tv));
        assertEquals("1", text(activity, R.id.personal_dfw_num_tv));
        assertEquals("1", text(activity, R.id.personal_dpj_num_tv));
        assertEquals("3", text(activity, R.id.message_num_tv));
        // The last broadcast the app sent must be the launcher badge update, carrying the unread
        // message count of 3 rather than any order count.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(ShortcutBadger.ACTION_BADGE_COUNT_UPDATE, sent.get(sent.size() - 1).getAction());
        assertEquals(3, sent.get(sent.size() - 1).getIntExtra("badge_count", 0));
    }

    @Test
    public void unreadCountAboveNinetyNineShowsAsNinetyNinePlusAndNoneHidesTheBadge() {
        newUser("52", "2", "阿五二", "");
        // 100 unread messages, one past 99, exercise the capped "99+" label.
        String[] unread = new String[100];
        Arrays.fill(unread, "{readStatus:'0'}");
        add("messages", "52", unread);
        TestSupport.signIn("52", "阿五二");
        assertEquals("99+", text(mineTab(), R.id.message_num_tv));

        for (JsonObject message : TestSupport.backend().store.where("messages", "userId", "52")) {
            message.addProperty("readStatus", "1");
        }
        // Once every message is read the badge is hidden rather than showing 0; this user has no
        // orders, so the to-pay badge stays hidden too.
        assertFalse(shown(mineTab(), R.id.message_num_tv));
        assertFalse(shown(mineTab(), R.id.personal_dfk_num_tv));
    }

    @Test
    public void theAlbumIsTheSharedOne() {
        TestSupport.signIn("1", "小明");
        host = Robolectric.buildActivity(FragmentActivity.class);
        TzPcNewFragment mine = new TzPcNewFragment();
        FragmentActivity activity = host(host, mine);
        mine.showPicDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        // The gallery choice starts an activity for a result, aimed at the shared external image
        // store; the older personal centre test checks the same thing.
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, album.getData());
    }

    @Test
    public void menuItemsOpenTheirScreens() {
        TestSupport.signIn("1", "小明");
        FragmentActivity activity = mineTab();
        // ids and screens are matched by index: each id must open the screen at the same position.
        int[] ids = {R.id.setting_rl, R.id.insurance_rl, R.id.myaccount_rl, R.id.mycoupons_rl, R.id.gototruename_tv,
                R.id.myheader_civ, R.id.username_tv, R.id.personal_feedback_info, R.id.message_rl};
        Class<?>[] screens = {SettingActivity.class, TzInsuranceListActivity.class, MyAccountActivity.class,
                MyCouponsActivity.class, PersonalInfoActivity.class, PersonalInfoActivity.class,
                PersonalInfoActivity.class, PersonalFeedBackActivity.class, MessageCenterActivity.class};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screens[i].getName(), opened(activity, ids[i]));
        }
        // When signed in, the no-login area opens nothing.
        assertEquals(null, opened(activity, R.id.noloin_ll));
    }

    @Test
    public void signedOutEveryMenuItemButSettingsAsksForLogin() {
        FragmentActivity activity = mineTab();
        // Signed out, each of these opens the login screen instead of its target, including the
        // order shortcuts and both hotlines.
        int[] ids = {R.id.insurance_rl, R.id.myaccount_rl, R.id.mycoupons_rl, R.id.gototruename_tv, R.id.myheader_civ,
                R.id.username_tv, R.id.personal_feedback_info, R.id.message_rl, R.id.noloin_ll, R.id.personal_dfk_rl,
                R.id.personal_qb_rl, R.id.goods_rl, R.id.dialog_tv, R.id.dialog_tv1};
        for (int id : ids) {
            assertEquals(MGNewLoginActivity.class.getName(), opened(activity, id));
        }
        assertEquals(SettingActivity.class.getName(), opened(activity, R.id.setting_rl));
    }

    @Test
    public void orderShortcutsOpenMyOrdersOnTheirTabAndMallOrdersOpenTheMallPage() {
        TestSupport.signIn("1", "小明");
        FragmentActivity activity = mineTab();
        int[] ids = {R.id.personal_dfk_rl, R.id.personal_dfw_rl, R.id.personal_dpj_rl};
        for (int i = 0; i < ids.length; i++) {
            Intent intent = click(activity, ids[i]);
            assertEquals(MyOrderListActivity.class.getName(), intent.getComponent().getClassName());
            // The three shortcuts open the order list on tabs 1, 2 and 3 in turn; the all-orders
            // entry sets no tab.
            assertEquals(i + 1, intent.getIntExtra("nowIndex", 0));
        }
        assertFalse(click(activity, R.id.personal_qb_rl).hasExtra("nowIndex"));

        Intent mall = click(activity, R.id.goods_rl);
        assertEquals(MallWebActivity.class.getName(), mall.getComponent().getClassName());
        String url = mall.getStringExtra("h5_url");
        assertTrue(url, url.startsWith("https://h5.example/page/mall/orderList.jsp?source="));
        // The mall URL carries the signed-in user id and token.
        assertTrue(url, url.contains("&userId=1&token=token-1&screenheight="));
        // The default given here is true, so the check passes only if the intent carries closeSelf
        // set to false.
        assertFalse(mall.getBooleanExtra("closeSelf", true));
    }

    @Test
    public void hotlinesAskToDialAndCustomerServiceOpensTheOnlinePage() {
        TestSupport.signIn("1", "小明");
        // Settings are stored before the tab is built, because the tab reads the hotline numbers
        // and the online page URL from them.
        CaiboSetting.setStringAttr(app, "registerMoble", "400-555-0100");
        CaiboSetting.setStringAttr(app, "guahaotousu", "400-555-0101");
        CaiboSetting.setStringAttr(app, "onlineKfUrl", "http://127.0.0.1/kf");
        FragmentActivity activity = mineTab();
        click(activity, R.id.dialog_tv);
        AlertDialog dial = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("400-555-0100", dial.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dial.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        // Confirming the dial dialog starts a tel: intent for the number on its button.
        assertEquals("tel:400-555-0100", shadowOf(activity).getNextStartedActivity().getDataString());
        click(activity, R.id.dialog_tv1);
        assertEquals("400-555-0101", ((AlertDialog) ShadowAlertDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        click(activity, R.id.customerservice_rl);
        ShadowDialog.getLatestDialog().findViewById(R.id.online_serve).performClick();
        Intent online = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewCanGoBackActivity.class.getName(), online.getComponent().getClassName());
        assertEquals("http://127.0.0.1/kf", online.getStringExtra("h5_url"));
        assertEquals("在线客服", online.getStringExtra("servetitle"));
    }

    @Test
    public void nameFollowsTheUserStatus() {
        // A user with status 0 sees the real-name prompt instead of the name.
        newUser("54", "0", "阿四", "");
        TestSupport.signIn("54", "阿四");
        FragmentActivity activity = mineTab();
        assertTrue(shown(activity, R.id.gototruename_tv));
        assertFalse(shown(activity, R.id.username_tv));

        newUser("55", "2", "", "李四");
        TestSupport.signIn("55", "");
        // With no nickname the tab shows the fourth newUser value; with neither value it shows the
        // "[昵称]" placeholder and hides the prompt.
        assertEquals("李四", text(mineTab(), R.id.username_tv));

        newUser("56", "2", "", "");
        TestSupport.signIn("56", "");
        activity = mineTab();
        assertEquals("[昵称]", text(activity, R.id.username_tv));
        assertFalse(shown(activity, R.id.gototruename_tv));
    }
}
