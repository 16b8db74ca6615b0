/*
 * Shows the list of strings it is handed on a NumberPicker whose values are the list positions.
 * getPickViewActivityOne builds the launching intent. onCreate reads the items and title from it,
 * and the confirm button maps the picked position back to its string.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.sylevo.cp365.R;

import java.util.ArrayList;

/**
 * A wheel picker over the items handed in: confirm returns the item shown as firstColum and its
 * position as firstIndex; cancel returns nothing.
 */
public class DossierWheelViewActivity extends BaseActivity {
    private ArrayList<String> mItems;
    private NumberPicker mWheel;

    public static Intent getPickViewActivityOne(Context context, int columns, String title, ArrayList<String> items) {
        Intent intent = new Intent(context, DossierWheelViewActivity.class);
        intent.putExtra("columns", columns);
        intent.putExtra("title", title);
        intent.putStringArrayListExtra("items", items);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dossier_wheel);
        mItems = getIntent().getStringArrayListExtra("items");
        // A missing list becomes an empty one, which leaves the picker unconfigured and makes
        // confirm just close.
        if (mItems == null) {
            mItems = new ArrayList<>();
        }
        ((TextView) findViewById(R.id.wheel_title_tv)).setText(getIntent().getStringExtra("title"));
        mWheel = (NumberPicker) findViewById(R.id.wheel_first_np);
        // Blocking descendant focus keeps the picker's inner text field from taking focus and
        // opening the keyboard.
        mWheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (!mItems.isEmpty()) {
            mWheel.setMinValue(0);
            // Values run from 0 to size-1, with the strings shown in their place. For
            // ["A","B","C"] the range is 0..2, and with wrapping off, scrolling stops at A and at
            // C.
            mWheel.setMaxValue(mItems.size() - 1);
            mWheel.setDisplayedValues(mItems.toArray(new String[mItems.size()]));
            mWheel.setWrapSelectorWheel(false);
        }
        findViewById(R.id.wheel_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.wheel_ok_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no items no result is set, so the caller receives RESULT_CANCELED, the same
                // as after cancel.
                if (mItems.isEmpty()) {
                    finish();
                    return;
                }
                Intent data = new Intent();
                // The picker value doubles as the list index: value 1 returns "B" and 1.
                data.putExtra("firstColum", mItems.get(mWheel.getValue()));
                data.putExtra("firstIndex", mWheel.getValue());
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
