/*
 * Fills a doctor words row holder with its name, content, time and phone views from the row view,
 * and clears all four in unbind. It has no base binder.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class HomeEtDoctorWordsActivity$MyAdapter$ViewHolders$$ViewBinder<T extends com.sylevo.cp365.ui.activity.HomeEtDoctorWordsActivity.MyAdapter.ViewHolders> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with the quoted field text if the row layout lacks the id, and castView
   * checks the view against the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.doctor_words_name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.doctor_words_name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.doctor_words_content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.doctor_words_content_tv, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.doctor_words_time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.doctor_words_time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.doctor_words_phone_img, "field 'phoneImg'");
    target.phoneImg = finder.castView(view, R.id.doctor_words_phone_img, "field 'phoneImg'");
  }

  @Override public void unbind(T target) {
    target.nameTv = null;
    target.contentTv = null;
    target.timeTv = null;
    target.phoneImg = null;
  }
}
