/*
 * Connects the four views of ChooseTechOffTwoActivity to their fields once the base binder has
 * run, and clears those fields again on unbind. Every lookup is required, so a layout that lacks
 * one of these ids fails at bind time, and the error names the quoted field.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ChooseTechOffTwoActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.ChooseTechOffTwoActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The first three views are cast to the declared field types; parentView is a plain View, so
    // it is stored without a cast.
    view = finder.findRequiredView(source, R.id.choosetechoff_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.choosetechoff_recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.choosetechoff_mylinear, "field 'linear_mylinear'");
    target.linear_mylinear = finder.castView(view, R.id.choosetechoff_mylinear, "field 'linear_mylinear'");
    view = finder.findRequiredView(source, R.id.choosetechoff_scrollview, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.choosetechoff_scrollview, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.ll_choosetechoff_two_parent, "field 'parentView'");
    target.parentView = view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRecyclerView = null;
    target.linear_mylinear = null;
    target.mScrollView = null;
    target.parentView = null;
  }
}
