/*
 * Loads the role list once, then builds one SearchDoctorFragment and one equal-width tab label per
 * role in a single transaction, with only the first tab visible. A search takes the trimmed text
 * from the box, asks the shown tab to close its open view and hands it the keyword. The handed
 * list runs parallel to fragments and records the last keyword each tab received. Switching tabs
 * therefore hands the current keyword only to a tab that has not yet received it. current indexes
 * both lists and the tab labels.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.RoleData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.fragment.SearchDoctorFragment;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Search of carers by role: one tab (a SearchDoctorFragment) for each role the backend names. The
 * keyword typed above goes to the tab shown; another tab gets it when it is shown.
 */
public class SearchTabActivity extends BaseActivity {

    /** What the host hands a tab: the keyword to search for. */
    public interface SearchCallBack {
        void searchCallBack(boolean isNeedGetData, String keyword);
    }

    /** Asks a tab to close what it has open over its list. */
    public interface SearchFragmentGoneView {
        void goneView();
    }

    /** The hint over the tabs until a tab has shown a result; the tabs hide it. */
    @Bind(R.id.tv_search_title_back)
    public TextView tv_search_title_back;
    @Bind(R.id.search_tab_et)
    EditText searchEt;
    @Bind(R.id.search_tab_roles_ll)
    LinearLayout rolesLl;

    /**
     * Filled once from the response and exposed through getRoleItemData; its indexes match
     * fragments, handed and the tab labels.
     */
    private final List<RoleData.RoleListEntity> roleList = new ArrayList<>();
    private final List<SearchDoctorFragment> fragments = new ArrayList<>();
    /** The keyword each tab was last handed. */
    private final List<String> handed = new ArrayList<>();
    /**
     * Index of the shown tab; it is 0 until a tab is clicked, which matches the one fragment
     * addTabs leaves unhidden.
     */
    private int current;
    /**
     * Starts as "", the same value each new tab is handed, so before any search a newly shown tab
     * is handed nothing.
     */
    private String keyWord = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_tab);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Either the keyboard's search action or a hardware Enter key-down triggers
                // search; an Enter key-up is not consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || keyEvent != null
                        && keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    search();
                    return true;
                }
                return false;
            }
        });
        showDialog("加载中...");
        bindObservable(mAppClient.getRoleList(), new Action1<RoleData>() {
            @Override
            public void call(RoleData roleData) {
                closeDialog();
                // A code other than "0000" or a missing list shows the server message and leaves
                // the screen with no tabs.
                if ("0000".equals(roleData.getCode()) && roleData.getRoleList() != null) {
                    addTabs(roleData.getRoleList());
                } else {
                    showToast(roleData.getMessage());
                }
            }
        }, new ErrorAction(this));
    }

    public List<RoleData.RoleListEntity> getRoleItemData() {
        return roleList;
    }

    private void addTabs(List<RoleData.RoleListEntity> roles) {
        roleList.addAll(roles);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < roles.size(); i++) {
            Bundle args = new Bundle();
            args.putString(SearchDoctorFragment.ROLENAME, roles.get(i).getRoleName());
            args.putString(SearchDoctorFragment.ROLEID, roles.get(i).getRoleId());
            args.putString("index0", "" + i);
            SearchDoctorFragment fragment = new SearchDoctorFragment();
            fragment.setArguments(args);
            fragments.add(fragment);
            // A new tab starts with "" recorded, matching the starting keyword, so it is handed
            // nothing until a search sets a different keyword.
            handed.add("");
            transaction.add(R.id.search_tab_content_fl, fragment, "role" + i);
            // Every fragment but the first is hidden in the same transaction, so one fragment is
            // visible when it commits.
            if (i > 0) {
                transaction.hide(fragment);
            }
            TextView tab = new TextView(this);
            tab.setText(roles.get(i).getRoleName());
            tab.setGravity(Gravity.CENTER);
            final int index = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTab(index);
                }
            });
            // Width 0 with weight 1 splits the row evenly; for example, four roles give each label
            // a quarter.
            rolesLl.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        transaction.commit();
        markTab();
    }

    private void showTab(int index) {
        // Tapping the tab already shown does nothing, not even handing the keyword again.
        if (index == current) {
            return;
        }
        getSupportFragmentManager().beginTransaction().hide(fragments.get(current)).show(fragments.get(index)).commit();
        current = index;
        markTab();
        // For example, search "abc" on tab 0 and then open tab 2: its entry is "", so it is handed
        // "abc"; returning to tab 0 hands nothing, because it already holds "abc".
        if (!keyWord.equals(handed.get(index))) {
            hand(index);
        }
    }

    private void markTab() {
        for (int i = 0; i < rolesLl.getChildCount(); i++) {
            ((TextView) rolesLl.getChildAt(i)).setTextColor(getResources().getColor(i == current ? R.color.main_color : R.color.text_dark));
        }
    }

    private void search() {
        keyWord = searchEt.getText().toString().trim();
        hideKeyBoadr(searchEt);
        // With no tabs yet, because the roles have not loaded or failed to load, the keyword is
        // only stored; a tab shown later by a click gets it through showTab.
        if (!fragments.isEmpty()) {
            fragments.get(current).goneView();
            hand(current);
        }
    }

    private void hand(int index) {
        // Recorded before the call, so handed matches what each tab was last given.
        handed.set(index, keyWord);
        fragments.get(index).searchCallBack(true, keyWord);
    }
}
