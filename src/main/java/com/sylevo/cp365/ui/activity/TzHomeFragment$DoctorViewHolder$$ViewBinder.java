/*
 * Looks up doctorRecyclerView by id in the row view, failing if it is missing, and stores it on
 * the holder; unbind clears that single field again.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class TzHomeFragment$DoctorViewHolder$$ViewBinder<T extends TzHomeFragment.DoctorViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.rv_home_recommend_doctor, "field 'doctorRecyclerView'");
    target.doctorRecyclerView = finder.castView(view, R.id.rv_home_recommend_doctor, "field 'doctorRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.doctorRecyclerView = null;
  }
}
