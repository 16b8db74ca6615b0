/*
 * Connects HospitalListActivity's three view fields to views in its layout by id, after the base
 * binder's bind has run. findRequiredView fails, naming the quoted field, when an id is missing
 * from the layout. unbind clears the same three fields after the base unbind, so the activity
 * stops referencing those views.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class HospitalListActivity$$ViewBinder<T extends HospitalListActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.rv_hospital_list, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.rv_hospital_list, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.none_ll, "field 'noneLl'");
        target.noneLl = finder.castView(view, R.id.none_ll, "field 'noneLl'");
        view = finder.findRequiredView(source, R.id.none_tv, "field 'noneTv'");
        target.noneTv = finder.castView(view, R.id.none_tv, "field 'noneTv'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.recyclerView = null;
        target.noneLl = null;
        target.noneTv = null;
    }
}
