/*
 * Connects the child adapter's view holder to its row layout. bind finds the checkable text view
 * and the divider line by id and stores them in the holder's fields. unbind clears both fields so
 * the holder stops referring to the row's views.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class AllDepartmentChildAdapter$AllDepartmentParentViewHolder$$ViewBinder<T extends AllDepartmentChildAdapter.AllDepartmentParentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so the row layout must contain both ids.
    view = finder.findRequiredView(source, R.id.tv_all_department_child, "field 'textView'");
    target.textView = finder.castView(view, R.id.tv_all_department_child, "field 'textView'");
    view = finder.findRequiredView(source, R.id.view, "field 'lineView'");
    target.lineView = view;
  }

  @Override public void unbind(T target) {
    target.textView = null;
    target.lineView = null;
  }
}
