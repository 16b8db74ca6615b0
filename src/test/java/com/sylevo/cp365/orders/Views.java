package com.sylevo.cp365.orders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sylevo.cp365.TestSupport;

/** What the tests see and tap: rows of a list as its own adapter builds them, and taps. */
final class Views {
    private Views() {
    }

    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Taps a view, then runs what the tap left waiting (ButterKnife lets the next tap in then). */
    static void click(View view) {
        view.performClick();
        TestSupport.idle();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
