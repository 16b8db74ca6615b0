/*
 * Connects a CCSearchGHHospitalActivity to its layout. bind first lets BaseActivity$$ViewBinder
 * fill the inherited fields, then looks up ten views by id, stores each in a field of the target,
 * and routes clicks on the cancel view to target.onClick. unbind lets the parent clear its fields
 * first and then nulls the same ten, so the activity must not touch these fields before bind or
 * after unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class CCSearchGHHospitalActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.CCSearchGHHospitalActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws with a message naming "field 'searchHospitalEt'" if the layout
        // lacks this id, so a layout that drops a view fails here at bind time and not later as a
        // null field.
        view = finder.findRequiredView(source, R.id.search_tv_searchcontent, "field 'searchHospitalEt'");
        // castView converts the found view to the field's declared type and fails with the same
        // description if the layout holds a view of another class under this id.
        target.searchHospitalEt = finder.castView(view, R.id.search_tv_searchcontent, "field 'searchHospitalEt'");
        view = finder.findRequiredView(source, R.id.search_hospital_rcyclerview, "field 'searchHospitalRecyclerview'");
        target.searchHospitalRecyclerview = finder.castView(view, R.id.search_hospital_rcyclerview, "field 'searchHospitalRecyclerview'");
        view = finder.findRequiredView(source, R.id.search_history_rcyclerview, "field 'searchHistoryRecyclerview'");
        target.searchHistoryRecyclerview = finder.castView(view, R.id.search_history_rcyclerview, "field 'searchHistoryRecyclerview'");
        view = finder.findRequiredView(source, R.id.search_mid_rl, "field 'midLl'");
        target.midLl = finder.castView(view, R.id.search_mid_rl, "field 'midLl'");
        view = finder.findRequiredView(source, R.id.search_mid_img, "field 'midImg'");
        target.midImg = finder.castView(view, R.id.search_mid_img, "field 'midImg'");
        view = finder.findRequiredView(source, R.id.search_mid_tv, "field 'midTv'");
        target.midTv = finder.castView(view, R.id.search_mid_tv, "field 'midTv'");
        view = finder.findRequiredView(source, R.id.search_mid_refresh_rl, "field 'midRefreshLl'");
        target.midRefreshLl = finder.castView(view, R.id.search_mid_refresh_rl, "field 'midRefreshLl'");
        view = finder.findRequiredView(source, R.id.search_mid_refresh_img, "field 'midRefreshImg'");
        target.midRefreshImg = finder.castView(view, R.id.search_mid_refresh_img, "field 'midRefreshImg'");
        view = finder.findRequiredView(source, R.id.search_mid_refresh_tv, "field 'midRefreshTv'");
        target.midRefreshTv = finder.castView(view, R.id.search_mid_refresh_tv, "field 'midRefreshTv'");
        view = finder.findRequiredView(source, R.id.search_mid_bg_img, "field 'midBgImg'");
        target.midBgImg = finder.castView(view, R.id.search_mid_bg_img, "field 'midBgImg'");
        // The cancel view is looked up only to attach its click and is kept in no field, so unbind
        // has nothing of its own to clear for it.
        view = finder.findRequiredView(source, R.id.search_cancle_tv, "method 'onClick'");
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so
        // a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.searchHospitalEt = null;
        target.searchHospitalRecyclerview = null;
        target.searchHistoryRecyclerview = null;
        target.midLl = null;
        target.midImg = null;
        target.midTv = null;
        target.midRefreshLl = null;
        target.midRefreshImg = null;
        target.midRefreshTv = null;
        target.midBgImg = null;
    }
}
