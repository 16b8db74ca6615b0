/*
 * Base binder that fragment binders extend and call first. It binds only the pull-to-refresh
 * container, and because the lookup is optional, a layout without it leaves the field null instead
 * of failing bind.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class BaseFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.BaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.ptrframelayout, null);
    target.mPtrFrameLayout = finder.castView(view, R.id.ptrframelayout, "field 'mPtrFrameLayout'");
  }

  @Override public void unbind(T target) {
    target.mPtrFrameLayout = null;
  }
}
