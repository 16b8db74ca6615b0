/*
 * Binds the department-category fragment's expandable list and recycler view from the inflated
 * layout, after the base class binds its own views, and clears both references again on unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class DepartmentCategoryFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.DepartmentCategoryFragment> extends com.sylevo.cp365.ui.fragment.BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description if the layout has no view with this
    // id, so both fields are non-null once bind returns.
    view = finder.findRequiredView(source, R.id.xlv_department_category, "field 'expandableListView'");
    target.expandableListView = finder.castView(view, R.id.xlv_department_category, "field 'expandableListView'");
    view = finder.findRequiredView(source, R.id.rv_department_category, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_department_category, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the view fields are cleared here; the base unbind releases whatever the base bind set.
    target.expandableListView = null;
    target.recyclerView = null;
  }
}
