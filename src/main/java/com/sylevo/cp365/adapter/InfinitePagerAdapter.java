/*
 * Makes a ViewPager loop by reporting LOOPS times the wrapped adapter's page count. Every position
 * is mapped back to a real page with modulo. All other calls pass straight through to the wrapped
 * adapter, so its state and view checks stay its own.
 */
package com.sylevo.cp365.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps a PagerAdapter so that its pages repeat without end: position p shows the wrapped page
 * p modulo the wrapped count.
 */
public class InfinitePagerAdapter extends PagerAdapter {
    /**
     * Number of times the real pages repeat: with 3 pages, getCount returns 30000, and position
     * 29999 maps to page 2.
     */
    private static final int LOOPS = 10000;
    private final PagerAdapter adapter;

    public InfinitePagerAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
    }

    public int getRealCount() {
        return adapter.getCount();
    }

    @Override
    public int getCount() {
        int real = getRealCount();
        // An empty wrapped adapter reports 0 pages; any positive count is multiplied by LOOPS.
        return real == 0 ? 0 : real * LOOPS;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With 3 real pages, position 7 builds page 1 (7 % 3), so many loop positions share one
        // wrapped page.
        return adapter.instantiateItem(container, position % getRealCount());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        adapter.destroyItem(container, position % getRealCount(), object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return adapter.isViewFromObject(view, object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        adapter.startUpdate(container);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        adapter.finishUpdate(container);
    }

    @Override
    public Parcelable saveState() {
        return adapter.saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        adapter.restoreState(state, loader);
    }
}
