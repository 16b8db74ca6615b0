/*
 * Binds the recommended-hospital row. The horizontal list and its "more" label are looked up by
 * id, each required to exist, and stored on HospitalViewHolder. unbind nulls both, so the holder
 * no longer references them.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class TzHomeFragment$HospitalViewHolder$$ViewBinder<T extends TzHomeFragment.HospitalViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.rv_home_recommend_hospital, "field 'hospitalRecyclerView'");
    target.hospitalRecyclerView = finder.castView(view, R.id.rv_home_recommend_hospital, "field 'hospitalRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_parent_recommend_hospital_item_more, "field 'moreTv'");
    target.moreTv = finder.castView(view, R.id.tv_parent_recommend_hospital_item_more, "field 'moreTv'");
  }

  @Override
  public void unbind(T target) {
    target.hospitalRecyclerView = null;
    target.moreTv = null;
  }
}
