/*
 * Connects the category adapter's holder to its row layout. bind finds three views by id: the
 * checkable text, the row container and the divider line. unbind sets all three fields back to
 * null so the holder no longer refers to the row's views. The row layout must contain each of the
 * three ids.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class DepartmentCategoryAdapter$DepartmentCategoryHolder$$ViewBinder<T extends DepartmentCategoryAdapter.DepartmentCategoryHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is not found in the row.
    view = finder.findRequiredView(source, R.id.tv_department_category_child_item, "field 'textView'");
    target.textView = finder.castView(view, R.id.tv_department_category_child_item, "field 'textView'");
    view = finder.findRequiredView(source, R.id.ll_department_category_child_item, "field 'parentView'");
    target.parentView = view;
    view = finder.findRequiredView(source, R.id.view, "field 'lineView'");
    target.lineView = view;
  }

  @Override public void unbind(T target) {
    target.textView = null;
    target.parentView = null;
    target.lineView = null;
  }
}
