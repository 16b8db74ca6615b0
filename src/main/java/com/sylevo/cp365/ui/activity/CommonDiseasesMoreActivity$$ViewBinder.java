/*
 * Binds the tab layout of CommonDiseasesMoreActivity to mTabLayout after the base binder runs; it
 * is a required view, so binding fails when the id is absent, and unbind sets the field back to
 * null.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class CommonDiseasesMoreActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.CommonDiseasesMoreActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.common_diseases_more_tablayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.common_diseases_more_tablayout, "field 'mTabLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTabLayout = null;
  }
}
