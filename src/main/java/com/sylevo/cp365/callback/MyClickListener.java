package com.sylevo.cp365.callback;

import android.view.View;

/**
 * Click on a list item, with the item's position.
 */
public interface MyClickListener {
    void myOnclick(View v, int position);
}
