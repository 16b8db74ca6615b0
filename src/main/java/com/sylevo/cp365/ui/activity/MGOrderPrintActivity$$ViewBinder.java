/*
 * Wires the print screen's two buttons once the base binder has bound its own views: the printer
 * search button calls onSearchDevice and the short-content print button calls onPrint. Both use a
 * debouncing listener, so a second tap arriving at once is dropped. findRequiredView stops binding
 * with an error if either id is absent from the layout.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MGOrderPrintActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MGOrderPrintActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.search_printer, "method 'onSearchDevice'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onSearchDevice();
        }
      });
    view = finder.findRequiredView(source, R.id.print_short_content, "method 'onPrint'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onPrint();
        }
      });
  }

  /**
   * Nothing was bound here, so unbinding only needs the base class's cleanup.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
