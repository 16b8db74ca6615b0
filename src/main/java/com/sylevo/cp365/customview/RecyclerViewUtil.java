package com.sylevo.cp365.customview;

import android.support.v7.widget.RecyclerView;

/**
 * Load-more for a RecyclerView: sets the adapter, and asks the callback for the next page when
 * the list is scrolled to its last item, once at a time, until a page reports the end.
 */
public class RecyclerViewUtil {

    /** What the list owner does to reload the list or to append the next page. */
    public interface RecyclerCallBack {
        void doRefresh();

        void doLoadMore();
    }

    private final RecyclerCallBack mCallBack;
    private final RecyclerView.Adapter mAdapter;
    private final boolean mLoadMoreEnabled;
    /** A page is on its way; no other is asked for until it answers. */
    private boolean mLoading;
    /** The last page came; nothing more is asked for. */
    private boolean mEnd;

    public RecyclerViewUtil(RecyclerCallBack callBack, RecyclerView recyclerView,
                            RecyclerView.Adapter adapter, boolean loadMoreEnabled) {
        mCallBack = callBack;
        mAdapter = adapter;
        mLoadMoreEnabled = loadMoreEnabled;
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // The layout pass also reports (0, 0); that counts only once the list has moved
                // off its start, so a list shown whole (too short, or inside a scroll view) does
                // not fetch pages by itself.
                boolean moved = dx > 0 || dy > 0
                        || view.canScrollVertically(-1) || view.canScrollHorizontally(-1);
                if (moved && isAtLastItem(view)) {
                    loadMore();
                }
            }
        });
    }

    /** A page came back; isEnd (a short page) stops further loading. */
    public void onLoadComplete(boolean isEnd) {
        mLoading = false;
        mEnd = isEnd;
    }

    /** The page failed; the next scroll to the end asks again. */
    public void onLoadMoreFailed() {
        mLoading = false;
    }

    private void loadMore() {
        if (!mLoadMoreEnabled || mLoading || mEnd) {
            return;
        }
        mLoading = true;
        mCallBack.doLoadMore();
    }

    private boolean isAtLastItem(RecyclerView view) {
        int last = -1;
        for (int i = 0; i < view.getChildCount(); i++) {
            last = Math.max(last, view.getChildAdapterPosition(view.getChildAt(i)));
        }
        return last >= 0 && last == mAdapter.getItemCount() - 1;
    }
}
