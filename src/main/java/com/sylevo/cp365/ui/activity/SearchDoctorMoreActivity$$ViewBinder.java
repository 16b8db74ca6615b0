/*
 * Fills the activity's recycler view field from its layout after the base binder has bound its own
 * fields, and sets it back to null on unbind so the activity keeps no view reference.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class SearchDoctorMoreActivity$$ViewBinder<T extends SearchDoctorMoreActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // A required lookup: if the layout has no view with this id, binding fails with a message
    // naming this field.
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'includeRecyclerview'");
    target.includeRecyclerview = finder.castView(view, R.id.include_recyclerview, "field 'includeRecyclerview'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.includeRecyclerview = null;
  }
}
