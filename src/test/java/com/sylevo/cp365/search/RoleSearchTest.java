/*
 * Tests for the role tabs of the search screen. setUp resets the backend, fixes the location so
 * distances repeat, signs in user "1" and starts SearchTabActivity. A keyword is typed and
 * submitted with the keyboard's search action. Each role's results live in a fragment tagged
 * "role" plus its tab index, and its rows are read with MoreListsTest.rows.
 */
package com.sylevo.cp365.search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.TestSupport;
import com.sylevo.cp365.ui.activity.BaseHomePageNewActivity;
import com.sylevo.cp365.ui.activity.SearchTabActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Carers of one role by keyword, the profession filter, and the carer's page. */
@RunWith(RobolectricTestRunner.class)
public class RoleSearchTest {
    private SearchTabActivity activity;

    @Before
    public void setUp() {
        TestSupport.backend();
        // The location is set before the screen starts, so the first carer's distance always reads
        // 1.4km.
        CaiboApp.getInstance().longitude = 116.40;
        CaiboApp.getInstance().latitude = 39.90;
        TestSupport.signIn("1", "小明");
        activity = Robolectric.buildActivity(SearchTabActivity.class).setup().get();
        TestSupport.idle();
    }

    @Test
    public void keywordFindsCarersOfTheRoleAndTheFilterNarrowsThem() {
        // The keyword 协和 lists tab 0's role with its full-list filter label, and the back link
        // stays hidden.
        search("协和");
        View tab = tab(0);
        assertEquals(View.GONE, activity.tv_search_title_back.getVisibility());
        assertEquals("全部医生", ((TextView) tab.findViewById(R.id.searchdoctor_tv_type)).getText().toString());
        List<View> rows = rows(tab);
        assertEquals(2, rows.size());
        assertEquals("陈医生", text(rows.get(0), R.id.doctordetails_tv_name));
        assertEquals("12年经验", text(rows.get(0), R.id.doctordetails_tv_type));
        assertEquals("北京协和医院 | 心血管内科", text(rows.get(0), R.id.doctordetails_tv_greed));
        assertEquals("擅长: 高血压、冠心病", text(rows.get(0), R.id.doctordetails_tv_desc));
        assertEquals("1.4km", text(rows.get(0), R.id.doctordetails_tv_distance));
        // The attention mark shows only on the first row; the second carer is reported as offline
        // instead of a distance.
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.doctordetails_img_attention).getVisibility());
        assertEquals(View.GONE, rows.get(1).findViewById(R.id.doctordetails_img_attention).getVisibility());
        assertEquals("不在线", text(rows.get(1), R.id.doctordetails_tv_distance));

        // Tapping the tab header opens the profession group. Choosing 外科医生 hides the group,
        // renames the header and reloads with one carer.
        tab.findViewById(R.id.linearlayout_tab).performClick();
        RadioGroup group = (RadioGroup) tab.findViewById(R.id.searchdoctor_group_down);
        assertEquals(View.VISIBLE, group.getVisibility());
        // The option is found by its label, and children that are not RadioButtons are skipped.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof RadioButton && ((RadioButton) group.getChildAt(i)).getText().equals("外科医生")) {
                group.getChildAt(i).performClick();
            }
        }
        TestSupport.idle();
        assertEquals(View.GONE, group.getVisibility());
        assertEquals("外科医生", ((TextView) tab.findViewById(R.id.searchdoctor_tv_type)).getText().toString());
        rows = rows(tab);
        assertEquals(1, rows.size());
        assertEquals("刘医生", text(rows.get(0), R.id.doctordetails_tv_name));

        // A row tap opens the carer's page. The test builds that page from the captured intent to
        // check that the name and the offline state are carried over.
        rows.get(0).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseHomePageNewActivity.class.getName(), page.getComponent().getClassName());
        BaseHomePageNewActivity home = Robolectric.buildActivity(BaseHomePageNewActivity.class, page).setup().get();
        TestSupport.idle();
        assertEquals("刘医生", ((TextView) home.findViewById(R.id.home_page_name_tv)).getText().toString());
        assertEquals("不在线", ((TextView) home.findViewById(R.id.home_page_distance_tv)).getText().toString());
    }

    @Test
    public void anotherTabSearchesItsRoleWithTheKeywordAndShowsSexAgeAndHomeTown() {
        // 成都 finds nothing on tab 0, so its empty view shows. The fourth child of the roles bar
        // switches to tab 3, which searches its own role with the same keyword.
        search("成都");
        assertEquals(View.VISIBLE, tab(0).findViewById(R.id.search_empty_ll).getVisibility());
        ((ViewGroup) activity.findViewById(R.id.search_tab_roles_ll)).getChildAt(3).performClick();
        TestSupport.idle();
        List<View> rows = rows(tab(3));
        assertEquals(1, rows.size());
        assertEquals("吴阿姨", text(rows.get(0), R.id.doctordetails_tv_name));
        assertEquals("女  42岁", text(rows.get(0), R.id.doctordetails_tv_greed));
        assertEquals("四川成都", text(rows.get(0), R.id.doctordetails_tv_desc));
    }

    /**
     * onEditorAction with IME_ACTION_SEARCH stands for the keyboard's search key; idle then
     * delivers the results.
     */
    private void search(String keyword) {
        EditText et = (EditText) activity.findViewById(R.id.search_tab_et);
        et.setText(keyword);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.idle();
    }

    private View tab(int index) {
        // The tag is "role" plus the index, for example "role3" for index 3; the fragment must
        // already exist, or findFragmentByTag returns null.
        return activity.getSupportFragmentManager().findFragmentByTag("role" + index).getView();
    }

    private static List<View> rows(View root) {
        return MoreListsTest.rows((RecyclerView) root.findViewById(R.id.recyclerview_searchdoctor));
    }

    private static String text(View row, int id) {
        return UnifiedSearchTest.text(row, id);
    }
}
