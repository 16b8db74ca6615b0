package com.sylevo.cp365.customview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A GridLayoutManager that measures all its children, so a wrap_content grid inside a scroll
 * view takes the height of all its rows.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    /**
     * A scroll view hands its height down only as a hint, and a layout stops where that hint ends;
     * laying out beyond any height measures every row.
     */
    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        return Integer.MAX_VALUE / 4;
    }
}
