/*
 * Exercises the home tab of MainActivityOld against the test backend, with a tall screen so that
 * rows further down the hospital list are laid out. home() opens the tab. feed() reads the list's
 * text, and row() finds a laid-out row by its hospital name. The tests cover the banner count and
 * city feed, switching to a located city, picking a city from the list, the search, service and
 * shortcut entries, what each banner opens, how many banner pages stay alive, and the reload after
 * a sign-in event. app is shared so that tests can set the located city and read the saved
 * settings.
 */
package com.sylevo.cp365.start;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.TestSupport;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.ui.activity.CCSearchHospitalCityNewActivity;
import com.sylevo.cp365.ui.activity.FreshHomeListEvent;
import com.sylevo.cp365.ui.activity.MainActivityOld;
import com.sylevo.cp365.util.CaiboSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class HomeTest {
    private CaiboApp app;

    @Before
    public void setUp() {
        TestSupport.backend();
        app = CaiboApp.getInstance();
    }

    private MainActivityOld home() {
        MainActivityOld main = Ui.open(MainActivityOld.class, null);
        Ui.later(100);
        return main;
    }

    private static String feed(Activity main) {
        return Ui.texts(main.findViewById(R.id.hosp_list));
    }

    /**
     * Looks only at rows currently laid out as RecyclerView children and matches hosp_name
     * exactly. Rows without that view are skipped, and an AssertionError carrying the name is
     * thrown when none matches.
     */
    private static View row(Activity main, String name) {
        RecyclerView list = (RecyclerView) main.findViewById(R.id.hosp_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = (TextView) list.getChildAt(i).findViewById(R.id.hosp_name);
            if (shown != null && shown.getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void theFeedShowsBannerRecommendedAndRankedHospitalsOfTheCity() {
        MainActivityOld main = home();
        assertEquals("北京市", ((TextView) main.findViewById(R.id.main_city)).getText().toString());
        String feed = feed(main);
        // "1/4" is the banner label with four banners; adding a fifth shows "1/5" further down.
        // The Shanghai hospital must be absent from the Beijing feed.
        assertTrue(feed, feed.contains("1/4"));
        assertTrue(feed, feed.indexOf("北京协和医院") < feed.indexOf("北京儿童医院"));
        assertTrue(feed, feed.contains("北京口腔医院"));
        assertFalse(feed, feed.contains("上海瑞金医院"));

        Ui.click(row(main, "北京协和医院"));
        Intent detail = Ui.next(main);
        assertEquals("HospitalDetailActivity", Ui.screenOf(detail));
        // One hospital opens its detail screen with hospitalId 101; the other shows
        // NoOrderListDialog instead.
        assertEquals("101", detail.getStringExtra("hospitalId"));
        Ui.click(row(main, "北京口腔医院"));
        assertEquals("NoOrderListDialog", ShadowDialog.getLatestDialog().getClass().getSimpleName());
    }

    @Test
    public void aLocatedCityOtherThanTheChosenOneIsOfferedAndReloadsTheFeed() {
        // A located city that differs from the chosen one makes home() offer a switch. Accepting
        // saves code 289 under selectedCityCode and reloads the feed for that city.
        app.city = "上海市";
        app.setCityCode("289");
        MainActivityOld main = home();
        AlertDialog ask = Ui.dialog(AlertDialog.class);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.later(100);
        assertEquals("上海市", ((TextView) main.findViewById(R.id.main_city)).getText().toString());
        assertTrue(feed(main).contains("上海瑞金医院"));
        assertEquals("289", CaiboSetting.getStringAttr(app, "selectedCityCode"));
    }

    @Test
    public void aCityPickedFromTheListReloadsTheFeed() {
        MainActivityOld main = home();
        Ui.click(main, R.id.main_city);
        Intent pick = Ui.next(main);
        CCSearchHospitalCityNewActivity cities = Ui.open(CCSearchHospitalCityNewActivity.class, pick);
        ListView list = (ListView) cities.findViewById(R.id.city_list);
        assertTrue(list.getCount() > 10);
        ((EditText) cities.findViewById(R.id.city_search_et)).setText("上海");
        // Filtering on the typed text leaves one city. Its result is handed back to main by hand,
        // as the framework would do.
        assertEquals(1, list.getCount());
        shadowOf(list).performItemClick(0);
        assertTrue(cities.isFinishing());
        shadowOf(main).receiveResult(pick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        Ui.later(100);
        assertTrue(feed(main).contains("上海瑞金医院"));
        assertEquals("289", CaiboSetting.getStringAttr(app, "selectedCityCode"));
    }

    @Test
    public void searchOnlineServiceAndShortcutsOpenTheirScreens() {
        // Edits the first serverConfig row in place and turns on the three home switches; with
        // them on, the shortcut row holds two entries. The field is blanked again at the end to
        // undo the change to the shared row.
        JsonObject config = TestSupport.backend().store.all("serverConfig").get(0);
        config.addProperty("onlineConsultation", "http://h5.example/ask");
        for (String key : new String[]{"ghHomeService", "ghHomeZxwz", "ghHomeJxbx"}) {
            CaiboSetting.setStringAttr(app, key, "1");
        }
        MainActivityOld main = home();
        Ui.click(main, R.id.search_hospital_RL);
        assertEquals("CCSearchGHHospitalActivity", Ui.screenOf(Ui.next(main)));
        Ui.click(main, R.id.giv_home_title_service);
        Intent service = Ui.next(main);
        assertEquals(CaiboSetting.getStringAttr(app, "onlineKfUrl"), service.getStringExtra("h5_url"));
        assertEquals("在线客服", service.getStringExtra("servetitle"));

        ViewGroup shortcuts = (ViewGroup) main.findViewById(R.id.rv_home_recommend_doctor);
        assertEquals(2, shortcuts.getChildCount());
        Ui.click(shortcuts.getChildAt(0));
        // The consultation URL has no query, so from=android and screenheight are appended after a
        // ?.
        assertTrue(Ui.next(main).getStringExtra("h5_url").startsWith("http://h5.example/ask?from=android&screenheight="));
        Ui.click(shortcuts.getChildAt(1));
        assertEquals("TzInsuranceActivity", Ui.screenOf(Ui.next(main)));
        config.addProperty("onlineConsultation", "");
    }

    @Test
    public void eachBannerOpensWhatItsJumpTypeNames() {
        MainActivityOld main = home();
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_banner);
        Ui.click(page(pager, 0));
        assertEquals("http://h5.example/activity/checkup?from=app", Ui.next(main).getStringExtra("h5_url"));
        Ui.click(page(pager, 1));
        // The second banner switches to the message tab instead of opening a screen.
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.maintab_rbtn_message)).isChecked());
        Ui.click(page(pager, 2));
        Intent register = Ui.next(main);
        assertEquals("000", ((HomePageListData.PageItem) register.getSerializableExtra("item")).getCode());
        Ui.click(page(pager, 3));
        assertEquals("AdWebViewActivity", Ui.screenOf(Ui.next(main)));
        // The backend counts the fourth banner's click on its adClicks row; >= 1 allows for clicks
        // counted earlier.
        assertTrue(TestSupport.backend().store.find("adClicks", "adId", "b4").get("count").getAsInt() >= 1);
    }

    /** Turns the banner to its page i and returns that page. */
    private static View page(ViewPager pager, int i) {
        // 400 is a multiple of the four banners, so 400 + i shows banner i when positions wrap by
        // count. The child is then found by its tag, which must equal i.
        pager.setCurrentItem(400 + i, false);
        for (int c = 0; c < pager.getChildCount(); c++) {
            if (Integer.valueOf(i).equals(pager.getChildAt(c).getTag())) {
                return pager.getChildAt(c);
            }
        }
        throw new AssertionError(i);
    }

    @Test
    public void theBannerKeepsOnlyItsNearPagesThroughTurns() {
        MainActivityOld main = home();
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_banner);
        for (int i = 0; i < 10; i++) {
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        }
        // After ten turns only three page views remain, which the test name calls the near pages.
        assertEquals(3, pager.getChildCount());
    }

    @Test
    public void signingInReloadsTheBanners() {
        MainActivityOld main = home();
        // An extra banner is in the store when FreshHomeListEvent is posted. The "1/5" label then
        // proves that the feed reloaded with it, and removing it restores the shared list.
        JsonObject banner = new JsonObject();
        TestSupport.backend().store.all("banners").add(banner);
        EventBus.getDefault().post(new FreshHomeListEvent("1"));
        TestSupport.backend().store.all("banners").remove(banner);
        Ui.later(100);
        assertTrue(feed(main).contains("1/5"));
    }
}
