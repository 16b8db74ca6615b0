/*
 * Binds the activity's RecyclerView field to the view with id include_recyclerview after the base
 * activity's bindings, and clears it again on unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class SearchHospitalMoreActivity$$ViewBinder<T extends SearchHospitalMoreActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Runs first so the fields bound by the base binder are set before this one.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'includeRecyclerview'");
        target.includeRecyclerview = finder.castView(view, R.id.include_recyclerview, "field 'includeRecyclerview'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.includeRecyclerview = null;
    }
}
