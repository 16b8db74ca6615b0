/*
 * Binds AllDepartmentActivity's two RecyclerView fields from the layout after the base binder has
 * bound its own, using findRequiredView so an absent id fails at bind time; unbind runs the base
 * unbind and then nulls both fields.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class AllDepartmentActivity$$ViewBinder<T extends AllDepartmentActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.rv_all_department_parent, "field 'parentRecyclerView'");
    target.parentRecyclerView = finder.castView(view, R.id.rv_all_department_parent, "field 'parentRecyclerView'");
    view = finder.findRequiredView(source, R.id.rv_all_department_child, "field 'childRecyclerView'");
    target.childRecyclerView = finder.castView(view, R.id.rv_all_department_child, "field 'childRecyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.parentRecyclerView = null;
    target.childRecyclerView = null;
  }
}
