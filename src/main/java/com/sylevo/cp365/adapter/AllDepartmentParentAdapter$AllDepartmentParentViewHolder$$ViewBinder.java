/*
 * Connects the parent adapter's view holder to its row layout. bind finds the name text view and
 * the row container by id and stores them in the holder. unbind clears both fields so the holder
 * no longer refers to the row's views after release.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class AllDepartmentParentAdapter$AllDepartmentParentViewHolder$$ViewBinder<T extends AllDepartmentParentAdapter.AllDepartmentParentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the row, so the layout must contain both
    // ids.
    view = finder.findRequiredView(source, R.id.tv_all_department_parent, "field 'textView'");
    target.textView = finder.castView(view, R.id.tv_all_department_parent, "field 'textView'");
    view = finder.findRequiredView(source, R.id.ll_all_department_parent, "field 'parentView'");
    target.parentView = view;
  }

  @Override public void unbind(T target) {
    target.textView = null;
    target.parentView = null;
  }
}
