/*
 * Runs a cascading list picker with a fixed number of levels. setDataProvider loads level 0.
 * Tapping a row records the choice for the level on screen, resets every level below it, and asks
 * the provider for the next level under the chosen id; a choice on the last level goes to the
 * listener as one list. Provider replies may arrive later, so each reply is stored in its level's
 * list and shown only if that level is still on screen. tabs, selected and levels are parallel,
 * indexed by level.
 */
package com.sylevo.cp365.jdaddressselector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A cascading picker of deep levels: one tab per level chosen so far and the list of the level
 * shown. Choosing on a level asks the DataProvider for the next level, under the id chosen; choosing
 * on the last level tells the SelectedListener. A tab shows its level again. The close button calls
 * back onClose.
 */
public class Selector {
    /**
     * Number of levels; it sizes tabs, selected and levels. It must be at least 1, because
     * setDataProvider immediately requests level 0.
     */
    private final int deep;
    private final View view;
    private final TextView[] tabs;
    private final ListView listView;
    /**
     * One choice list per level, replaced by provider replies and cleared for the levels below
     * each new choice.
     */
    private final List<List<ISelectAble>> levels = new ArrayList<>();
    /**
     * The choice per level; entries below the level last chosen are null.
     */
    private final ISelectAble[] selected;
    private final ArrayAdapter<String> adapter;
    /**
     * Level whose list is on screen; row taps and arriving replies are both checked against it.
     */
    private int currentDeep;
    private DataProvider dataProvider;
    private SelectedListener selectedListener;

    /**
     * onClose is called with 0, without a null check, when the close text is tapped.
     */
    public Selector(Context context, int deep, final IRespCallBack onClose) {
        this.deep = deep;
        selected = new ISelectAble[deep];
        view = LayoutInflater.from(context).inflate(R.layout.selector_job_layout, null);
        view.findViewById(R.id.selector_close_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose.callback(0);
            }
        });
        LinearLayout tabsLl = (LinearLayout) view.findViewById(R.id.selector_tabs_ll);
        tabs = new TextView[deep];
        for (int i = 0; i < deep; i++) {
            levels.add(new ArrayList<ISelectAble>());
            final int level = i;
            tabs[i] = (TextView) LayoutInflater.from(context).inflate(R.layout.item_selector_tab, tabsLl, false);
            tabs[i].setText(R.string.insurance_selector_choose);
            // Only the first tab shows at the start; choose reveals one more tab each time a
            // non-last level is picked.
            tabs[i].setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show(level);
                }
            });
            tabsLl.addView(tabs[i]);
        }
        // The adapter holds names only; a tapped row maps back to its item by position in the
        // current level's list.
        adapter = new ArrayAdapter<>(context, R.layout.item_selector_job, R.id.selector_item_tv, new ArrayList<String>());
        listView = (ListView) view.findViewById(R.id.selector_lv);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                // position indexes levels.get(currentDeep), which matches the adapter because show
                // filled the adapter from that list in order.
                choose(levels.get(currentDeep).get(position));
            }
        });
    }

    public View getView() {
        return view;
    }

    public void setDataProvider(DataProvider dataProvider) {
        this.dataProvider = dataProvider;
        // Level 0 has no parent, so it is requested with an empty preId.
        request(0, "");
    }

    public void setSelectedListener(SelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    private void request(final int level, String preId) {
        // The receiver keeps the level it asked for, so a reply lands in that level's list even if
        // the user has moved to another tab.
        dataProvider.provideData(level, preId, new DataProvider.DataReceiver() {
            @Override
            public void send(List<ISelectAble> data) {
                levels.get(level).clear();
                levels.get(level).addAll(data);
                // Example: after a level 0 choice, show(1) runs first with an empty list. When the
                // level 1 reply arrives with currentDeep still 1, it fills the list; if tab 0 was
                // tapped meanwhile, the reply is only stored and appears when tab 1 is tapped.
                if (level == currentDeep) {
                    show(level);
                }
            }
        });
    }

    private void show(int level) {
        currentDeep = level;
        for (int i = 0; i < deep; i++) {
            // Highlights only the tab of the level on screen.
            tabs[i].setSelected(i == level);
        }
        // Rebuilds the adapter from the stored list each time, so an unloaded or empty level shows
        // an empty list.
        adapter.clear();
        for (ISelectAble item : levels.get(level)) {
            adapter.add(item.getName());
        }
        adapter.notifyDataSetChanged();
    }

    private void choose(ISelectAble item) {
        // Example with deep 3: a choice on level 0 sets selected[0], clears selected[1] and
        // selected[2] and their lists, and hides tabs 1 and 2. Tab 1 then reappears with the
        // choose prompt, is shown empty, and level 1 is requested under the item's id.
        selected[currentDeep] = item;
        tabs[currentDeep].setText(item.getName());
        for (int i = currentDeep + 1; i < deep; i++) {
            selected[i] = null;
            levels.get(i).clear();
            tabs[i].setVisibility(View.GONE);
        }
        if (currentDeep + 1 < deep) {
            int next = currentDeep + 1;
            tabs[next].setText(R.string.insurance_selector_choose);
            tabs[next].setVisibility(View.VISIBLE);
            show(next);
            request(next, item.getId());
        } else if (selectedListener != null) {
            // Reached only on the last level; levels above it have been chosen, since a level's
            // list only fills after a choice on the level before. The list is a copy, so later
            // taps do not change what the listener got.
            selectedListener.onAddressSelected(new ArrayList<>(Arrays.asList(selected)));
        }
    }
}
