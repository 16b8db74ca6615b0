/*
 * Binds the activity's recycler view and empty-state layout after the base binder, and wires the
 * title bar back image to jumpToHomeEt. unbind clears the two fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class HomeEtDoctorWordsActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.HomeEtDoctorWordsActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.include_recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.doctor_words_no_answer, "field 'noAnswerLl'");
    target.noAnswerLl = finder.castView(view, R.id.doctor_words_no_answer, "field 'noAnswerLl'");
    view = finder.findRequiredView(source, R.id.id_imageView_titlebar_back, "method 'jumpToHomeEt'");
    // The back image is kept in no field. Its debounced listener calls jumpToHomeEt once even for
    // a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToHomeEt();
      }
    });
  }

  /**
   * The base fields are cleared first, then this binder's two fields.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRecyclerView = null;
    target.noAnswerLl = null;
  }
}
