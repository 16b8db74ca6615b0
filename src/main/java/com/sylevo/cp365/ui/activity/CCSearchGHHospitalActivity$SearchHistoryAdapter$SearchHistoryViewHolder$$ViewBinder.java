/*
 * Fills a search history row holder with its clear text, clear area and hospital name views, taken
 * from the row view passed as source. unbind empties the same three fields. There is no base
 * binder, so nothing else is bound.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class CCSearchGHHospitalActivity$SearchHistoryAdapter$SearchHistoryViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.activity.CCSearchGHHospitalActivity.SearchHistoryAdapter.SearchHistoryViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.clear_history_tv, "field 'tvClearHistory'");
        target.tvClearHistory = finder.castView(view, R.id.clear_history_tv, "field 'tvClearHistory'");
        view = finder.findRequiredView(source, R.id.clear_history_view, "field 'viewClearHistory'");
        // viewClearHistory is a plain View field, so no cast is needed.
        target.viewClearHistory = view;
        view = finder.findRequiredView(source, R.id.history_hospital_tv, "field 'tvHistoryHospital'");
        target.tvHistoryHospital = finder.castView(view, R.id.history_hospital_tv, "field 'tvHistoryHospital'");
    }

    @Override public void unbind(T target) {

        target.tvClearHistory = null;
        target.viewClearHistory = null;
        target.tvHistoryHospital = null;
    }
}
