/*
 * Binds DoctorListActivity's RecyclerView after BaseActivity's views and clears that field on
 * unbind. Binding fails if rv_doctor_list is missing.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class DoctorListActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.DoctorListActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rv_doctor_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_doctor_list, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.recyclerView = null;
  }
}
