/*
 * Fills a BaseActivity's toolbar and pull-to-refresh fields from the inflated layout when bound,
 * and clears both on unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class BaseActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This lookup is optional, so a layout without either id leaves that field null instead of
    // failing.
    view = finder.findOptionalView(source, R.id.ptrframelayout, null);
    target.mPtrFrameLayout = finder.castView(view, R.id.ptrframelayout, "field 'mPtrFrameLayout'");
    view = finder.findOptionalView(source, R.id.toolbar_actionbar, null);
    target.mActionBarToolbar = finder.castView(view, R.id.toolbar_actionbar, "field 'mActionBarToolbar'");
  }

  @Override public void unbind(T target) {
    target.mPtrFrameLayout = null;
    target.mActionBarToolbar = null;
  }
}
