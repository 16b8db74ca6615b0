/*
 * Binds the nurse screen's no-message layout and its recycler view into the activity's fields
 * after the base binder runs, stopping with an error if either id is missing or the view has the
 * wrong type. unbind clears both after the base cleanup, so the activity keeps no view references.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MyNurseActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MyNurseActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.my_nurse_no_message_ll, "field 'll_my_nurse_no_message'");
    target.ll_my_nurse_no_message = finder.castView(view, R.id.my_nurse_no_message_ll, "field 'll_my_nurse_no_message'");
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'includeRecyclerview'");
    target.includeRecyclerview = finder.castView(view, R.id.include_recyclerview, "field 'includeRecyclerview'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.ll_my_nurse_no_message = null;
    target.includeRecyclerview = null;
  }
}
