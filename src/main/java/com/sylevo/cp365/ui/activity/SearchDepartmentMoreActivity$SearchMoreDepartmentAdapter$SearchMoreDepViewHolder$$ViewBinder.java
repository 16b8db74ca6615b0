/*
 * Connects a department row's four views to the view holder's fields by resource id and releases
 * them again. bind looks up each id in the row view passed as source and casts it to the field's
 * type. unbind sets every field back to null.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class SearchDepartmentMoreActivity$SearchMoreDepartmentAdapter$SearchMoreDepViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.activity.SearchDepartmentMoreActivity.SearchMoreDepartmentAdapter.SearchMoreDepViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {

    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the row
    // layout, so after bind returns each field is non-null.
    view = finder.findRequiredView(source, R.id.search_top_ll, "field 'searchTopLl'");
    target.searchTopLl = finder.castView(view, R.id.search_top_ll, "field 'searchTopLl'");
    view = finder.findRequiredView(source, R.id.search_more_tv, "field 'searchMoreTv'");
    target.searchMoreTv = finder.castView(view, R.id.search_more_tv, "field 'searchMoreTv'");
    view = finder.findRequiredView(source, R.id.department_tv, "field 'departmentTv'");
    target.departmentTv = finder.castView(view, R.id.department_tv, "field 'departmentTv'");
    view = finder.findRequiredView(source, R.id.department_mid_ll, "field 'departmentMidLl'");
    target.departmentMidLl = finder.castView(view, R.id.department_mid_ll, "field 'departmentMidLl'");
  }

  @Override public void unbind(T target) {
    target.searchTopLl = null;
    target.searchMoreTv = null;
    target.departmentTv = null;
    target.departmentMidLl = null;
  }
}
