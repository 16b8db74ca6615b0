/*
 * Looks up the four views of the carer home page by id and stores each one, cast to its field's
 * type, in the activity. unbind clears them again. The base binder runs first, so inherited views
 * are bound before these.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class BaseHomePageNewActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.BaseHomePageNewActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the quoted field text if the layout lacks the id, so a
        // renamed id shows up at bind time rather than as a later null.
        view = finder.findRequiredView(source, R.id.home_page_head_img, "field 'headImg'");
        target.headImg = finder.castView(view, R.id.home_page_head_img, "field 'headImg'");
        view = finder.findRequiredView(source, R.id.home_page_name_tv, "field 'nameTv'");
        target.nameTv = finder.castView(view, R.id.home_page_name_tv, "field 'nameTv'");
        view = finder.findRequiredView(source, R.id.home_page_distance_tv, "field 'distanceTv'");
        target.distanceTv = finder.castView(view, R.id.home_page_distance_tv, "field 'distanceTv'");
        view = finder.findRequiredView(source, R.id.home_page_service_tv, "field 'serviceTv'");
        target.serviceTv = finder.castView(view, R.id.home_page_service_tv, "field 'serviceTv'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.headImg = null;
        target.nameTv = null;
        target.distanceTv = null;
        target.serviceTv = null;
    }
}
