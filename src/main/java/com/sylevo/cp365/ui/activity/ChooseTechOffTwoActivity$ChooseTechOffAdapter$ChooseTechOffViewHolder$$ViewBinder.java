/*
 * Fills a selection row holder with its name text and selection image from the row view, and
 * clears both in unbind. Unlike the activity binders, it has no base binder to call.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ChooseTechOffTwoActivity$ChooseTechOffAdapter$ChooseTechOffViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.activity.ChooseTechOffTwoActivity.ChooseTechOffAdapter.ChooseTechOffViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field text if the row layout lacks either id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.choosetechoff_item_tv_name, "field 'tv_item_name'");
    target.tv_item_name = finder.castView(view, R.id.choosetechoff_item_tv_name, "field 'tv_item_name'");
    view = finder.findRequiredView(source, R.id.choosetechoff_item_img, "field 'img_item_select'");
    target.img_item_select = finder.castView(view, R.id.choosetechoff_item_img, "field 'img_item_select'");
  }

  @Override public void unbind(T target) {
    target.tv_item_name = null;
    target.img_item_select = null;
  }
}
