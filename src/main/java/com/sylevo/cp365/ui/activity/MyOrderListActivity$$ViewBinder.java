/*
 * Binds the order list's view pager and tab layout into the activity after the base binder,
 * stopping with an error if either id is missing or has the wrong type, and sets both to null on
 * unbind after the base cleanup.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MyOrderListActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MyOrderListActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.my_order_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.my_order_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.my_order_tablayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.my_order_tablayout, "field 'mTabLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
