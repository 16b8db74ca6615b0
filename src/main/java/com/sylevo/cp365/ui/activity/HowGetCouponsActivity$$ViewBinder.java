/*
 * Binds the base views and makes the hotline view call clickHotLine on a debounced click. It keeps
 * no views of its own.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class HowGetCouponsActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.HowGetCouponsActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_kehuphone, "method 'clickHotLine'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickHotLine();
        }
      });
  }

  /**
   * Only the base fields need clearing, since this binder stores no views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
