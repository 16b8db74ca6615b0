/*
 * Drives a ViewPager forward on a timer posted to a main-thread Handler. One Runnable, next, both
 * turns the page and queues itself again. startAutoScroll, stopAutoScroll and touch handling each
 * remove it before any new post, so at most one tick is pending at a time. The autoScroll flag,
 * shared by all of them, decides whether a tick may run and whether touches re-arm the timer.
 */
package com.sylevo.cp365.customview.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that, once started, turns to the next page every interval; a touch pauses it
 * until the finger lifts. After the last page it goes back to the first.
 */
public class AutoScrollViewPager extends ViewPager {
    /**
     * Milliseconds between page turns. A change here applies from the next post; a tick already
     * queued keeps its old delay.
     */
    private long interval = 3000;
    private boolean autoScroll;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // Returning here without reposting ends the loop when auto-scroll is off, there is no
            // adapter, or there are fewer than two pages; only startAutoScroll or a touch while
            // the flag is set starts it again.
            if (!autoScroll || adapter == null || adapter.getCount() < 2) {
                return;
            }
            int item = getCurrentItem() + 1;
            // With 4 pages, from item 3 the next index 4 is not below 4, so the pager wraps to
            // item 0 with a smooth scroll.
            setCurrentItem(item < adapter.getCount() ? item : 0, true);
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        autoScroll = true;
        handler.removeCallbacks(next);
        handler.postDelayed(next, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(next);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoScroll) {
            // Every touch event cancels the pending tick, so the pager never turns while a finger
            // is down; only lifting or cancelling re-arms a full interval.
            handler.removeCallbacks(next);
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                handler.postDelayed(next, interval);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends the loop once the view leaves its window; autoScroll stays true, so a later touch
        // or startAutoScroll re-arms it.
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
