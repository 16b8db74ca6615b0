/*
 * Binds the four views of one department row in the search results to a SearchDepartmentViewHolder
 * and nulls them on unbind. It has no parent binder, so these four fields are all it reads or
 * writes.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class CCSearchGHHospitalActivity$SearchResultAdatper$SearchDepartmentViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.activity.CCSearchGHHospitalActivity.SearchResultAdatper.SearchDepartmentViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {

        View view;
        // search_top_ll and search_more_tv are the section header and its "more" link. Every
        // result row type binds these same two ids, so each row layout must contain both or
        // binding throws.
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
